/*
 * Keyframe animator for one GameActorY. Callers build per-property tracks of (time, value) items
 * through chainable fAdd methods, call fPrepareAnimation to snapshot the owner's geometry into a
 * holder actor, then call fAnimationGo every frame. Float tracks are interpolated linearly between
 * neighbouring keys, and texture tracks switch in steps. Position keys are offsets added to the
 * snapshot, measured either from its left and bottom or from its center, depending on the anchor.
 * Time is scaled by mSpeed, and the animation reports that it has finished once the scaled time
 * reaches mDuration.
 */
package com.ElteTec.MyLib;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class AnimationY {
    public static final int ANCHOR_LEFT_BOTTOM=0;
    public static final int ANCHOR_CENTER=1;
    private int mAnchor;
    /**
     * mCurrentTime accumulates unscaled delta. mSpeed is applied only when the time is read in
     * fAnimationGo.
     */
    private float mCurrentTime, mDuration,mSpeed;
    /**
     * The holder is never drawn here; it only keeps the owner's starting geometry so that position
     * offsets have a fixed base.
     */
    private GameActorY mActorOwnerY, mActorHolderY;
    /**
     * Each list must be in ascending timer order, because the lookups scan from the start and stop
     * at the first key later than the current time.
     */
    public ArrayList<C_Animation_Item<Float>> mListPosX = new ArrayList<>();
    public ArrayList<C_Animation_Item<Float>> mListPosY = new ArrayList<>();
    public ArrayList<C_Animation_Item<Float>> mListRotation = new ArrayList<>();
    public ArrayList<C_Animation_Item<Float>> mListScaleX = new ArrayList<>();
    public ArrayList<C_Animation_Item<Float>> mListScaleY = new ArrayList<>();
    public ArrayList<C_Animation_Item<TextureRegion>> mListTextRegions = new ArrayList<>();

    public AnimationY(GameActorY actorOwnerY, float duration,float speed,int anchor) {
        mActorOwnerY = actorOwnerY;
        mActorHolderY = new GameActorY();
        // The origin is set from the owner's current size, so rotation and scale keys pivot about
        // its middle. A later size change does not move the origin.
        mActorOwnerY.setOrigin(Align.center);
        mDuration = duration;
        mSpeed=speed;
        mAnchor=anchor;
    }

    /**
     * Finds the first key later than currentTime and interpolates from the key before it. Example:
     * keys (0, 10) and (2, 30) at time 0.5 give d=2, t=0.5, stepD=0.25 and a result of
     * 10+20*0.25=15. A time before the second key interpolates against the first key. A time past
     * the last key returns the last value, and so does a list with a single key.
     */
    private float fGetX(ArrayList<C_Animation_Item<Float>> list, float currentTime) {
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).fGetTimer() > currentTime) {
                float d = (list.get(i).fGetTimer() - list.get(i - 1).fGetTimer());
                float t = (currentTime - list.get(i - 1).fGetTimer());
                float stepD = t / d;
                return list.get(i - 1).fGetValue() + (list.get(i).fGetValue() - list.get(i - 1).fGetValue())*stepD;
            }
        }
        return list.get(list.size() - 1).fGetValue();
    }
    /**
     * Same interpolation as fGetX, used for the Y position and Y scale tracks.
     */
    private float fGetY(ArrayList<C_Animation_Item<Float>> list, float currentTime) {
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).fGetTimer() > currentTime) {
                float d = (list.get(i).fGetTimer() - list.get(i - 1).fGetTimer());
                float t = (currentTime - list.get(i - 1).fGetTimer());
                float stepD = t / d;
                return list.get(i - 1).fGetValue() + (list.get(i).fGetValue() - list.get(i - 1).fGetValue())*stepD;
            }
        }
        return list.get(list.size() - 1).fGetValue();
    }
    /**
     * Same interpolation as fGetX, used for the rotation track.
     */
    private float fGetValue(ArrayList<C_Animation_Item<Float>> list, float currentTime) {
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).fGetTimer() > currentTime) {
                float d = (list.get(i).fGetTimer() - list.get(i - 1).fGetTimer());
                float t = (currentTime - list.get(i - 1).fGetTimer());
                float stepD = t / d;
                return list.get(i - 1).fGetValue() + (list.get(i).fGetValue() - list.get(i - 1).fGetValue())*stepD;
            }
        }
        return list.get(list.size() - 1).fGetValue();
    }
    /**
     * Step lookup with no blending: returns the key whose interval contains currentTime, the first
     * key before the second key's time, and the last key after that.
     */
    private TextureRegion fGetTextureRegion(ArrayList<C_Animation_Item<TextureRegion>> list, float currentTime) {
        for (int i = 1; i < list.size(); i++) {
            if (currentTime < list.get(i).fGetTimer()) {
                return list.get(i - 1).fGetValue();
            }
        }
        return list.get(list.size() - 1).fGetValue();
    }

    public AnimationY fAddX(float timer, float x) {
        mListPosX.add(new C_Animation_Item<Float>(timer).fSetValue(x));
        return this;
    }

    public AnimationY fAddY(float timer, float y) {
        mListPosY.add(new C_Animation_Item<Float>(timer).fSetValue(y));
        return this;
    }

    public AnimationY fAddPosition(float timer, float x, float y) {
        mListPosX.add(new C_Animation_Item<Float>(timer).fSetValue(x));
        mListPosY.add(new C_Animation_Item<Float>(timer).fSetValue(y));
        return this;
    }

    public AnimationY fAddRotation(float timer, float rotation) {
        mListRotation.add(new C_Animation_Item<Float>(timer).fSetValue(rotation));
        return this;
    }

    /**
     * The rotation is read when this is called, not when the animation plays.
     */
    public AnimationY fAddCurrentRotation(float timer) {
        fAddRotation(timer, mActorOwnerY.getRotation());
        return this;
    }

    public AnimationY fAddScale(float timer, float scaleX, float scaleY) {
        mListScaleX.add(new C_Animation_Item<Float>(timer).fSetValue(scaleX));
        mListScaleY.add(new C_Animation_Item<Float>(timer).fSetValue(scaleY));
        return this;
    }

    public AnimationY fAddCurrentScale(float timer) {
        fAddScale(timer, mActorOwnerY.getScaleX(), mActorOwnerY.getScaleY());
        return this;
    }

    public AnimationY fAddTextureRegion(float timer, TextureRegion textureRegion) {
        mListTextRegions.add(new C_Animation_Item<TextureRegion>(timer).fSetValue(textureRegion));
        return this;
    }

    /**
     * Regions named "0" to countItems-1 are spaced evenly over mDuration. With a duration of 1 and
     * 4 items the keys sit at 0, 0.25, 0.5 and 0.75, so the last frame holds until the end. This
     * method returns void, so it cannot be chained.
     */
    public void fAddTextureAtlas(TextureAtlas atlas, int countItems){
        for(int i=0;i<countItems;i++){
            TextureAtlas.AtlasRegion atlasRegion=atlas.findRegion(String.valueOf(i));
            float timer=mDuration/countItems*i;
            mListTextRegions.add(new C_Animation_Item<TextureRegion>(timer).fSetValue(atlasRegion));
        }
    }

    public boolean fAnimationGo(float delta) {
        mCurrentTime += delta;
        boolean animPlaying=true;
        // With mSpeed 2 and mDuration 1, the keys are reached twice as fast and the animation ends
        // after 0.5 seconds of real time.
        float currentTime = mCurrentTime * mSpeed;
        if (mListScaleX.size() > 0) {
            mActorOwnerY.setScaleX(fGetX(mListScaleX, currentTime));
        }
        if (mListScaleY.size() > 0) {
            mActorOwnerY.setScaleY(fGetY(mListScaleY, currentTime));
        }
        if (mListRotation.size() > 0) {
            mActorOwnerY.setRotation(fGetValue(mListRotation, currentTime));
        }
        if (mListPosX.size() > 0) {
            // With the center anchor, the owner's center is the holder's center plus the offset.
            // Any other anchor value uses the left and bottom edges.
            if(mAnchor==ANCHOR_CENTER) {
                mActorOwnerY.fSetCenterX(mActorHolderY.fGetCenterX() + fGetX(mListPosX, currentTime));
            }
            else {
                mActorOwnerY.setX(mActorHolderY.getX() + fGetX(mListPosX, currentTime));
            }
        }
        if (mListPosY.size() > 0) {
            if(mAnchor==ANCHOR_CENTER) {
                mActorOwnerY.fSetCenterY(mActorHolderY.fGetCenterY() + fGetY(mListPosY, currentTime));
            }
            else {
                mActorOwnerY.setY(mActorHolderY.getY() + fGetY(mListPosY, currentTime));
            }
        }
        if (mListTextRegions.size() > 0) {
            TextureRegion region=fGetTextureRegion(mListTextRegions, currentTime);
            // The region is set only when it changes, because fSetTextureRegion resizes the owner
            // and re-centers it.
            if(mActorOwnerY.fGetTextureRegion()!=region){
                mActorOwnerY.fSetTextureRegion(region);
            }
        }
        // All properties have already been applied for this final time, so the frame that returns
        // false still shows the end state.
        if (currentTime >= mDuration){
            animPlaying=false;
        }
        return animPlaying;
    }

    /**
     * On finishing, the time resets to exactly 0, and any overshoot past the duration is dropped.
     */
    public void fAnimationGoLoop(float delta){
        if(!fAnimationGo(delta)){
            fSetAnimationTimeOn(0);
        }
    }

    /**
     * The time given here is unscaled; it is multiplied by mSpeed on the next fAnimationGo.
     */
    public void fSetAnimationTimeOn(float time){
        mCurrentTime=time;
    }

    /**
     * Must run before fAnimationGo whenever there are position keys; otherwise the offsets are
     * added to the holder's default position at the origin.
     */
    public void fPrepareAnimation() {
        // The holder takes the owner's size, so its left, bottom and center all match the owner's.
        mActorHolderY.setSize(mActorOwnerY.getWidth(), mActorOwnerY.getHeight());
        mActorHolderY.setX(mActorOwnerY.getX());
        mActorHolderY.setY(mActorOwnerY.getY());
        mActorHolderY.fSetCenterX(mActorOwnerY.fGetCenterX());
        mActorHolderY.fSetCenterY(mActorOwnerY.fGetCenterY());
        mActorHolderY.setRotation(mActorOwnerY.getRotation());
        mActorHolderY.setScaleX(mActorOwnerY.getScaleX());
        mActorHolderY.setScaleY(mActorOwnerY.getScaleY());
    }

    /**
     * One key: a time with a value. fSetValue returns the item so that it can be built and filled
     * in one expression.
     */
    public static class C_Animation_Item<T> {
        private float mTimer;
        private T mValue;

        public C_Animation_Item(float timer) {
            mTimer = timer;
        }

        public C_Animation_Item<T> fSetValue(T value) {
            mValue = value;
            return this;
        }

        public float fGetTimer() {
            return mTimer;
        }

        public T fGetValue() {
            return mValue;
        }

    }
}
