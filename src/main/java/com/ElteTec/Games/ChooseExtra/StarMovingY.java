/*
 * A star that drifts left or right while falling to a point 0.7 display heights below where it
 * started, fading by a fifth per second, and removes itself once fMoveYTo reports it has arrived.
 */
package com.ElteTec.Games.ChooseExtra;

import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class StarMovingY extends GameActorY {
    public final static int DIRECTION_LEFT = 0;
    public final static int DIRECTION_RIGHT = 1;

    private float mFinishY;
    private float mSpeedX;
    private float mSpeedY;
    private float mAlpha;

    public StarMovingY(float centerX, float centerY, TextureRegion textureRegion, int direction) {
        super(centerX, centerY, textureRegion);

        mFinishY = centerY - SizeY.DISPLAY_HEIGHT * 0.7f;
        mSpeedX = SizeY.fGetCurrentSize(50f) * (direction == DIRECTION_LEFT ? -1 : 1);
        mSpeedY = SizeY.fGetCurrentSize(-400f);
        setScale(SizeY.fNextFloat(0.5f, 0.7f));
        // Left stars start opaque and right ones at 0.8, so they reach zero alpha after 5 s and 4
        // s if still falling.
        mAlpha = direction == DIRECTION_LEFT ? 1 : 0.8f;
    }

    @Override
    public void act(float delta) {
        mAlpha -= delta / 5;
        if (mAlpha < 0) {
            mAlpha = 0;
        }
        this.moveBy(mSpeedX * delta, 0);
        if (this.fMoveYTo(mFinishY, mSpeedY * delta)) {
            this.remove();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, mAlpha);
        batch.draw(mTextureRegion, getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
        batch.setColor(color.r, color.g, color.b, 1);
    }
}
