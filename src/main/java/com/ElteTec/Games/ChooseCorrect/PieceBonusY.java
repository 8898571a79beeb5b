/*
 * A spark of the pot bonus burst that flies off from a jittered start, slows and fades, then
 * removes itself. Scale, start offset and direction are random per piece; speed and alpha fall
 * each frame in act, and draw applies the alpha itself.
 */
package com.ElteTec.Games.ChooseCorrect;

import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class PieceBonusY extends GameActorY {
    //XX_PIECE ==================================================
    public PieceBonusY(float inX, float inY, TextureRegion textureRegion){
        super(inX, inY, textureRegion);
        // Each axis gets a random sign (even fNextInt(5) gives -1) times a random pixel offset
        // from SizeY.fNextInt(10).
        fSetCenterX(fGetCenterX() + ((SizeY.fNextInt(5)%2==0?-1:1) * SizeY.fNextInt(10)));
        fSetCenterY(fGetCenterY() + ((SizeY.fNextInt(5)%2==0?-1:1) * SizeY.fNextInt(10)));
        setTouchable(Touchable.disabled);
        setScale(SizeY.fNextFloat(0.5f, 0.7f));
    }
    //XX_PIECE end ==============================================
    //XX_ACT ====================================================
    public void act(float delta){
        super.act(delta);
        // Speed falls by one display height per second from 5/7 of it, so the piece lives about
        // 5/7 s; e.g. with height 700, 500 falls to 0 after about 0.714 s, when alpha is about
        // 0.29.
        mSpeed-=SizeY.DISPLAY_HEIGHT*delta;
        mAlpha-=delta;
        if(mAlpha < 0f) mAlpha = 0f;

        // Motion follows the direction fields, scaled by the shrinking speed, so the piece
        // decelerates; the piece is removed as soon as the speed is no longer positive.
        if(mSpeed>0){
            fSetCenterX(fGetCenterX() + mDirectionX * mSpeed * delta);
            fSetCenterY(fGetCenterY() + mDirectionY * mSpeed * delta);
        } else {
            remove();
        }
    }
    //XX_ACT end ================================================
    //XX_SPEED ==================================================
    private float mSpeed = SizeY.DISPLAY_HEIGHT*5/7;
    //XX_SPEED end ==============================================
    //XX_DIRECTION ==============================================
    private float mDirectionX = (SizeY.fNextInt(5)%2==0?-1:1) * SizeY.fNextFloat(0f, 1f);
    /**
     * The Y component is never negative, so pieces only spread sideways and upward, while X gets a
     * random sign.
     */
    private float mDirectionY = SizeY.fNextFloat(0f, 1f);
    //XX_DIRECTION ==============================================
    //XX_ALPHA ==================================================
    private float mAlpha = 1f;
    //XX_ALPHA end ==============================================
    //XX_DRAW ===================================================
    public void draw(Batch batch, float parentAlpha) {
        Color batchColor = getColor();
        // The actor's own mAlpha replaces parentAlpha, so the fade ignores the parent's
        // transparency. Alpha is reset to 1 afterwards so later draws on the shared batch are not
        // faded.
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, mAlpha);
        batch.draw(mTextureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, 1f);
    }
    //XX_DRAW end ===============================================
}
