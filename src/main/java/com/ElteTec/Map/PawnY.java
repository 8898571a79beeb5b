/*
 * Drives the marker that walks the map path, as a small state machine that act advances each
 * frame. The constructor places the pawn on the point that matches the current scene's
 * NUM_GAME_ON_MAP and lights every point up to it. fMoveNext then hops it one point at a time,
 * passing through plain points until it lands on a GAME point, which reopens the game screen.
 * Landing on the FINISH point instead ends the map and loops a victory jump. While the pawn waits,
 * a tap on its image makes it hop in place.
 */
package com.ElteTec.Map;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.Games.ChooseCorrect.ChooseCorrect;
import com.ElteTec.Games.ChooseExtra.ChooseExtraY;
import com.ElteTec.MyLib.AnimationY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class PawnY extends GameGroupY
{
    /**
     * Length of one hop, used both for the move between points and for the up-and-down animation
     * of the image.
     */
    private static final float JUMP_TIME = 0.5f;
    private static final float JUMP_HEIGHT = SizeY.fGetCurrentSize(90.0F);

    private PointOnMapY mFinishPoint;
    private ItemY mItemY;

    private PointOnMapY mStartPoint;

    private MapPawnState mState;

    /**
     * Timer shared by START_LEVEL and WIN; each state resets it to 0 when it fires.
     */
    private float mTime;

    /**
     * Starts above 5 so that the win sound plays on the first victory hop.
     */
    private int mWinPlayCounter = 7;

    /**
     * Index of the point the pawn stands on, or the point it is leaving during a hop.
     */
    private int mNumOfStartPoint;

    private MapY mMapY;

    public PawnY(MapY mapY)
    {
        if (MainY.fGetCurrentScene() == MainY.ScenesY.CHOOSE_EXTRA)
        {
            // Each finished game moves the start four points on: a NUM_GAME_ON_MAP of 2 gives
            // index 8, the second GAME point. In any other scene the index stays 0. The result
            // must lie within the map's points.
            mNumOfStartPoint = ChooseExtraY.NUM_GAME_ON_MAP * 4;
        }
        else if (MainY.fGetCurrentScene() == MainY.ScenesY.CHOOSE_CORRECT)
        {
            mNumOfStartPoint = ChooseCorrect.NUM_GAME_ON_MAP * 4;
        }
        // Lights the start point and every earlier point, so points 0 to 8 in the example above.
        for (int i = 0; i < mNumOfStartPoint + 1; i++)
        {
            mapY.fGetPoints()[i].fSetState(PointOnMapY.StateOfPoint.ACTIVE);
        }
        setPosition(mapY.fGetPoints()[mNumOfStartPoint].fGetCenterX(), mapY.fGetPoints()[mNumOfStartPoint].fGetCenterY());
        fSetState(MapPawnState.WAIT);
        mMapY = mapY;
        fAddItemY();
    }

    public void fSetState(MapPawnState state)
    {
        mState = state;
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);

        switch (mState)
        {
            case WAIT:
                break;
            case JUMP_TO_NEXT_LEVEL:
                mItemY.mAnimationJumpY.fAnimationGo(delta);
                // Speed is the full segment length divided by JUMP_TIME, so each hop takes about
                // half a second whatever its length. The hop counts as done only when both axis
                // moves return true.
                boolean moveX = fMoveCenterXTo(mFinishPoint.fGetCenterX(), (mFinishPoint.fGetCenterX() - mStartPoint.fGetCenterX()) * delta / JUMP_TIME);
                boolean moveY = fMoveCenterYTo(mFinishPoint.fGetCenterY(), (mFinishPoint.fGetCenterY() - mStartPoint.fGetCenterY()) * delta / JUMP_TIME);
                if (moveX && moveY)
                {
                    mFinishPoint.fSetState(PointOnMapY.StateOfPoint.ACTIVE);
                    switch (mFinishPoint.fGetKindOfPoint())
                    {
                        case GAME:
                            MainY.fGetSoundY().fPlayPointGame();
                            fSetState(MapPawnState.START_LEVEL);
                            break;
                        // Plain points are not stops: the pawn hops straight on to the next point.
                        case POINT:
                            fSetState(MapPawnState.WAIT);
                            fMoveNext();
                            break;
                        case FINISH:
                            mMapY.mGameIsFinished = true;
                            mMapY.mButtonBack.setVisible(true);
                            if (MainY.fGetCurrentScene() == MainY.ScenesY.CHOOSE_EXTRA)
                            {
                                // Reset so that a pawn built later starts again at index 0.
                                ChooseExtraY.NUM_GAME_ON_MAP = 0;
                            }
                            else if (MainY.fGetCurrentScene() == MainY.ScenesY.CHOOSE_CORRECT)
                            {
                                ChooseCorrect.NUM_GAME_ON_MAP = 0;
                            }
                            fSetState(MapPawnState.WIN);
                            break;
                    }
                }
                break;
            case START_LEVEL:
                mTime += delta;
                // Waits 0.6 s so the landing can be seen, then sets the screen of the current
                // scene again.
                if (mTime > JUMP_TIME + .1f)
                {
                    mTime = 0;
                    if (MainY.fGetCurrentScene() == MainY.ScenesY.CHOOSE_EXTRA)
                    {
                        MainY.fSetScreen(MainY.ScenesY.CHOOSE_EXTRA);
                    }
                    else if (MainY.fGetCurrentScene() == MainY.ScenesY.CHOOSE_CORRECT)
                    {
                        MainY.fSetScreen(MainY.ScenesY.CHOOSE_CORRECT);
                    }
                }
                break;
            case JUMP:
                // When the animation reports it has ended, rewinds it and returns to WAIT so that
                // the next tap works.
                if (!mItemY.mAnimationJumpY.fAnimationGo(delta))
                {
                    mItemY.mAnimationJumpY.fSetAnimationTimeOn(0);
                    fSetState(MapPawnState.WAIT);
                }
                break;
            case WIN:
                // After each hop ends, waits 0.3 s, then rewinds to hop again. The counter plays
                // the win sound on the first hop (7 becomes 8), then on every sixth hop after that
                // (counting 1 up to 6).
                if (!mItemY.mAnimationJumpY.fAnimationGo(delta))
                {
                    mTime += delta;
                    if (mTime > 0.3f)
                    {
                        mTime = 0;
                        mItemY.mAnimationJumpY.fSetAnimationTimeOn(0);
                        MainY.fGetSoundY().fPlayJump();
                        mWinPlayCounter++;
                        if (mWinPlayCounter > 5)
                        {
                            mWinPlayCounter = 0;
                            MainY.fGetSoundY().fPlayWin();
                        }
                    }
                }
                break;
        }
    }

    private void fAddItemY()
    {
        addActor(mItemY = new ItemY(0f,0f, "gfx/map/item.png"));
    }

    public void fMoveNext()
    {
        // At the last point there is no next point, so the call does nothing.
        if (mNumOfStartPoint < mMapY.fGetPoints().length - 1)
        {
            mStartPoint = mMapY.fGetPoints()[mNumOfStartPoint];
            mFinishPoint = mMapY.fGetPoints()[mNumOfStartPoint + 1];
            // Rewinds the jump so that the image makes one arc from time 0 during the move.
            mItemY.mAnimationJumpY.fSetAnimationTimeOn(0);
            mNumOfStartPoint++;
            fSetState(MapPawnState.JUMP_TO_NEXT_LEVEL);
            MainY.fGetSoundY().fPlayJump();
        }
    }

    enum MapPawnState {WAIT, JUMP_TO_NEXT_LEVEL, START_LEVEL, JUMP, WIN}

    private class ItemY extends GameActorY
    {
        public AnimationY mAnimationJumpY;

        public ItemY(float x, float y, String atlasRegionString)
        {
            super(x, y, atlasRegionString);
            setY(0f);
            fCreateAnimation();
            fAddInputListener();
        }

        private void fCreateAnimation()
        {
            mAnimationJumpY = new AnimationY(this, JUMP_TIME, 1.0f, 0);
            // Keyframes raise the image from 0 to JUMP_HEIGHT at mid-hop and bring it back to 0 at
            // JUMP_TIME.
            mAnimationJumpY.fAddY(0f, 0f).fAddY(JUMP_TIME / 2, JUMP_HEIGHT).fAddY(JUMP_TIME, 0f);
        }

        private void fAddInputListener()
        {
            this.addListener(new InputListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {
                    // Taps start a hop only while the pawn is idle, so they cannot cut into a
                    // move, a level start or the win loop. Returning true keeps the touch for this
                    // actor.
                    if (mState == MapPawnState.WAIT)
                    {
                        MainY.fGetSoundY().fPlayJump();
                        fSetState(MapPawnState.JUMP);
                    }
                    return true;
                }
            });
        }
    }
}
