/*
 * Adds position helpers and step-by-step motion to a scene2d group. The center and global getters
 * derive positions from the group's own coordinates and its parent chain. fMoveXTo, fMoveYTo,
 * fScaleTo and fRotateTo each advance one step per call and snap onto the target once the step
 * would reach or pass it, returning true at that point, so callers repeat them until they report
 * completion. fSetSpeedXY and fChangeSpeedXYTo keep a speed pair that callers can steer toward a
 * point.
 */
package com.ElteTec.MyLib;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GameGroupY extends Group {

	protected float mSpeedX;
	protected float mSpeedY;

	// ===========================================================
	// Position
	// ===========================================================
	public float fGetCenterX() {
		return getX() + getWidth() / 2;
	}

	public float fGetCenterY() {
		return getY() + getHeight() / 2;
	}

	/**
	 * Sums x over this group and each ancestor below the topmost one. The loop stops at the actor
	 * with no parent, so that actor's own x is not added, and a group with no parent gives 0.
	 */
	public float fGetGlobalX() {
		Actor actor = this;
		float globalX = 0;
		while (actor.getParent() != null) {
			globalX += actor.getX();
			actor = actor.getParent();
		}

		return globalX;
	}

	public float fGetGlobalY() {
		Actor actor = this;
		float globalY = 0;
		while (actor.getParent() != null) {
			globalY += actor.getY();
			actor = actor.getParent();
		}

		return globalY;
	}

	public float fGetGlobalCenterX() {
		return fGetGlobalX() + getWidth() / 2;
	}

	public float fGetGlobalCenterY() {
		return fGetGlobalY() + getHeight() / 2;
	}

	// ===========================================================
	// Position task
	// ===========================================================

	public void fSetSpeedXY(float speedX, float speedY) {
		mSpeedX = speedX;
		mSpeedY = speedY;
	}

	/**
	 * The step is added as given, with no delta. At x 10 heading to 12 with step 5, 15 is not
	 * below 12, so x snaps to 12 and true is returned; at x 0 it moves to 5 and returns false. A
	 * zero step takes the positive branch.
	 */
	public boolean fMoveXTo(float x, float speedX) {
		float currentX = getX() + speedX;
		boolean moveOver = false;
		if (speedX < 0) {
			if (currentX > x) {
				moveOver = true;
			}

			setX(moveOver ? currentX : x);
		} else {
			if (currentX < x) {
				moveOver = true;
			}

			setX(moveOver ? currentX : x);
		}

		return !moveOver;
	}

	public boolean fMoveYTo(float y, float speedY) {
		float currentY = getY() + speedY;
		boolean moveOver = false;
		if (speedY < 0) {
			if (currentY > y) {
				moveOver = true;
			}

			setY(moveOver ? currentY : y);
		} else {
			if (currentY < y) {
				moveOver = true;
			}

			setY(moveOver ? currentY : y);
		}

		return !moveOver;
	}

	/**
	 * Shifts the target left by half the width so that the center, not the left edge, lands on it.
	 */
	public boolean fMoveCenterXTo(float x, float speedX) {
		x -= getWidth() / 2;
		return fMoveXTo(x, speedX);
	}

	public boolean fMoveCenterYTo(float y, float speedY) {
		y -= getHeight() / 2;
		return fMoveYTo(y, speedY);
	}

	/**
	 * Reads only the X scale but writes both axes through setScale.
	 */
	public boolean fScaleTo(float scale, float speedScale) {
		float currentScale = getScaleX() + speedScale;
		boolean scaleOver = false;
		if (speedScale < 0) {
			if (currentScale > scale) {
				scaleOver = true;
			}

			setScale(scaleOver ? currentScale : scale);
		} else {
			if (currentScale < scale) {
				scaleOver = true;
			}

			setScale(scaleOver ? currentScale : scale);
		}

		return !scaleOver;
	}

	public boolean fRotateTo(float angle, float speedAngle) {
		float currentAngle = getRotation() + speedAngle;
		boolean rotateOver = false;
		if (speedAngle < 0) {
			if (currentAngle > angle) {
				rotateOver = true;
			}

			setRotation(rotateOver ? currentAngle : angle);
		} else {
			if (currentAngle < angle) {
				rotateOver = true;
			}

			setRotation(rotateOver ? currentAngle : angle);
		}

		return !rotateOver;
	}

	/**
	 * Flips each speed that points away from the target, then shrinks the speed on the shorter
	 * axis by the distance ratio so both axes arrive together. With center (0,0), target (100,-50)
	 * and speeds (5,5), Y flips to -5 and then scales by 50/100 to -2.5. A zero distance never
	 * flips its speed.
	 */
	public void fChangeSpeedXYTo(float targetX, float targetY) {
		float distanceX = targetX - fGetCenterX();
		float distanceY = targetY - fGetCenterY();
		if (distanceX * mSpeedX < 0) {
			mSpeedX = -mSpeedX;
		}

		if (distanceY * mSpeedY < 0) {
			mSpeedY = -mSpeedY;
		}

		if (Math.abs(distanceX) > Math.abs(distanceY)) {
			if (distanceX != 0)
				mSpeedY *= (Math.abs(distanceY) / Math.abs(distanceX));
		} else {
			if (distanceY != 0)
				mSpeedX *= (Math.abs(distanceX) / Math.abs(distanceY));
		}
	}

}
