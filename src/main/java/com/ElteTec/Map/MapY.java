/*
 * Builds the map screen as one group: a background, one marker for each entry of COORDINATES, a
 * pawn that hops along those markers, and a back button; the group starts hidden. The constructor
 * loads the points atlas first, because each PointOnMapY reads it when it is built. It also
 * creates the points before the PawnY, whose constructor reads fGetPoints(). Game code moves the
 * pawn through fMoveToNextGame, and the pawn sets mGameIsFinished, which changes what the back
 * button does.
 */
package com.ElteTec.Map;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameButtonY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MapY extends GameGroupY
{
    public GameButtonY mButtonBack;

    /**
     * PawnY sets this when it reaches the finish point. It switches the back button from returning
     * to handHolder to opening the menu.
     */
    public boolean mGameIsFinished;

    private PawnY mPawnY;

    private PointOnMapY[] mPoints;

    private TextureAtlas mTextureAtlasPoints;
    /**
     * Screen positions of the 37 path points in walking order, converted from design coordinates
     * by fGetPointX and fGetPointY. Index 0 becomes START and index 36 becomes FINISH. Every index
     * divisible by 4 in between (4, 8 … 32) becomes a GAME point.
     */
    public final int[][] COORDINATES =
    {
            {fGetPointX(266), fGetPointY(182)},
            {fGetPointX(363), fGetPointY(246)},
            {fGetPointX(458), fGetPointY(245)},
            {fGetPointX(533), fGetPointY(200)},
            {fGetPointX(598), fGetPointY(125)},
            {fGetPointX(712), fGetPointY(122)},
            {fGetPointX(821), fGetPointY(147)},
            {fGetPointX(937), fGetPointY(152)},
            {fGetPointX(1056), fGetPointY(137)},
            {fGetPointX(1115), fGetPointY(187)},
            {fGetPointX(1093), fGetPointY(239)},
            {fGetPointX(1009), fGetPointY(253)},
            {fGetPointX(899), fGetPointY(262)},
            {fGetPointX(837), fGetPointY(317)},
            {fGetPointX(816), fGetPointY(375)},
            {fGetPointX(796), fGetPointY(442)},
            {fGetPointX(714), fGetPointY(471)},
            {fGetPointX(621), fGetPointY(450)},
            {fGetPointX(558), fGetPointY(408)},
            {fGetPointX(489), fGetPointY(372)},
            {fGetPointX(397), fGetPointY(367)},
            {fGetPointX(337), fGetPointY(415)},
            {fGetPointX(312), fGetPointY(469)},
            {fGetPointX(320), fGetPointY(528)},
            {fGetPointX(377), fGetPointY(574)},
            {fGetPointX(463), fGetPointY(617)},
            {fGetPointX(553), fGetPointY(622)},
            {fGetPointX(633), fGetPointY(609)},
            {fGetPointX(733), fGetPointY(585)},
            {fGetPointX(832), fGetPointY(585)},
            {fGetPointX(913), fGetPointY(584)},
            {fGetPointX(990), fGetPointY(583)},
            {fGetPointX(1082), fGetPointY(559)},
            {fGetPointX(1151), fGetPointY(523)},
            {fGetPointX(1143), fGetPointY(469)},
            {fGetPointX(1073), fGetPointY(452)},
            {fGetPointX(966), fGetPointY(464)}
    };

    public MapY(final GameGroupY handHolder)
    {
        fCreateTextureAtlasPoints();
        fCreateActors();
        addActor(mButtonBack = new GameButtonY(SizeY.fGetCurrentSize(80.0F), SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(80.0F), "gfx/game_backs/but_back.png")
        {
            @Override
            protected void fTouchAction()
            {
                MainY.fGetSoundY().fPlayButton();
                // Before the finish, back hides the map and shows the group that opened it. After
                // the finish, it leaves for the menu.
                if (!mGameIsFinished)
                {
                    MapY.this.setVisible(false);
                    if (handHolder != null) handHolder.setVisible(true);
                }
                else
                {
                    MainY.fSetScreen(MainY.ScenesY.MENU);
                }
            }
        });
        // The map stays hidden until another group makes it visible.
        setVisible(false);
    }

    /**
     * Centres the design x on the screen middle: a design x of 711 lands exactly on DISPLAY_WIDTH
     * / 2, and smaller values fall to its left. Both terms are scaled by SizeY.fGetCurrentSize.
     */
    private static int fGetPointX(int x)
    {
        return SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(x) - SizeY.fGetCurrentSize(711.0F);
    }

    /**
     * Turns a design y counted down from the top into a y counted up from the bottom, so design y
     * 0 gives DISPLAY_HEIGHT.
     */
    private static int fGetPointY(int y)
    {
        return SizeY.DISPLAY_HEIGHT - SizeY.fGetCurrentSize(y);
    }

    public TextureAtlas fGetTextureAtlasPoints()
    {
        return mTextureAtlasPoints;
    }

    public PointOnMapY[] fGetPoints()
    {
        return mPoints;
    }

    private void fCreateTextureAtlasPoints()
    {
        mTextureAtlasPoints = MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/map/points.pack");
    }

    private void fCreateActors()
    {
        // Added first so that it is drawn under the points and the pawn, which are added after it.
        addActor(new GameActorY(SizeY.fGetCurrentPositionX(0.5F), SizeY.fGetCurrentPositionY(0.5F), "gfx/map/back.png"));
        fAddPointsOnMap();
        // Must come after fAddPointsOnMap, because the pawn reads the points array to place
        // itself.
        addActor(mPawnY = new PawnY(this));
    }

    private void fAddPointsOnMap()
    {
        mPoints = new PointOnMapY[COORDINATES.length];

        PointOnMapY point;
        for (int i = 0; i < COORDINATES.length; i++)
        {
            int[] coord =  COORDINATES[i];
            float x = coord[0];
            float y = coord[1];
            if (i == 0) point = new PointOnMapY(this, PointOnMapY.KindOfPoint.START, x, y);
            else if (i == COORDINATES.length - 1) point = new PointOnMapY(this, PointOnMapY.KindOfPoint.FINISH, x, y);
            else if (i % 4 == 0) point = new PointOnMapY(this, PointOnMapY.KindOfPoint.GAME, x, y);
            else point = new PointOnMapY(this, PointOnMapY.KindOfPoint.POINT, x, y);
            mPoints[i] = point;
            addActor(point);
        }
    }

    /**
     * Starts the pawn's hop to the next point. Once the pawn stands on the last point, the call
     * does nothing.
     */
    public void fMoveToNextGame()
    {
        mPawnY.fMoveNext();
    }
}
