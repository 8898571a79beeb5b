package com.ElteTec.Games.ChooseExtra;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.Games.MobDataHolder;
import com.ElteTec.Games.MobY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A mob of the choose-extra game. It falls into its slot and blinks there. Kind 0 is the main
 * kind; a tap on any other kind turns it into the main kind, a tap on a main-kind mob makes it sad
 * for a moment. When the manager releases it, it leaves the screen upward and reports itself
 * finished, staying a child of the manager.
 */
public class MobChooseExtra extends MobY {
    private static final int MAIN_KIND = 0;
    private static final int COUNT_OF_PIECES = 10;
    private static final float SAD_TIME = 1f;

    public boolean mIsStudyMob;
    private MobManagerY mMobManagerY;
    private TextureAtlas mTextureAtlas;
    private HandHelpExtraY mHandHelpExtraY;
    private MobChooseExtraState mState;
    private int mKindOfMob;
    private int mNumPosition;
    private float mTime;

    public MobChooseExtra(MobManagerY mobManagerY, int kindOfMob, int numPosition) {
        super(PositionsChooseExtra.fGetMobX(numPosition), SizeY.DISPLAY_HEIGHT * 1.1f,
                mobManagerY.fGetMobDataHolder(kindOfMob).mTextureAtlase.findRegion(String.valueOf(FRAME_OPEN_EYE)));
        mMobManagerY = mobManagerY;
        mNumPosition = numPosition;
        fSetKindOfMob(kindOfMob);

        // Falls in from above the screen and takes touches only once it has reached its slot.
        setTouchable(Touchable.disabled);
        fSetSpeedXY(0, -SizeY.DISPLAY_HEIGHT * 1.3f);
        fSetState(MobChooseExtraState.MOVING_TO_CENTER);
        fAddInputListener();
    }

    public int fGetKindOfMob() {
        return mKindOfMob;
    }

    public MobChooseExtraState fGetState() {
        return mState;
    }

    public void fSetState(MobChooseExtraState state) {
        mState = state;

        if (state == MobChooseExtraState.MOVING_FROM_CENTER) {
            setTouchable(Touchable.disabled);
            fSetTextureRegion(mTextureAtlas.findRegion(String.valueOf(FRAME_JOY)));
            fAddStar(StarMovingY.DIRECTION_LEFT);
            fAddStar(StarMovingY.DIRECTION_RIGHT);
            fSetSpeedXY(0, SizeY.DISPLAY_HEIGHT * 1.3f);
        }
    }

    /**
     * The look follows the kind: the holder's atlas, scaled by the holder's scale.
     */
    private void fSetKindOfMob(int kindOfMob) {
        MobDataHolder mobDataHolder = mMobManagerY.fGetMobDataHolder(kindOfMob);
        mKindOfMob = kindOfMob;
        mTextureAtlas = mobDataHolder.mTextureAtlase;
        fSetTextureRegion(mTextureAtlas.findRegion(String.valueOf(FRAME_OPEN_EYE)));
        fSetAnimationBlinking(mTextureAtlas);
        setScale(mobDataHolder.mScale);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        switch (mState) {
            case MOVING_TO_CENTER:
                if (fMoveCenterYTo(PositionsChooseExtra.fGetMobY(mNumPosition), mSpeedY * delta)) {
                    fSetAnimationMoving(0f);
                    mAnimationMoving.fPrepareAnimation();
                    setTouchable(Touchable.enabled);
                    fSetState(MobChooseExtraState.BLINKING);
                    if (mIsStudyMob) {
                        fAddHandHelp();
                    }
                    // An extra tapped while this mob was still falling may have left the round
                    // complete.
                    mMobManagerY.fCheckOnMatch();
                }
                break;

            case BLINKING:
                mAnimationMoving.fAnimationGoLoop(delta);
                mAnimationBlinking.fAnimationGoLoop(delta);
                break;

            case SAD:
                mTime -= delta;
                if (mTime < 0) {
                    fSetTextureRegion(mTextureAtlas.findRegion(String.valueOf(FRAME_OPEN_EYE)));
                    fSetState(MobChooseExtraState.BLINKING);
                }
                break;

            case MOVING_FROM_CENTER:
                if (fMoveYTo(SizeY.DISPLAY_HEIGHT + getHeight() * getScaleY(), mSpeedY * delta)) {
                    setVisible(false);
                    fSetState(MobChooseExtraState.WAIT);
                    mMobManagerY.fFinishCountPlus();
                }
                break;

            default:
                break;
        }
    }

    private void fAddInputListener() {
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (mState != MobChooseExtraState.BLINKING && mState != MobChooseExtraState.SAD) {
                    return false;
                }
                if (mHandHelpExtraY != null) {
                    mHandHelpExtraY.remove();
                    mHandHelpExtraY = null;
                }

                if (mKindOfMob != MAIN_KIND) {
                    MainY.fGetSoundY().fPlayPop();
                    fAddPieces();
                    fSetKindOfMob(MAIN_KIND);
                    fSetState(MobChooseExtraState.BLINKING);
                    mMobManagerY.fCheckOnMatch();
                } else {
                    MainY.fGetSoundY().fPlayNo();
                    fSetTextureRegion(mTextureAtlas.findRegion(String.valueOf(FRAME_SAD)));
                    mTime = SAD_TIME;
                    fSetState(MobChooseExtraState.SAD);
                }
                return true;
            }
        });
    }

    private void fAddPieces() {
        for (int i = 0; i < COUNT_OF_PIECES; i++) {
            mMobManagerY.fGetStarHolder().addActor(
                    new PieceY(fGetCenterX(), fGetCenterY(), mMobManagerY.fGetTextureRegionStar()));
        }
    }

    private void fAddStar(int direction) {
        mMobManagerY.fGetStarHolder().addActor(
                new StarMovingY(fGetCenterX(), fGetCenterY(), mMobManagerY.fGetTextureRegionStar(), direction));
    }

    /**
     * The study hand points at this mob from its lower right, over the play area.
     */
    private void fAddHandHelp() {
        mHandHelpExtraY = new HandHelpExtraY(fGetCenterX() + getWidth() * 0.5f,
                fGetCenterY() - getHeight() * 0.5f, "gfx/hand.png");
        mMobManagerY.getParent().addActorAfter(mMobManagerY, mHandHelpExtraY);
    }

    public enum MobChooseExtraState {
        WAIT, MOVING_TO_CENTER, BLINKING, SAD, MOVING_FROM_CENTER
    }
}
