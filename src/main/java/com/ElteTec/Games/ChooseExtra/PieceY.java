/*
 * A short-lived particle that starts slightly jittered, flies in a random direction while slowing
 * down and fading, and removes itself once its speed reaches zero; it ignores touch and draws with
 * its own alpha.
 */
package com.ElteTec.Games.ChooseExtra;

import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class PieceY extends GameActorY {
    private float mSpeed;
    private float mDirectionX;
    private float mDirectionY;
    private float mAlpha;

    public PieceY(float centerX, float centerY, TextureRegion textureRegion) {
        super(centerX, centerY, textureRegion);

        mAlpha = 1f;
        // Speed falls by DISPLAY_HEIGHT per second from 5/7 of it, so the piece lives about 0.71 s
        // and its alpha, falling by 1 per second, is near 0.29 when it is removed.
        mSpeed = SizeY.DISPLAY_HEIGHT * 5 / 7;
        // Each axis gets its own random sign and magnitude, so the direction is not normalized.
        mDirectionX = (SizeY.fNextInt(5) % 2 == 0 ? -1 : 1) * SizeY.fNextFloat(0f, 1f);
        mDirectionY = (SizeY.fNextInt(5) % 2 == 0 ? -1 : 1) * SizeY.fNextFloat(0f, 1f);

        fSetCenterX(fGetCenterX() + (SizeY.fNextInt(5) % 2 == 0 ? -1 : 1) * SizeY.fNextInt(10));
        fSetCenterY(fGetCenterY() + (SizeY.fNextInt(5) % 2 == 0 ? -1 : 1) * SizeY.fNextInt(10));
        setTouchable(Touchable.disabled);
        setScale(SizeY.fNextFloat(0.5f, 0.7f));
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        mSpeed -= SizeY.DISPLAY_HEIGHT * delta;
        mAlpha -= delta;
        if (mAlpha < 0) {
            mAlpha = 0;
        }
        if (mSpeed > 0) {
            fSetCenterX(fGetCenterX() + mDirectionX * mSpeed * delta);
            fSetCenterY(fGetCenterY() + mDirectionY * mSpeed * delta);
        } else {
            remove();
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
        // Restoring alpha 1 keeps this fade from carrying over to actors drawn after this one.
        batch.setColor(color.r, color.g, color.b, 1);
    }
}
