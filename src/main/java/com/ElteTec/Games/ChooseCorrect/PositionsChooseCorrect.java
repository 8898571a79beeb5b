/*
 * Holds fixed screen points where the mobs and pots of the choose-correct scene are placed, with
 * one layout for two pots and one for three, and answers position lookups for the level being
 * played. The four arrays are built once, when the class is first loaded, as the display's
 * horizontal midpoint plus or minus offsets scaled through SizeY. The getters read the current
 * level's pot count from LevelsChooseCorrect.LEVELS at ChooseCorrect.NUM_GAME_ON_MAP, pick the
 * matching layout and return one coordinate of the entry at the given index.
 */
package com.ElteTec.Games.ChooseCorrect;

import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.math.Vector2;

public class PositionsChooseCorrect {
    /**
     * Three mob points ordered right, centre, left (offsets +0.22, -0.01, -0.25 of the width), set
     * higher on screen than the pots.
     */
    public static final Vector2[] POSITIONS_MOB_FOR_3 = new Vector2[] {
            new Vector2(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentPositionX(0.22f), SizeY.fGetCurrentPositionY(0.54f)),
            new Vector2(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentPositionX(0.01f), SizeY.fGetCurrentPositionY(0.51f)),
            new Vector2(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentPositionX(0.25f), SizeY.fGetCurrentPositionY(0.55f))
    };

    public static final Vector2[] POSITIONS_MOB_FOR_2 = new Vector2[] {
        new Vector2(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentPositionX(0.12f), SizeY.fGetCurrentPositionY(0.54f)),
        new Vector2(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentPositionX(0.15f), SizeY.fGetCurrentPositionY(0.55f))
    };

    /**
     * Pot points use the same horizontal offsets as the three-mob layout but in the opposite
     * order, left to right, all on one row at 0.14 of the height.
     */
    public static final Vector2[] POSITIONS_POT_FOR_3 = new Vector2[] {
            new Vector2(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentPositionX(0.25f), SizeY.fGetCurrentPositionY(0.14f)),
            new Vector2(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentPositionX(0.01f), SizeY.fGetCurrentPositionY(0.14f)),
            new Vector2(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentPositionX(0.22f), SizeY.fGetCurrentPositionY(0.14f))
    };

    public static final Vector2[] POSITIONS_POT_FOR_2 = new Vector2[] {
            new Vector2(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentPositionX(0.15f), SizeY.fGetCurrentPositionY(0.14f)),
            new Vector2(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentPositionX(0.12f), SizeY.fGetCurrentPositionY(0.14f))
    };

    /**
     * Any count other than 2 falls to the three-point layout, so a count of 1 or 4 still gets
     * three points. An index of 3 or more then throws ArrayIndexOutOfBoundsException.
     */
    private static Vector2[] fGetPositionsMobFor(int kindsOfPots) {
        Vector2[] vectors;
        switch (kindsOfPots) {
            case 2:
                vectors = POSITIONS_MOB_FOR_2;
                break;
            case 3:
            default:
                vectors = POSITIONS_MOB_FOR_3;
                break;
        }
        return vectors;
    }

    /**
     * Same selection as the mob version: 2 gives the two-point row, and every other value gives
     * the three-point row.
     */
    public static Vector2[] fGetPositionsPotFor(int kindsOfPots) {
        Vector2[] vectors;
        switch (kindsOfPots) {
            case 2:
                vectors = POSITIONS_POT_FOR_2;
                break;
            case 3:
            default:
                vectors = POSITIONS_POT_FOR_3;
                break;
        }
        return vectors;
    }

    /**
     * Index must be below the layout length, 2 or 3, and NUM_GAME_ON_MAP must be a valid index
     * into LevelsChooseCorrect.LEVELS.
     */
    public static float fGetMobX(int index) {
        return fGetPositionsMobFor(LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfPotsOnScene)[index].x;
    }

    public static float fGetMobY(int index) {
        return fGetPositionsMobFor(LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfPotsOnScene)[index].y;
    }

    public static float fGetPotX(int index) {
        return fGetPositionsPotFor(LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfPotsOnScene)[index].x;
    }

    public static float fGetPotY(int index) {
        return fGetPositionsPotFor(LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfPotsOnScene)[index].y;
    }
}
