/*
 * Turns an actor into a press button. A touch down enlarges it to 1.05; lifting the touch restores
 * scale 1 and runs fTouchAction; dragging outside its bounds restores the scale without running
 * the action. The mIsClicked flag links the listener callbacks so that a press ends only once,
 * either by release or by drag-out. Mirror factors of -1 or 1 are multiplied into every scale
 * these handlers set, so a flipped button stays flipped while pressed.
 */
package com.ElteTec.MyLib;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public abstract class GameButtonY extends GameActorY {

	public final static int BUT_NOT_CLICKED = 0;
	public final static int BUT_CLICKED = 1;

	private boolean mIsClicked;

	/** use to calculate scale when clicked and calculate mirror */
	private float mMirrorScaleX = 1;
	/**
	 * Like mMirrorScaleX, holds only -1 or 1.
	 */
	private float mMirrorScaleY = 1;

	public GameButtonY(float x, float y, String textureName) {
		super(x, y, textureName);

		// Centers the origin using the size set by the super constructor, so press scaling grows
		// around the middle.
		setOrigin(getWidth() / 2, getHeight() / 2);

		fAddInputListener();
	}

	public GameButtonY(float x, float y, TextureRegion region) {
		super(x, y, region);

		setOrigin(getWidth() / 2, getHeight() / 2);

		fAddInputListener();
	}

	/** set scale X to origin of button, signal that ActionTouchDown use scale X */
	public void fSetMirrorScaleX(boolean isMirrorScale) {
		// Multiplies the current scale instead of setting it: from scale 1, passing true gives -1,
		// while false leaves the scale unchanged.
		mMirrorScaleX = isMirrorScale ? -1 : 1;

		/** set scale instantly, because ActionTouchDown don't called in the sate */
		setScaleX(getScaleX() * mMirrorScaleX);
	}

	public void fSetMirrorScaleY(boolean isMirrorScale) {
		mMirrorScaleY = isMirrorScale ? -1 : 1;

		/** set scale instantly, because ActionTouchDown don't called in the sate */
		setScaleY(getScaleY() * mMirrorScaleY);
	}

	private void fAddInputListener() {
		addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				mIsClicked = true;
				fActionTouchDown();
				// Returning true claims the touch in scene2d, which routes the later touchUp and
				// touchDragged for this pointer to this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				// Skips the action when a drag out of bounds has already cleared the flag.
				if (mIsClicked) {
					mIsClicked = false;
					fActionTouchUp();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				super.touchDragged(event, x, y, pointer);

				// x and y are local to the button, so any point outside 0..width by 0..height
				// means the finger left it; clearing the flag makes this run once per press.
				if ((x > getWidth() || x < 0 || y > getHeight() || y < 0)
						&& mIsClicked) {
					mIsClicked = false;
					fActionTouchDragged(x, y);
				}
			}
		});
	}

	protected void fActionTouchDown() {
		setScaleX(1.05f * mMirrorScaleX);
		setScaleY(1.05f * mMirrorScaleY);
	}

	protected void fActionTouchUp() {
		setScaleX(1f * mMirrorScaleX);
		setScaleY(1f * mMirrorScaleY);

		fTouchAction();
	};

	protected void fActionTouchDragged(float x, float y) {
		setScaleX(1f * mMirrorScaleX);
		setScaleY(1f * mMirrorScaleY);
	};

	/**
	 * Called only on a release that a drag-out did not cancel.
	 */
	protected abstract void fTouchAction();

}
