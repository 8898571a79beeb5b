/*
 * Builds the choose-extra game screen: a background picture and moving background, a group for the
 * mobs driven by MobManagerY, a menu button, a map button, the distance indicator and the map
 * overlay. Static fields carry state from one screen instance to the next. NUM_GAME_ON_MAP picks
 * the level set in LevelsChooseExtra.LEVELS and must be valid before construction.
 * NUM_GAME_IN_LEVEL_GAME is reset to 0 for each new screen, and NUM_BACK rotates the background
 * among folders 0, 1 and 2.
 */
package com.ElteTec.Games.ChooseExtra;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.Games.BackMovingImagesY;
import com.ElteTec.Games.DistanceY;
import com.ElteTec.Map.MapY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameButtonY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.GameScreenY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.Gdx;

public class ChooseExtraY extends GameScreenY {
    public static int NUM_GAME_IN_LEVEL_GAME = 0;
    public static int NUM_GAME_ON_MAP;
    private static int NUM_BACK = 0;

    public ChooseExtraY() {
        NUM_GAME_IN_LEVEL_GAME = 0;
        fCreateActors();
    }

    private void fCreateActors() {
        // The last argument is the number of levels in the chosen set, for example 8 for set 0 and
        // 7 for set 4.
        DistanceY distanceY = new DistanceY(
                SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(220),
                SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(76),
                LevelsChooseExtra.LEVELS[NUM_GAME_ON_MAP].length);
        // One map instance is shared by MobManagerY and the map button, and it is added to the
        // screen last.
        final MapY mapY = new MapY(null);

        fAddActor(new GameActorY(SizeY.fGetCurrentPositionX(0.5f), SizeY.fGetCurrentPositionY(0.5f),
                "gfx/game_backs/" + String.valueOf(NUM_BACK) + "/back.png"));
        fAddActor(new BackMovingImagesY(0, 0, NUM_BACK));

        // The empty group is given to MobManagerY, which fills it, and it is added before the
        // buttons.
        final GameGroupY groupMobs = new GameGroupY();
        fAddActor(groupMobs);
        fAddActor(new MobManagerY(distanceY, groupMobs, mapY));

        fAddActor(new GameButtonY(
                SizeY.fGetCurrentSize(80), SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(80), "gfx/game_backs/but_back.png") {
            @Override
            protected void fTouchAction() {
                MainY.fGetSoundY().fPlayButton();
                MainY.fSetScreen(MainY.ScenesY.MENU);
            }
        });

        fAddActor(new GameButtonY(SizeY.fGetCurrentPositionX(0.49f), SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(80), "gfx/game_backs/but_map.png") {
            @Override
            protected void fTouchAction() {
                MainY.fGetSoundY().fPlayButton();
                // Shows both the map and its own back button.
                mapY.mButtonBack.setVisible(true);
                mapY.setVisible(true);
            }
        });

        fAddActor(distanceY);
        fAddActor(mapY);

        // Moves to the next background for the next screen: 0, 1, 2, then back to 0.
        ++NUM_BACK;
        NUM_BACK %= 3;

        MainY.fGetSoundY().fPlayYay();

        //РЕКЛАМА
        switch (Gdx.app.getType()) {
            case Android:
                MainY.fGetAdmobAndNetworkY().fShowInterstitional();
                break;
        }
    }

    /**
     * Empty, so this screen does nothing in this back-button hook.
     */
    @Override
    protected void fActionButtonBack() {

    }
}
