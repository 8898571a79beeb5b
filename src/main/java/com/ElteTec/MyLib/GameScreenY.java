/*
 * Base screen that owns a Stage drawn with its own SpriteBatch and makes that stage the input
 * receiver when constructed, so the newest screen takes input. Each render clears with the color
 * from fSetGlColor, advances actors unless paused, and always draws. The back key calls
 * fActionButtonBack before normal stage handling, and hiding the screen schedules its disposal.
 */
package com.ElteTec.MyLib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public abstract class GameScreenY implements Screen {

	protected Stage mStage;
	protected SpriteBatch mSpriteBatch;
	protected boolean mIsOnPaused;

	public GameScreenY() {
		mSpriteBatch = new SpriteBatch();
		mStage = new Stage(new ScreenViewport(), mSpriteBatch) {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.BACK)
					fActionButtonBack();
				return super.keyDown(keyCode);
			}
		};

		Gdx.input.setInputProcessor(mStage);
		// Catching the back key keeps Android from handling it itself, so keyDown receives it.
		Gdx.input.setCatchBackKey(true);

		/** default gl color */
		fSetGlColor(255, 255, 255, 255);
	}

	protected void fSetGlColor(int R, int G, int B, int A) {
		// Divides by 256, so 255 maps to about 0.996 rather than 1.
		Gdx.gl.glClearColor(R / 256f, G / 256f, B / 256f, A / 256f);
	}

	protected abstract void fActionButtonBack();

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// A paused screen keeps drawing its last state, but no actor updates or actions run.
		if (!mIsOnPaused) {
			mStage.act(delta);
		}

		mStage.draw();
	}

	@Override
	public void show() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// Each screen is shown once; it is released on the next frame, after its own render ends.
		Gdx.app.postRunnable(this::dispose);
	}

	@Override
	public void dispose() {
		mStage.dispose();
		mSpriteBatch.dispose();
	}

	public void fSetOnPaused(boolean isOnPaused) {
		mIsOnPaused = isOnPaused;
	}

	public void fAddActor(Actor actor) {
		mStage.addActor(actor);
	}

	@Override
	public void resize(int width, int height) {
		// Passing true centers the camera, which for a ScreenViewport puts world 0,0 at the
		// bottom-left corner.
		mStage.getViewport().update(width, height, true);
	}

}
