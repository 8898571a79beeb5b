/*
 * Splash screen with a two-second countdown. Once under 1.5 seconds it creates music and sound and
 * preloads textures, with the null check keeping this to one run, and below zero it opens the
 * menu.
 */
package com.ElteTec.ColorsAndShapes;

import com.ElteTec.MyLib.GameScreenY;
import com.badlogic.gdx.Gdx;

public class PreloadY extends GameScreenY {

	private float mTime = 2f;

	public PreloadY() {
		fCreateActors();
		this.fSetGlColor(255, 255, 255, 255);
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		mTime -= delta;

		if (mTime < 1.5f && MainY.fGetMusicY() == null) {
			MainY.fSetMusic();
			MainY.fSetSound();
			DataY.fLoadAll();
		}

		if (mTime < 0f) {
			MainY.fSetScreen(MainY.ScenesY.MENU);
		}
	}

	@Override
	protected void fActionButtonBack() {
		Gdx.app.exit();
	}

	private void fCreateActors() {
	}

}
