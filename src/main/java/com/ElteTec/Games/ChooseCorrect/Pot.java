/*
 * Draws one pot as a scene2d group and plays a shake or a bonus pulse on it through a small state
 * machine. The constructor places the pot at its slot from PositionsChooseCorrect, raised by the
 * ad view height on Android, starts it in WAIT and loads the star texture used by the bonus. Each
 * frame act advances the current state, and both SHAKE and BONUS finish by returning to WAIT at
 * scale 1. Other code starts a shake through fSetState or a bonus through fStartBonus.
 */
package com.ElteTec.Games.ChooseCorrect;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Pot extends GameGroupY {
    public static final int FIGURE_CIRCLE = 0;
    public static final int FIGURE_SQUARE = 1;
    public static final int FIGURE_TRIANGLE = 2;
    public static final int FIGURE_DEFAULT = 3;
    /**
     * Holds the figure value given to the constructor; the FIGURE_ constants name the values 0 to
     * 3.
     */
    private int mKindOfPot;
    /**
     * Speed and target flip sign together after each swing, so the pot rocks between +2 and -2
     * degrees.
     */
    private float mRotationSpeed = 300f;
    private float mRotationDestination = 2;
    private int mShakeTimes;
    private float mTime;
    private TextureRegion mTextureRegionStar;
    private PotState mState;

    public Pot(GameManager gameManager, int figure, int index, TextureRegion textureRegionPot) {
        this.mKindOfPot = figure;

        // Stays 0 on every platform except Android, so the pot keeps its layout height there.
        float adHeight = 0;
        switch (Gdx.app.getType()) {
            case Android:
                adHeight = MainY.fGetAdmobAndNetworkY().fGetAdViewHeight();
                break;
        }
        setPosition(PositionsChooseCorrect.fGetPotX(index), PositionsChooseCorrect.fGetPotY(index) + adHeight);
        addActor(new GameActorY(0, 0, textureRegionPot));

        fSetState(PotState.WAIT);

        fCreateTextureRegionStar();
    }

    public int fGetKindOfPot() {
        return mKindOfPot;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        switch (mState) {
            case SHAKE:
                mTime += delta;
                // A new swing starts only after more than 0.05 s has passed since the last target
                // was reached. mTime keeps growing during the swing, so the check stays true until
                // the target is reached.
                if (mTime > 0.05f) {
                    if (fRotateTo(mRotationDestination, mRotationSpeed * delta)) {
                        mTime = 0;
                        mRotationSpeed *= -1;
                        mRotationDestination *= -1;
                        ++mShakeTimes;

                        // The pot grows slightly with each swing, and the end of the shake resets
                        // this growth.
                        scaleBy(+0.2f * delta);

                        // mShakeTimes is counted after each swing, so the shake ends after the
                        // tenth swing. Rotation and scale are then reset so the next shake starts
                        // level.
                        if (mShakeTimes > 9) {
                            fSetState(PotState.WAIT);
                            mShakeTimes = 0;
                            setRotation(0);
                            setScale(1);
                        }
                    }
                }
                break;

            case BONUS:
                // Grows toward 1.05 at 0.35 per second; when fScaleTo reports the target reached,
                // the scale snaps back to 1.
                if (fScaleTo(1.05f, 0.35f * delta)) {
                    setScale(1);
                    fSetState(PotState.WAIT);
                }
                break;
        }
    }

    public void fSetState(PotState state) {
        this.mState = state;
    }

    private void fCreateTextureRegionStar() {
        mTextureRegionStar = MainY.fGetAssetManagerY().fGetTextureRegion("gfx/mobs/star.png");
    }

    /**
     * Inserts 12 star pieces at child index 0, so they come before the pot image in child order.
     */
    private void fAddPopAnimation() {
        final int PIECES_COUNT = 12;

        for (int i = 0; i < PIECES_COUNT; i++) {
            addActorAt(0, new PieceBonusY(0, SizeY.fGetCurrentSize(120), mTextureRegionStar));
        }
    }

    /**
     * Each call adds another 12 pieces; none are removed here.
     */
    public void fStartBonus() {
        fAddPopAnimation();
        fSetState(PotState.BONUS);
    }

    public enum PotState {
        WAIT,
        SHAKE,
        BONUS
    }
}
