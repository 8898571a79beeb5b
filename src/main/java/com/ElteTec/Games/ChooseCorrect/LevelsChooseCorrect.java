/*
 * Level table read by GameManager through ChooseCorrect.NUM_GAME_ON_MAP, which indexes LEVELS
 * directly and is advanced after each finished round. Each Level fixes the game kind, the number
 * of pots and mobs created per round, and a mob count.
 */
package com.ElteTec.Games.ChooseCorrect;

public class LevelsChooseCorrect{

    /**
     * Levels 0 to 3 use 2 pots and levels 4 to 8 use 3; every level sets the mob count to 15.
     */
    public static final Level[] LEVELS = {
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_SHAPES_AND_COLORS, 2, 15),     //0
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_COLORS, 2, 15),                //1
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_SHAPES, 2, 15),                //2
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_HATS, 2, 15),                  //3
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_SHAPES_AND_COLORS, 3, 15),     //4
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_COLORS, 3, 15),                //5
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_SHAPES, 3, 15),                //6
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_GLASSES, 3, 15),               //7
            new Level(Level.KindsOfChooseCorrectGame.CHANGE_HATS_AND_GLASSES, 3, 15)       //8
    };

    public static class Level {
        public final KindsOfChooseCorrectGame mKindsOfGame;
        public final int mCountOfPotsOnScene;
        /**
         * Copied by GameManager into mCountOfRemovingMobInLevel.
         */
        public final int mCountOfMobsOnInLevel;

        public Level(KindsOfChooseCorrectGame kindsOfGame, int countOfPotsOnScene, int countOfMobsOnInLevel) {
            mKindsOfGame = kindsOfGame;
            mCountOfPotsOnScene = countOfPotsOnScene;
            mCountOfMobsOnInLevel = countOfMobsOnInLevel;
        }

        public enum KindsOfChooseCorrectGame {
            CHANGE_SHAPES_AND_COLORS,
            CHANGE_SHAPES,
            CHANGE_COLORS,
            CHANGE_HATS,
            CHANGE_GLASSES,
            CHANGE_HATS_AND_GLASSES
        }
    }
}
