/*
 * A path marker on the map. It is placed at the given position and gets one image child chosen by
 * its kind. Setting its state swaps that image between a passive and an active atlas region.
 */
package com.ElteTec.Map;

import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;

public class PointOnMapY extends GameGroupY
{
    private MapY mMapY;

    private KindOfPoint mKindOfPoint;

    public PointOnMapY(MapY mapY, KindOfPoint kindOfPoint, float x, float y)
    {
        setPosition(x, y);
        mMapY = mapY;
        mKindOfPoint = kindOfPoint;
        fAddPoint();
    }

    public KindOfPoint fGetKindOfPoint()
    {
        return mKindOfPoint;
    }

    /**
     * START gets no image. The finish image is offset from the point's position by amounts scaled
     * through SizeY.
     */
    private void fAddPoint()
    {
        switch (mKindOfPoint)
        {
            case START:
                break;
            case POINT:
                addActor(new GameActorY(0,0, mMapY.fGetTextureAtlasPoints().findRegion("point_p")));
                break;
            case GAME:
                addActor(new GameActorY(0,0, mMapY.fGetTextureAtlasPoints().findRegion("game_p")));
                break;
            case FINISH:
                addActor(new GameActorY(SizeY.fGetCurrentSize(30.0F), SizeY.fGetCurrentSize(70.0F), mMapY.fGetTextureAtlasPoints().findRegion("finish_p")));
                break;
        }
    }

    /**
     * Each visible kind swaps its single child, added in fAddPoint, between the "_a" and "_p"
     * regions. START is skipped because it has no child to read, and a null state changes nothing.
     */
    public void fSetState(StateOfPoint state)
    {
        if (state == StateOfPoint.ACTIVE)
        {
            switch (mKindOfPoint)
            {
                case START: break;
                case POINT:
                    ((GameActorY)getChildren().get(0)).fSetTextureRegion(mMapY.fGetTextureAtlasPoints().findRegion("point_a"));
                    break;
                case GAME:
                    ((GameActorY)getChildren().get(0)).fSetTextureRegion(mMapY.fGetTextureAtlasPoints().findRegion("game_a"));
                    break;
                case FINISH:
                    ((GameActorY)getChildren().get(0)).fSetTextureRegion(mMapY.fGetTextureAtlasPoints().findRegion("finish_a"));
                    break;
            }
        }
        else if (state == StateOfPoint.NOT_ACTIVE)
        {
            switch (mKindOfPoint)
            {
                case START: break;
                case POINT:
                    ((GameActorY)getChildren().get(0)).fSetTextureRegion(mMapY.fGetTextureAtlasPoints().findRegion("point_p"));
                    break;
                case GAME:
                    ((GameActorY)getChildren().get(0)).fSetTextureRegion(mMapY.fGetTextureAtlasPoints().findRegion("game_p"));
                    break;
                case FINISH:
                    ((GameActorY)getChildren().get(0)).fSetTextureRegion(mMapY.fGetTextureAtlasPoints().findRegion("finish_p"));
                    break;
            }
        }
    }

    /**
     * MapY assigns the kind from the point's index along the path. PawnY reads it on landing to
     * decide whether to stop, start a game or finish.
     */
    public enum KindOfPoint {START, POINT, GAME, FINISH}

    public enum StateOfPoint {NOT_ACTIVE, ACTIVE}
}
