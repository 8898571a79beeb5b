/*
 * Shows progress through a level as a bar: a back strip, a line, a front frame and a pawn. The
 * constructor computes how far the pawn moves per step and places it at the left. Each
 * fAddNextStep moves the pawn one step, resizes the line to match, lowers the remaining count and
 * increments ChooseExtraY.NUM_GAME_IN_LEVEL_GAME. fIsFinished reports true once the count reaches
 * zero.
 */
package com.ElteTec.Games;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.Games.ChooseExtra.ChooseExtraY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameGroupY;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class DistanceY extends GameGroupY
{
    /**
     * Steps still to take; starts at pSteps and drops by one per fAddNextStep.
     */
    private int         mSteps;

    private float mManStep;

    private GameActorY mDistance;

    private GameActorY mDistanceMan;

    private GameActorY mDistanceLine;

    private GameActorY mDistanceLineBack;


    public DistanceY(float pX, float pY, int pSteps)
    {
        this.setPosition(pX, pY);

        this.mSteps = pSteps;

        this.fCreateActors();
        // The line's scale depends on the actors built just before; fSetStartAndStep then sets it
        // again after the pawn and line are placed.
        this.fSetScaleForLine();
        this.fSetStartAndStep(pSteps);
        final float SCALE = 1.15F;
        // Scales the whole group after layout, so the widths used above are unscaled.
        this.setScale(SCALE);
    }

    private void fCreateActors()
    {
        TextureAtlas textureAtlas = MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/game_backs/distance.pack");

        this.addActor(this.mDistanceLineBack = new GameActorY(0F, 0F, textureAtlas.findRegion("back")));
        this.mDistanceLineBack.setTouchable(Touchable.disabled);

        this.mDistanceLine = new GameActorY(0F, 0F, textureAtlas.findRegion("line"));
        this.setOriginX(this.getWidth());
        this.addActor(this.mDistanceLine);
        this.mDistanceLine.setTouchable(Touchable.disabled);

        this.addActor(this.mDistance = new GameActorY(0F, 0F, textureAtlas.findRegion("front")));
        this.mDistance.setTouchable(Touchable.disabled);

        this.addActor(this.mDistanceMan = new GameActorY(0F, 0F, textureAtlas.findRegion("pawn")));
        this.mDistanceMan.setTouchable(Touchable.disabled);
    }

    public void fSetStartAndStep(int pSteps)
    {
        // The pawn covers 72 percent of the frame width in pSteps - 1 moves; a width of 200 with 5
        // steps gives 144 / 4 = 36 per move, from x -82 to 62.
        this.mManStep = this.mDistance.getWidth() * 0.72F / (pSteps - 1);
        this.mDistanceMan.fSetCenterX(this.mDistance.getWidth() * -0.41F);

        this.mDistanceLine.setX(this.mDistance.getWidth() * -0.49F);

        this.fSetScaleForLine();
    }

    public void fAddNextStep()
    {
        this.mDistanceMan.fSetCenterX(this.mDistanceMan.fGetCenterX() + this.mManStep);
        this.fSetScaleForLine();

        this.mSteps--;
        // Increments a static counter held in another game's class, shared beyond this bar.
        ChooseExtraY.NUM_GAME_IN_LEVEL_GAME++;
    }

    private void fSetScaleForLine()
    {
        // Gap between the line's right edge and the pawn's right edge; e.g. line edge 2 and pawn
        // edge 30 give -28, so a 100-wide line gets scaleX 0.28.
        final float DISTANCE_WIDTH =
                (mDistanceLine.getX() + mDistanceLine.getWidth()) -
                        (mDistanceMan.getX() + mDistanceMan.getWidth());
        this.mDistanceLine.setScaleX(-DISTANCE_WIDTH / this.mDistanceLine.getWidth());
    }

    public boolean fIsFinished()
    {
        return this.mSteps <= 0;
    }

}
