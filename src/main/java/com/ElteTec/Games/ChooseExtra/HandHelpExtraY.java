/*
 * Shows a hint image that ignores touches, pops in from scale 0 and then pulses around full size.
 * APPEAR grows at 14 times the base rate, 2.8 per second, to scale 1. MOVE then swings between 1.1
 * and 0.9 at 0.2 per second.
 */
package com.ElteTec.Games.ChooseExtra;

import com.ElteTec.MyLib.GameActorY;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class HandHelpExtraY extends GameActorY {
    private float mScaleSpeed = 0.2f;
    private float mDeltaScale = 0.1f;
    private enum HandHelpExtraState {
        APPEAR,
        MOVE
    }
    private HandHelpExtraState mState;

    public HandHelpExtraY(float x, float y, String imagePath) {
        super(x, y, imagePath);
        setOrigin(Align.center);
        setScale(0);
        setTouchable(Touchable.disabled);

        mState = HandHelpExtraState.APPEAR;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        switch (mState) {
            case APPEAR:
                if (fScaleTo(1.0f, mScaleSpeed * 14 * delta)) {
                    mState = HandHelpExtraState.MOVE;
                }
                break;
            case MOVE:
                // Worked trace: the target is 1.1 at +0.2. On arrival both values flip sign, so
                // the target becomes 0.9 with a step of -0.2, and the next arrival flips them
                // back.
                if (fScaleTo(1.0f + mDeltaScale, mScaleSpeed * delta)) {
                    mDeltaScale = -mDeltaScale;
                    mScaleSpeed = -mScaleSpeed;
                }
                break;
        }
    }
}
