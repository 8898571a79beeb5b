/*
 * Game actor for a mob that can get a looping vertical bob and a blinking animation built with
 * AnimationY. It also holds integer codes for frames, colors, figures, sizes and attributes. The
 * frame codes double as atlas region names.
 */
package com.ElteTec.Games;

import com.ElteTec.MyLib.AnimationY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MobY extends GameActorY
{
    public AnimationY mAnimationMoving;

    public AnimationY mAnimationBlinking;

    public MobY(float pX, float pY, String pTexturePath)
    {
        super(pX, pY, pTexturePath);
    }

    public MobY(float pX, float pY, TextureRegion pTextureRegion)
    {
        super(pX, pY, pTextureRegion);
    }

    public MobY()
    {
    }

    public final static int FRAME_OPEN_EYE = 0;

    public final static int FRAME_CLOSE_EYE = 1;

    public final static int FRAME_JOY = 2;

    public final static int FRAME_SAD = 3;

    public void fSetAnimationMoving(float pY)
    {
        this.mAnimationMoving = new AnimationY( this, 4F, 2F, 1 );
        final float SPEED = 0.01F;
        // Keys at times 0, 1, 3 and 4 move from pY to pY plus SizeY's offset for -0.01, then for
        // +0.01, and back to pY, so the loop ends where it began.
        this.mAnimationMoving.fAddY( 0F, pY ).
                fAddY( 1F, SizeY.fGetCurrentPositionY(-SPEED) + pY ).
                fAddY( 3F, SizeY.fGetCurrentPositionY(SPEED) + pY ).
                fAddY( 4F, pY );
    }


    public void fSetAnimationBlinking(TextureAtlas pTextureAtlas)
    {
        this.mAnimationBlinking = new AnimationY( this, 3F, 1F, 1 );
        // Regions are looked up by the frame code as text; eyes close at time 2.5 and reopen at
        // 2.7.
        this.mAnimationBlinking.fAddTextureRegion( 0F, pTextureAtlas.findRegion(String.valueOf(FRAME_OPEN_EYE)) ).
                fAddTextureRegion( 2.5F, pTextureAtlas.findRegion(String.valueOf(FRAME_CLOSE_EYE)) ).
                fAddTextureRegion( 2.7F, pTextureAtlas.findRegion(String.valueOf(FRAME_OPEN_EYE)) );
    }

    /**
     * Codes start at 0 in every group and repeat across groups, so a value alone does not say
     * whether it is a color, figure, size or attribute.
     */
    public final static int COLOR_YELLOW = 0;

    public final static int COLOR_RED = 1;

    public final static int COLOR_BLUE = 2;

    public final static int FIGURE_CIRCLE = 0;

    public final static int FIGURE_SQUARE = 1;

    public final static int FIGURE_TRIANGLE = 2;

    public final static int SIZE_SMALL = 0;

    public final static int SIZE_MIDDLE = 1;

    public final static int SIZE_BIG = 2;

    public final static int ATTRIBUTE_HAT = 0;

    public final static int ATTRIBUTE_GLASSES = 1;

    public final static int ATTRIBUTE_MUSTACHES = 2;

}
