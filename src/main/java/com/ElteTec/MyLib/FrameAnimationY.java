/*
 * Frame animation over a TiledTextureRegionY's regions with a chosen play mode. It keeps the tile
 * size and the starting frame duration so that the speed can later be shifted relative to that
 * start.
 */
package com.ElteTec.MyLib;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FrameAnimationY extends Animation {
    private float mBaseFrameDuration;
    private int mWidthItem,mHeightItem;

    public FrameAnimationY(TiledTextureRegionY tiledTextureRegionZ, float frameDuration, PlayMode playMode) {
        super(frameDuration, tiledTextureRegionZ.fGetTextureRegion());
        mBaseFrameDuration=frameDuration;
        setPlayMode(playMode);
        mWidthItem=tiledTextureRegionZ.fGetWidthItem();
        mHeightItem=tiledTextureRegionZ.fGetHeightItem();
    }

    public int fGetHeightItem(){
        return mHeightItem;
    }

    public int fGetWidthItem(){
        return mWidthItem;
    }

    public TextureRegion fGetFrame(float stateTime){
        return (TextureRegion)getKeyFrame(stateTime);
    }

    /**
     * The new duration is always the base minus the delta and does not build up across calls: with
     * a base of 0.1 and a delta of 0.03, each frame lasts 0.07, so a larger delta plays faster.
     */
    public void fSetCurrentFrameDuration(float deltaFrameDuration){
        setFrameDuration(mBaseFrameDuration-deltaFrameDuration);
    }
}
