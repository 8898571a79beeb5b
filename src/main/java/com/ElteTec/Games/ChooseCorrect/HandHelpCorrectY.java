/*
 * Guide hand for the first level that repeatedly flies from a mob not yet removed to the pot of
 * the same kind. act() runs PREPARE (wait 1 s), SCALE (grow from 0 to full size) and WORK (move to
 * the pot). fSetTwoPoints picks the next mob round-robin, places the hand below it and aims it
 * below the pot; once every mob is removed, the hand removes itself.
 */
package com.ElteTec.Games.ChooseCorrect;

import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class HandHelpCorrectY extends GameActorY {

    private GameManager mGameManager;
    private HandHelpCorrectState mState;

    private float mDestX;
    private float mDestY;
    private float mScaleSpeed = 1.2f;
    private float mTime;

    private int mCurrentMob;

    public HandHelpCorrectY(String path, GameManager gameManager) {
        // Starts off-screen at scale 0 and never takes touches, so it cannot block input to the
        // mobs.
        super(-SizeY.DISPLAY_WIDTH, -SizeY.DISPLAY_HEIGHT, path);

        mGameManager = gameManager;
        mState = HandHelpCorrectState.PREPARE;

        setOrigin(Align.center);
        setScale(0.0f);

        setTouchable(Touchable.disabled);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        switch (mState) {
            case PREPARE:
                if ((mTime += delta) > 1.0f) {
                    fSetTwoPoints();
                    mState = HandHelpCorrectState.SCALE;
                }
                break;
            case SCALE:
                // Growing at 1.2 per second, reaching full scale takes about 0.83 s.
                if (fScaleTo(1.0f, mScaleSpeed * delta)) {
                    mState = HandHelpCorrectState.WORK;
                }
                break;
            case WORK:
                boolean ux = fMoveCenterXTo(mDestX, mSpeedX * delta);
                boolean uy = fMoveCenterYTo(mDestY, mSpeedY * delta);

                // The non-short-circuit & lets both axes move this frame even when X has already
                // arrived.
                if (ux & uy) {
                    fSetTwoPoints();
                }
                break;
        }
    }

    /**
     * Restarts the cycle at scale 0 and sets SCALE, so each pass grows again before moving; the
     * 60-unit offset is applied to both ends so the hand sits below mob and pot alike.
     */
    public void fSetTwoPoints() {
        setScale(0.0f);

        float offsetY = SizeY.fGetCurrentSize(60.0f);

        MobChooseCorrect mobChooseCorrect = fGetMob();
        if (mobChooseCorrect == null) {
            remove();
            return;
        }
        float oldX = PositionsChooseCorrect.fGetMobX(mobChooseCorrect.mNumPosition);
        float oldY = PositionsChooseCorrect.fGetMobY(mobChooseCorrect.mNumPosition);
        fSetPositionCenter(oldX, oldY - offsetY);

        Pot pot = fGetCurrentPot(mobChooseCorrect.fGetKindOfMob());

        mDestX = pot.fGetCenterX();
        mDestY = pot.fGetCenterY() - offsetY;

        fSetSpeedXY(SizeY.DISPLAY_HEIGHT * 0.3f, SizeY.DISPLAY_HEIGHT * 0.3f);
        fChangeSpeedXYTo(mDestX, mDestY);

        mState = HandHelpCorrectState.SCALE;
    }

    /**
     * Returns the first pot whose kind equals the mob's kind, or null when none matches.
     */
    private Pot fGetCurrentPot(int kindOfMob) {
        Pot[] pots = mGameManager.mPots;

        for (int j = 0; j < pots.length; j++) {
            if (pots[j].fGetKindOfPot() == kindOfMob) {
                return pots[j];
            }
        }
        return null;
    }

    // Finds the first mob not yet removed, starting from the current index
    private MobChooseCorrect fGetMob() {
        int start = mCurrentMob;
        int current = start;

        while (true) {
            if (!mGameManager.mMobsOnStartForStudy[current].mRemoved) {
                // The cursor moves past the returned mob, so successive calls cycle through the
                // mobs; e.g. with 2 mobs, cursor 1 and mob 1 removed, mob 0 is returned and the
                // cursor stays 1.
                mCurrentMob = current + 1;
                mCurrentMob = mCurrentMob % mGameManager.mMobsOnStartForStudy.length;
                return mGameManager.mMobsOnStartForStudy[current];
            }
            current++;
            current = current % mGameManager.mMobsOnStartForStudy.length;

            // After a full lap with every mob removed, null tells fSetTwoPoints to remove the
            // hand.
            if (current == start) {
                return null;
            }
        }
    }

    private enum HandHelpCorrectState {
        PREPARE,
        SCALE,
        WORK
    }
}
