/*
 * Pairs a texture atlas with a scale for a mob; the one-argument constructor sets the scale to 0.
 */
package com.ElteTec.Games;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MobDataHolder
{
    public final TextureAtlas   mTextureAtlase;

    public final float      mScale;

    public MobDataHolder(TextureAtlas pTextureAtlas, float pScale)
    {
        this.mTextureAtlase = pTextureAtlas;
        this.mScale = pScale;
    }

    public MobDataHolder(TextureAtlas pTextureAtlas)
    {
        this(pTextureAtlas, 0F);
    }
}
