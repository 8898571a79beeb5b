/*
 * Draws a layer of background images that drift along y toward DISPLAY_HEIGHT while swinging from
 * side to side. The constructor loads an atlas chosen by the back number and places one image per
 * column at evenly spaced heights. act then adds another image every 3.5 seconds. Each new image
 * takes a random free column from mBusyPositions, so images spread across the width; once every
 * column is taken, all flags are cleared and columns are reused.
 */
package com.ElteTec.Games;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BackMovingImagesY extends GameGroupY
{

    private float       mTime;

    private TextureAtlas mBackImages;

    /**
     * One flag per column of width DISPLAY_WIDTH / 6, set when an image is placed there; flags are
     * not cleared when an image is removed, only all together once every column is taken.
     */
    private boolean[] mBusyPositions = new boolean[6];

    public BackMovingImagesY(float pX, float pY, int pNumForBack)
    {
        this.setPosition(pX, pY);

        this.mBackImages = MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/game_backs/" +
                String.valueOf(pNumForBack) + "/back_images.pack");

        this.fAddBackImageOnStart();
    }

    @Override
    public void act(float pDelta)
    {
        super.act(pDelta);
        this.mTime += pDelta;
        final float TIME_CREATE = 3.5F;
        if ( this.mTime > TIME_CREATE )
        {
            // Reset to zero rather than reduced by 3.5, so any time past the threshold is dropped.
            this.mTime = 0F;
            final float BACK_MOVING_IMAGES_SPEED = -0.05F;
            this.fAddBackImage(SizeY.fGetCurrentPositionY(BACK_MOVING_IMAGES_SPEED));
        }
    }

    private void fAddBackImageOnStart()
    {
        // Integer division; with a height of 1200 the six starting images sit at y 0, 200, 400,
        // 600, 800 and 1000.
        final int STEP = SizeY.DISPLAY_HEIGHT / this.mBusyPositions.length;
        for ( int i = 0; i < this.mBusyPositions.length; i++ )
        {
            this.fAddBackImage(STEP * i);
        }
    }

    private int fGetNumField()
    {
        // The scan starts one past a random index and wraps, so the start index is checked last;
        // with START_INDEX 5 it checks 0 to 5 and returns -1 only if all are busy.
        final int START_INDEX = SizeY.fNextInt(this.mBusyPositions.length);
        int i = START_INDEX;
        do
        {
            i++;
            i %= this.mBusyPositions.length;
            if ( !this.mBusyPositions[i] )
            {
                this.mBusyPositions[i] = true;
                return i;
            }

        } while ( i != START_INDEX );
        return -1;
    }

    private class BackImageY extends GameActorY
    {
        private float mStartCenterX;

        private float mSpeedX;

        private float mSpeedY;

        private float mRadius;

        public BackImageY(float pX, float pY, TextureRegion pTextureRegion)
        {
            super(pX, pY, pTextureRegion);
            this.fSetData();
        }

        @Override
        public void act(float pDelta)
        {
            super.act(pDelta);
            // When the call returns true, speed and radius both flip sign, so the next target lies
            // the same distance on the other side of the starting center.
            if ( this.fMoveCenterXTo(this.mStartCenterX + this.mRadius, this.mSpeedX * pDelta) )
            {
                this.mSpeedX *= -1F;
                this.mRadius *= -1F;
            }

            // The image removes itself from the group when fMoveYTo returns true.
            if ( this.fMoveYTo(SizeY.DISPLAY_HEIGHT, this.mSpeedY * pDelta) )
                this.remove();
        }

        private void fSetData()
        {
            this.mStartCenterX = this.fGetCenterX();
            final float MIN_SPEED = 0.01F;
            final float MAX_SPEED = 0.02F;
            // Horizontal speed is 1 to 2 percent of the display width and vertical speed 5 percent
            // of the height, each scaled by pDelta in act.
            this.mSpeedX = SizeY.DISPLAY_WIDTH * SizeY.fNextFloat(MIN_SPEED, MAX_SPEED);
            final float SPEED_Y = 0.05F;
            this.mSpeedY = SizeY.DISPLAY_HEIGHT * SPEED_Y;
            this.mRadius = SizeY.DISPLAY_WIDTH * 0.05F;
        }
    }

    private void fAddBackImage(float pY)
    {
        int numField = this.fGetNumField();
        // All columns are taken, so the flags are cleared; the second lookup then always finds a
        // free column.
        if ( numField == -1 )
        {
            for ( int i = 0; i < this.mBusyPositions.length; i++ )
            {
                this.mBusyPositions[i] = false;
            }
            numField = this.fGetNumField();
        }
        final String NAME_REGION = String.valueOf(SizeY.fNextInt(7));
        // Column bounds follow from the column index; with a width of 1200, column 2 gives START_X
        // 400 and an x picked by SizeY.fNextInt between 400 and 600.
        final int START_X = SizeY.DISPLAY_WIDTH / this.mBusyPositions.length * numField;
        final float ACTOR_X = SizeY.fNextInt(START_X, START_X + (SizeY.DISPLAY_WIDTH / this.mBusyPositions.length));

        this.addActor( new BackImageY(ACTOR_X, pY, this.mBackImages.findRegion(NAME_REGION)) );

    }
}
