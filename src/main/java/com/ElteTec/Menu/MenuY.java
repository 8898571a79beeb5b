/*
 * Builds the main menu screen: a background centered on the display, two swaying buttons that play
 * a click sound and switch to the CHOOSE_EXTRA or CHOOSE_CORRECT scene, a rate button that only
 * acts on Android, and an exit button that closes the app. The constructor runs the base
 * constructor before fCreateActors, because the actors are added to the inherited mStage. Each
 * swaying button animates itself every frame in its own act.
 */
package com.ElteTec.Menu;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameButtonMovingY;
import com.ElteTec.MyLib.GameButtonY;
import com.ElteTec.MyLib.GameScreenY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.Gdx;

public class MenuY extends GameScreenY {
    public MenuY() {
        super();
        fCreateActors();
    }

    @Override
    protected void fActionButtonBack() {

    }

    private void fCreateActors() {
        GameActorY backY = new GameActorY(SizeY.fGetCurrentPositionX(.5f),
                SizeY.fGetCurrentPositionY(.5f), "gfx/menu/back.png");
        mStage.addActor(backY);
        // The two choice buttons are placed symmetrically about the horizontal middle at 52% of
        // the height. Their speeds of opposite sign (0.8 and -0.8) make them start swaying in
        // opposite directions.
        GameButtonY buttonChooseExtraY=new ButtonGameY(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentPositionX(.26f),
                SizeY.fGetCurrentPositionY(.52f), "gfx/menu/2.png", 0.8f) {
            @Override
            protected void fTouchAction() {
                MainY.fGetSoundY().fPlayButton();
                MainY.fSetScreen(MainY.ScenesY.CHOOSE_EXTRA);
            }
        };
        fAddActor(buttonChooseExtraY);
        GameButtonY buttonChooseCorrectY=new ButtonGameY(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentPositionX(.25f),
                SizeY.fGetCurrentPositionY(.52f), "gfx/menu/3.png", -0.8f) {
            @Override
            protected void fTouchAction() {
                MainY.fGetSoundY().fPlayButton();
                MainY.fSetScreen(MainY.ScenesY.CHOOSE_CORRECT);
            }
        };
        fAddActor(buttonChooseCorrectY);
        // The rate and exit buttons sit 93 scaled units in from the top-right and top-left
        // corners.
        GameButtonMovingY buttonRateAppY = new GameButtonMovingY(SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(93f),
                SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(93f), "gfx/menu/rate.png") {
            @Override
            protected void fActionTouchDown() {
                // Calling super keeps the base touch-down behaviour, and the click sound is added
                // on top of it.
                super.fActionTouchDown();
                MainY.fGetSoundY().fPlayButton();
            }

            @Override
            protected void fTouchAction() {
                // On any platform other than Android the rate button does nothing beyond the
                // touch-down sound.
                switch (Gdx.app.getType()) {
                    case Android:
                        MainY.fGetAdmobAndNetworkY().fRate();
                        break;
                    default:
                        break;
                }
            }
        };
        mStage.addActor(buttonRateAppY);
        GameButtonMovingY buttonExitY = new GameButtonMovingY(SizeY.fGetCurrentSize(93f),
                SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(93f), "gfx/menu/exit.png") {
            @Override
            protected void fActionTouchDown() {
                super.fActionTouchDown();
                MainY.fGetSoundY().fPlayButton();
            }

            @Override
            protected void fTouchAction() {
                Gdx.app.exit();
            }
        };
        mStage.addActor(buttonExitY);
    }

    // Button that keeps swaying between -3 and 3 degrees and bobbing up and down around its center
    private abstract class ButtonGameY extends GameButtonY {
        private float mSpeedRotation;
        private float mSpeedY;
        private float mCenterY;
        private float mDeltaY;

        /**
         * mSpeedY is three times speedRotation, so the bob starts in the same direction as the
         * sway. mDeltaY gives a bob amplitude of 10 scaled units around mCenterY. mCenterY is
         * fixed here, so moving the button later does not move the bob's center.
         */
        public ButtonGameY(float centerX, float centerY, String imagePath, float speedRotation) {
            super(centerX, centerY, imagePath);
            mSpeedRotation = speedRotation;
            mSpeedY = speedRotation * 3;
            mCenterY = centerY;
            mDeltaY = SizeY.fGetCurrentSize(10);
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // The sign of the speed picks the target: negative heads for -3 degrees and positive
            // for +3. fRotateTo returns true on arrival, and the sign flip sends the button back.
            // At speed 0.8 and delta 0.016 a frame turns 0.0128 degrees, so a full 6-degree swing
            // takes about 469 frames.
            if (mSpeedRotation < 0) {
                if (fRotateTo(-3f, mSpeedRotation * delta)) {
                    mSpeedRotation = -mSpeedRotation;
                }
            } else {
                if (fRotateTo(3f, mSpeedRotation * delta)) {
                    mSpeedRotation = -mSpeedRotation;
                }
            }
            // The center moves between mCenterY - mDeltaY and mCenterY + mDeltaY at 2.4 units per
            // second when speedRotation is 0.8, reversing each time fMoveCenterYTo reports
            // arrival.
            if (mSpeedY < 0) {
                if (fMoveCenterYTo(mCenterY - mDeltaY, mSpeedY * delta)) {
                    mSpeedY = -mSpeedY;
                }
            } else {
                if (fMoveCenterYTo(mCenterY + mDeltaY, mSpeedY * delta)) {
                    mSpeedY = -mSpeedY;
                }
            }
        }
    }
}
