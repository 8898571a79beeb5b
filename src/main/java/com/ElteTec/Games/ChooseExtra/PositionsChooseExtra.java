/*
 * Fixed screen positions for a round's mobs, one table for each mob count from 3 to 7. Each x is
 * the screen centre plus or minus a scaled fraction and each y is a scaled fraction, with the
 * slots right of centre listed first. fGetMobX and fGetMobY pick the table by the current level's
 * mCountOfMobsOnScene and index it by mob number.
 */
package com.ElteTec.Games.ChooseExtra;

import static com.ElteTec.Games.ChooseExtra.ChooseExtraY.NUM_GAME_IN_LEVEL_GAME;
import static com.ElteTec.Games.ChooseExtra.ChooseExtraY.NUM_GAME_ON_MAP;
import static com.ElteTec.Games.ChooseExtra.LevelsChooseExtra.LEVELS;
import static com.ElteTec.MyLib.SizeY.DISPLAY_WIDTH;
import static com.ElteTec.MyLib.SizeY.fGetCurrentPositionX;
import static com.ElteTec.MyLib.SizeY.fGetCurrentPositionY;

import com.badlogic.gdx.math.Vector2;

public class PositionsChooseExtra {
    /**
     * The tables are filled once when the class is initialised, so they use the SizeY values of
     * that moment and do not follow later changes.
     */
    public static final Vector2[] POSITIONS_MOB_FOR_7 = new Vector2[] {
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.28f), fGetCurrentPositionY(0.64f)),
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.30f), fGetCurrentPositionY(0.35f)),
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.09f), fGetCurrentPositionY(0.59f)),
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.04f), fGetCurrentPositionY(0.30f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.11f), fGetCurrentPositionY(0.52f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.30f), fGetCurrentPositionY(0.65f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.28f), fGetCurrentPositionY(0.32f))
    };

    public static final Vector2[] POSITIONS_MOB_FOR_6 = new Vector2[] {
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.25f), fGetCurrentPositionY(0.64f)),
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.26f), fGetCurrentPositionY(0.33f)),
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.02f), fGetCurrentPositionY(0.62f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.01f), fGetCurrentPositionY(0.30f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.27f), fGetCurrentPositionY(0.65f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.25f), fGetCurrentPositionY(0.32f)),
    };

    public static final Vector2[] POSITIONS_MOB_FOR_5 = new Vector2[] {
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.22f), fGetCurrentPositionY(0.62f)),
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.19f), fGetCurrentPositionY(0.30f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.01f), fGetCurrentPositionY(0.52f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.25f), fGetCurrentPositionY(0.65f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.23f),  fGetCurrentPositionY(0.32f))
    };

    /**
     * For 4 mobs, slot 2 sits left of centre at DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.15f)
     * with this table's largest y fraction, 0.65.
     */
    public static final Vector2[] POSITIONS_MOB_FOR_4 = new Vector2[] {
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.12f), fGetCurrentPositionY(0.62f)),
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.11f), fGetCurrentPositionY(0.30f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.15f), fGetCurrentPositionY(0.65f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.13f),  fGetCurrentPositionY(0.32f))
    };

    public static final Vector2[] POSITIONS_MOB_FOR_3 = new Vector2[] {
            new Vector2(DISPLAY_WIDTH / 2 + fGetCurrentPositionX(0.22f), fGetCurrentPositionY(0.54f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.01f), fGetCurrentPositionY(0.51f)),
            new Vector2(DISPLAY_WIDTH / 2 - fGetCurrentPositionX(0.25f), fGetCurrentPositionY(0.55f))
    };

    /**
     * Any count outside 3 to 6, including counts above 7, falls back to the 7-slot table.
     */
    private static Vector2[] fGetPositionsMobFor(int countOfMobsOnScene) {
        switch (countOfMobsOnScene) {
            case 3:
                return POSITIONS_MOB_FOR_3;

            case 4:
                return POSITIONS_MOB_FOR_4;

            case 5:
                return POSITIONS_MOB_FOR_5;

            case 6:
                return POSITIONS_MOB_FOR_6;

            default:
                return POSITIONS_MOB_FOR_7;
        }
    }

    /**
     * mobNumber must be below the chosen table's length: with 8 mobs on scene, number 7 lies past
     * the end of the 7-slot table and throws ArrayIndexOutOfBoundsException. The level is read
     * from the static indices at each call.
     */
    public static float fGetMobX(int mobNumber) {
        return fGetPositionsMobFor(LEVELS[NUM_GAME_ON_MAP][NUM_GAME_IN_LEVEL_GAME].mCountOfMobsOnScene)[mobNumber].x;
    }

    public static float fGetMobY(int mobNumber) {
        return fGetPositionsMobFor(LEVELS[NUM_GAME_ON_MAP][NUM_GAME_IN_LEVEL_GAME].mCountOfMobsOnScene)[mobNumber].y;
    }
}
