/*
 * Builds the play screen for one level. In order it adds a static background, the moving
 * background images, the group holding the game pieces, the GameManager, back and map buttons, the
 * progress bar, the map and the hand holder. The GameManager receives the progress bar, game
 * group, map and hand holder. Each new screen moves the static background number to the next of
 * three, and on Android it shows an interstitial ad.
 */
package com.ElteTec.Games.ChooseCorrect;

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

public class ChooseCorrect extends GameScreenY
{
	/**
	 * Static, so it is shared by every screen; it picks the background folder and is advanced
	 * after each screen is built.
	 */
	private static int	NUM_BACK;

	/**
	 * Index into LevelsChooseCorrect.LEVELS; it must be set to a valid level before the
	 * constructor runs.
	 */
	public static int	NUM_GAME_ON_MAP;

	public ChooseCorrect()
	{
		this.fCreateActors();
	}

	private void fCreateActors()
	{
		final GameGroupY HAND_HOLDER = new GameGroupY();

		// The bar's step count is the level's mob count.
		final DistanceY DISTANCE = new DistanceY(SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(220F),
				SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(76F),
				LevelsChooseCorrect.LEVELS[NUM_GAME_ON_MAP].mCountOfMobsOnInLevel);

		final MapY	MAP = new MapY(HAND_HOLDER);

		this.fAddActor(new GameActorY(SizeY.fGetCurrentPositionX(0.5F), SizeY.fGetCurrentPositionY(0.5F), "gfx/game_backs/" + String.valueOf(NUM_BACK) + "/back.png"));

		this.fAddActor(new BackMovingImagesY(0F, 0F, NUM_BACK));

		final GameGroupY GAME_GROUP = new GameGroupY();

		this.fAddActor(GAME_GROUP);

		this.fAddActor(new GameManager(DISTANCE, GAME_GROUP, MAP, HAND_HOLDER));

		this.fAddActor(new GameButtonY(SizeY.fGetCurrentSize(80F), SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(80F), "gfx/game_backs/but_back.png")
		{
			@Override
			protected void fTouchAction()
			{
				MainY.fGetSoundY().fPlayButton();
				MainY.fSetScreen(MainY.ScenesY.MENU);
			}
		});

		this.fAddActor(new GameButtonY(SizeY.fGetCurrentPositionX(0.49F), SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(75F), "gfx/game_backs/but_map.png")
		{
			@Override
			protected void fTouchAction()
			{
				MainY.fGetSoundY().fPlayButton();
				// Opens the map with its own back button shown and hides the hand holder layer.
				MAP.mButtonBack.setVisible(true);
				MAP.setVisible(true);
				HAND_HOLDER.setVisible(false);
			}
		});

		this.fAddActor(DISTANCE);

		this.fAddActor(MAP);

		this.fAddActor(HAND_HOLDER);
		
		// Advanced only after this screen has used the value, so successive screens get
		// backgrounds 0, 1, 2, 0 and so on.
		NUM_BACK++;
		NUM_BACK %= 3;

		MainY.fGetSoundY().fPlayYay();

		switch (Gdx.app.getType())
		{
		case Android:
			{
				MainY.fGetAdmobAndNetworkY().fShowInterstitional();
				break;
			}
		default:
			{				
				break;
			}
		}
	}

	@Override
	protected void fActionButtonBack()
	{
		// Does nothing

	}
}
