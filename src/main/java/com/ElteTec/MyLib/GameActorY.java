/*
 * scene2d actor that draws one TextureRegion, sized by SizeY and usually positioned by its center.
 * Constructors load the region by path through the shared asset manager or take it directly, and
 * set the size from the region's pixel size before centering, because centering uses that size.
 * Step-toward helpers move, rotate or scale by one step and return true on arrival, so callers can
 * run them every frame. Further helpers give coordinates summed over parents and turn the stored
 * speed toward a point.
 */
package com.ElteTec.MyLib;

import com.ElteTec.ColorsAndShapes.MainY;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameActorY extends Actor {
    protected TextureRegion mTextureRegion;
    /**
     * These speeds are not used by act here; they are set by fSetSpeedXY and turned by
     * fChangeSpeedXYTo.
     */
    protected float mSpeedX, mSpeedY;

    public GameActorY(float centerX, float centerY, String imagePath) {
        super();
        // The region must be created first, because fSetCenterX and fSetCenterY subtract half of
        // the width and height it sets.
        fCreateTextureRegion(imagePath);
        fSetCenterX(centerX);
        fSetCenterY(centerY);
    }

    public GameActorY(float centerX, float centerY, TextureRegion textureRegionZ) {
        super();
        fCreateTextureRegion(textureRegionZ);
        fSetCenterX(centerX);
        fSetCenterY(centerY);
    }

    public GameActorY() {
        super();
        // Creates a blank 10x10 texture but leaves the actor's size at the Actor default.
        // AnimationY uses this form for its holder.
        mTextureRegion = new TextureRegion(new Texture(10, 10, Pixmap.Format.RGBA8888));
    }

    public float fGetCenterX(){
        return getX()+getWidth()/2;
    }

    public float fGetCenterY(){
        return getY()+getHeight()/2;
    }

    /**
     * Adds the actor's own x and each ancestor's x, but not the root's, because the loop stops at
     * the first actor with no parent. Parent rotation and scale are ignored.
     */
    public float fGetGlobalX(){
        float x=0;
        Actor curActor=this;
        while (curActor.getParent()!=null){
            x+=curActor.getX();
            curActor=curActor.getParent();
        }
        return x;
    }

    public float fGetGlobalY(){
        float y=0;
        Actor curActor=this;
        while (curActor.getParent()!=null){
            y+=curActor.getY();
            curActor=curActor.getParent();
        }
        return y;
    }

    public float fGetGlobalCenterX(){
        return fGetGlobalX()+getWidth()/2;
    }

    public float fGetGlobalCenterY(){
        return fGetGlobalY()+getHeight()/2;
    }

    public TextureRegion fGetTextureRegion(){
        return mTextureRegion;
    }

    public void fSetCenterX(float centerX){
        setX(centerX-getWidth()/2);
    }

    public void fSetCenterY(float centerY){
        setY(centerY-getHeight()/2);
    }

    public void fSetPositionCenter(float centerX, float centerY){
        fSetCenterX(centerX);
        fSetCenterY(centerY);
    }

    /**
     * Keeps the center fixed while a region of another size changes the width and height.
     */
    public void fSetTextureRegion(TextureRegion textureRegionZ){
        float centerX=fGetCenterX();
        float centerY=fGetCenterY();
        fCreateTextureRegion(textureRegionZ);
        fSetPositionCenter(centerX,centerY);
    }

    public void fSetSpeedXY(float speedX, float speedY) {
        mSpeedX = speedX;
        mSpeedY = speedY;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // The actor's alpha is multiplied by the parent's alpha, so fading a group fades its
        // children.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Rotation and scale are applied about the origin set on the actor.
        batch.draw(mTextureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation());
    }

    protected void fCreateTextureRegion(String imagePath) {
        mTextureRegion = MainY.fGetAssetManagerY().fGetTextureRegion(imagePath);
        setWidth(SizeY.fGetCurrentSize(mTextureRegion.getRegionWidth()));
        setHeight(SizeY.fGetCurrentSize(mTextureRegion.getRegionHeight()));
    }

    protected void fCreateTextureRegion(TextureRegion textureRegionZ) {
        mTextureRegion = textureRegionZ;
        setWidth(SizeY.fGetCurrentSize(mTextureRegion.getRegionWidth()));
        setHeight(SizeY.fGetCurrentSize(mTextureRegion.getRegionHeight()));
    }

    // Moves by one step toward the target; returns true once the target is reached
    public boolean fMoveXTo(float value, float step) {
        // Example: at x=10 with step 4 and target 12, x becomes 14, which is not below 12, so x
        // snaps to 12 and the method returns true. A step of zero takes the positive branch and
        // snaps at once only if x is already at or past the target.
        float x = getX() + step;
        boolean need = false;
        if (step < 0) {
            if (x > value) {
                need = true;
            }
            setX(need ? x : value);
        } else {
            if (x < value) {
                need = true;
            }
            setX(need ? x : value);
        }
        return !need;
    }

    public boolean fMoveYTo(float value, float step) {
        float y = getY() + step;
        boolean need = false;
        if (step < 0) {
            if (y > value) {
                need = true;
            }
            setY(need ? y : value);
        } else {
            if (y < value) {
                need = true;
            }
            setY(need ? y : value);
        }
        return !need;
    }

    /**
     * Converts the center target to a left-edge target using the unscaled width.
     */
    public boolean fMoveCenterXTo(float value, float step) {
        return fMoveXTo(value - getWidth() / 2, step);
    }

    public boolean fMoveCenterYTo(float value, float step) {
        return fMoveYTo(value - getHeight() / 2, step);
    }

    /**
     * Reads only the X scale but sets both axes, so a differing Y scale is overwritten on the
     * first call.
     */
    public boolean fScaleTo(float scale, float step) {
        float scaleZ = getScaleX() + step;
        boolean need = false;
        if (step < 0) {
            if (scaleZ > scale) {
                need = true;
            }
            setScale(need ? scaleZ : scale);
        } else {
            if (scaleZ < scale) {
                need = true;
            }
            setScale(need ? scaleZ : scale);
        }
        return !need;
    }

    public boolean fRotateTo(float rotation, float step) {
        float rotationZ = getRotation() + step;
        boolean need = false;
        if (step < 0) {
            if (rotationZ > rotation) {
                need = true;
            }
            setRotation(need ? rotationZ : rotation);
        } else {
            if (rotationZ < rotation) {
                need = true;
            }
            setRotation(need ? rotationZ : rotation);
        }
        return !need;
    }

    /**
     * Points the speed toward (x, y). Each sign flips unless it already points toward the target,
     * and when the offset on an axis is 0 that sign flips on every call. The axis with the larger
     * offset keeps its magnitude, and the other is scaled by the offset ratio. Example: speeds (5,
     * 5), center (0, 0), target (10, 5) give vX=10, vY=5 and speeds (5, 2.5). The ratio applies to
     * the current speed, so repeated calls shrink the minor axis further.
     */
    public void fChangeSpeedXYTo(float x, float y) {
        float vX = x - fGetCenterX(), vY = y - fGetCenterY();
        mSpeedX = vX * mSpeedX > 0 ? mSpeedX : -mSpeedX;
        mSpeedY = vY * mSpeedY > 0 ? mSpeedY : -mSpeedY;
        if (Math.abs(vX) > Math.abs(vY)) {
            if (vX != 0) {
                mSpeedY *= Math.abs(vY) / Math.abs(vX);
            }
        } else {
            if (vY != 0) {
                mSpeedX *= Math.abs(vX) / Math.abs(vY);
            }
        }
    }
}
