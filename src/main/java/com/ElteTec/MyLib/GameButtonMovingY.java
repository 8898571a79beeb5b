/*
 * Makes a button animate while idle. After a random delay, each axis either grows to 1.07 or
 * shrinks to 0.93 and then eases back to 1. Meanwhile the rotation wobbles between small positive
 * and negative angles and then rests at zero. The constructors seed all three tasks, and each act
 * call runs the base update, then rotation, then X scale, then Y scale, all driven by the frame
 * delta. When a task finishes its cycle, its own fSetDataForTask method picks a fresh delay, and
 * for the scale tasks also a fresh direction and speed.
 */
package com.ElteTec.MyLib;

import com.ElteTec.ColorsAndShapes.MainY;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class GameButtonMovingY extends GameButtonY {

	/**
	 * These match the two values nextInt(2) gives for mCurrentAnimationX and mCurrentAnimationY,
	 * and as compile-time constants they can serve as switch labels.
	 */
	private final int ANI_UP = 0;
	private final int ANI_DOWN = 1;
	/** scale speed of the X task */
	protected float mSpeedScaleX;
	/** scale speed of the Y task */
	protected float mSpeedScaleY;
	/** save to know if up or down */
	protected int mCurrentAnimationX;
	/** save to know if up or down */
	protected int mCurrentAnimationY;
	/** time to start animation */
	protected float mTimeToAnimationX;
	/** time to start animation */
	protected float mTimeToAnimationY;

	/**
	 * rotation
	 */
	protected float mTimeToAnimationRotation;
	/**
	 * Degrees per second; the sign is the current swing direction and carries over between cycles,
	 * since fSetDataForTaskRotation leaves it as it is.
	 */
	protected float mSpeedScaleRotation = 30;
	/**
	 * Replaced by 2 in the constructor through fSetDataForTaskRotation, then set to 0 for the last
	 * swing of each wobble.
	 */
	protected float mMaxAngle = 4;
	/**
	 * Counts the swing ends reached in the current wobble; reaching 8 ends the wobble.
	 */
	protected int mNumRotation;

	public GameButtonMovingY(float x, float y, TextureRegion region) {
		super(x, y, region);

		fSetDataForTaskX();
		fSetDataForTaskY();
		fSetDataForTaskRotation();
	}

	public GameButtonMovingY(float x, float y, String textureName) {
		super(x, y, textureName);

		fSetDataForTaskX();
		fSetDataForTaskY();
		fSetDataForTaskRotation();
	}

	protected void fSetDataForTaskX() {
		// The delay is 0.0 to 3.9 seconds in steps of 0.1. The speed is 5..9 over 30, about 0.17
		// to 0.30 scale units per second: positive when growing, negative when shrinking, so the
		// first phase moves away from 1.
		mTimeToAnimationX = MainY.RANDOM.nextInt(40) / 10f;
		mCurrentAnimationX = MainY.RANDOM.nextInt(2);
		int boost = mCurrentAnimationX == ANI_UP ? 1 : -1;
		mSpeedScaleX = (5 + MainY.RANDOM.nextInt(5)) / 30f * boost;
	}

	protected void fSetDataForTaskY() {
		mTimeToAnimationY = MainY.RANDOM.nextInt(40) / 10f;
		mCurrentAnimationY = MainY.RANDOM.nextInt(2);
		int boost = mCurrentAnimationY == ANI_UP ? 1 : -1;
		mSpeedScaleY = (5 + MainY.RANDOM.nextInt(5)) / 30f * boost;
	}

	protected void fSetDataForTaskRotation() {
		mTimeToAnimationRotation = MainY.RANDOM.nextInt(40) / 10f;
		// With a 2 degree limit at 30 degrees per second and 60 frames per second, each frame adds
		// 0.5 degrees, so a swing from 0 to the limit takes 4 frames.
		mMaxAngle = 2;
		mNumRotation = 0;
		setRotation(0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		fUpdateTaskForRotation(delta);

		fUpdateTaskScaleX(delta);
		fUpdateTaskScaleY(delta);
	}

	protected void fUpdateTaskForRotation(float delta) {
		// Counts down every frame and stays negative while the wobble runs; only
		// fSetDataForTaskRotation sets a new delay.
		mTimeToAnimationRotation -= delta;
		if (mTimeToAnimationRotation < 0) {
			if (mNumRotation < 8) {
				float currentAngle = getRotation() + mSpeedScaleRotation
						* delta;
				if (mSpeedScaleRotation < 0) {
					// A step past the limit clamps to the limit, counts one swing end and reverses
					// direction.
					if (currentAngle > -mMaxAngle) {
						setRotation(currentAngle);
					} else {
						setRotation(-mMaxAngle);
						mNumRotation++;
						mSpeedScaleRotation = -mSpeedScaleRotation;

						// Ends go +2, -2 and so on up to the seventh. The limit then becomes 0, so
						// the eighth swing stops at rest, and the count of 8 starts a new cycle on
						// the next frame.
						if (mNumRotation == 7) {
							mMaxAngle = 0;
						}
					}
				} else {
					if (currentAngle < mMaxAngle) {
						setRotation(currentAngle);
					} else {
						setRotation(mMaxAngle);
						mNumRotation++;
						mSpeedScaleRotation = -mSpeedScaleRotation;

						if (mNumRotation == 7) {
							mMaxAngle = 0;
						}
					}
				}

			} else {
				fSetDataForTaskRotation();
			}
		}
	}

	protected void fUpdateTaskScaleX(float delta) {
		mTimeToAnimationX -= delta;
		if (mTimeToAnimationX < 0) {

			// Grow phase: scale toward fGetScaleUpIndex while the speed is positive. Once fScaleTo
			// returns true the speed is negated, and returning to 1 reseeds the task.
			switch (mCurrentAnimationX) {
			case ANI_UP: {
				if (mSpeedScaleX > 0) {
					if (fScaleTo(fGetScaleUpIndex(), mSpeedScaleX * delta)) {
						mSpeedScaleX = -mSpeedScaleX;
					}
				} else if (fScaleTo(1, mSpeedScaleX * delta)) {
					fSetDataForTaskX();
				}
				break;
			}
			// Shrink phase, with the signs reversed: shrink to fGetScaleDownIndex while the speed
			// is negative, then grow back to 1.
			case ANI_DOWN: {
				if (mSpeedScaleX < 0) {
					if (fScaleTo(fGetScaleDownIndex(), mSpeedScaleX * delta)) {
						mSpeedScaleX = -mSpeedScaleX;
					}
				} else if (fScaleTo(1, mSpeedScaleX * delta)) {
					fSetDataForTaskX();
				}
				break;
			}
			}
		}
	}

	protected void fUpdateTaskScaleY(float delta) {
		mTimeToAnimationY -= delta;
		if (mTimeToAnimationY < 0) {

			// The same state machine as fUpdateTaskScaleX, driven by the Y delay, direction and
			// speed.
			switch (mCurrentAnimationY) {
			case ANI_UP: {
				if (mSpeedScaleY > 0) {
					if (fScaleTo(fGetScaleUpIndex(), mSpeedScaleY * delta)) {
						mSpeedScaleY = -mSpeedScaleY;
					}
				} else if (fScaleTo(1, mSpeedScaleY * delta)) {
					fSetDataForTaskY();
				}
				break;
			}
			case ANI_DOWN: {
				if (mSpeedScaleY < 0) {
					if (fScaleTo(fGetScaleDownIndex(), mSpeedScaleY * delta)) {
						mSpeedScaleY = -mSpeedScaleY;
					}
				} else if (fScaleTo(1, mSpeedScaleY * delta)) {
					fSetDataForTaskY();
				}
				break;
			}
			}
		}
	}

	protected float fGetSpeedRotation() {
		return 30;
	}

	protected float fGetMaxAngle() {
		return 4;
	}

	/**
	 * Overridable targets: 1.07 for growing and 0.93 for shrinking, 7 percent either side of 1.
	 */
	protected float fGetScaleUpIndex() {
		return 1.07f;
	}

	protected float fGetScaleDownIndex() {
		return 0.93f;
	}
}
