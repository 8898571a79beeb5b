/*
 * Static table of choose-extra levels: nine sets, selected by ChooseExtraY.NUM_GAME_ON_MAP, each
 * holding seven or eight Level entries. Each Level pairs the kind of difference between mobs with
 * an array of mob counts per kind. Its constructor derives the number of kinds and the total
 * number of mobs from that array.
 */
package com.ElteTec.Games.ChooseExtra;

public class LevelsChooseExtra {
    /**
     * The count array is stored by reference, so changing it after construction would leave the
     * two derived fields out of date.
     */
    public static class Level {
        /**
         * Says which property the game varies between mob kinds: shapes and colours together,
         * shapes only, colours only or sizes only.
         */
        public enum KindsOfChooseExtraGame {
            CHANGE_SHAPES_AND_COLORS,
            CHANGE_SHAPES,
            CHANGE_COLORS,
            CHANGE_SIZES
        }

        public final KindsOfChooseExtraGame mKindsOfChooseExtraGame;
        /**
         * Equals the length of mCountsOfEachMob, so {4, 2} means two kinds.
         */
        public final int mKindsOfMobOnScene;
        /**
         * Entry i is how many mobs of kind i appear; in every table row the first entry is the
         * largest.
         */
        public final int[] mCountsOfEachMob;
        /**
         * Sum of the count array, for example {3, 2, 2} gives 7 mobs.
         */
        public final int mCountOfMobsOnScene;

        public Level(KindsOfChooseExtraGame kindsOfChooseExtraGame, int[] countsOfEachMob) {
            this.mKindsOfChooseExtraGame = kindsOfChooseExtraGame;
            this.mCountsOfEachMob = countsOfEachMob;
            // A null array throws NullPointerException here, before fGetCount is reached.
            this.mKindsOfMobOnScene = countsOfEachMob.length;

            // Worked example: {4, 1} gives 2 kinds and 5 mobs; {3, 2, 1} gives 3 kinds and 6 mobs.
            mCountOfMobsOnScene = fGetCount(countsOfEachMob);
        }

        /**
         * Adds every entry; an empty array gives 0.
         */
        private int fGetCount(int[] counts) {
            int count = 0;

            for (int i = 0; i < counts.length; i++) {
                count += counts[i];
            }

            return count;
        }
    }

    /**
     * Outer index is the set and inner index the level within it. Sets 0 to 3 use two mob kinds
     * over eight levels, with totals 3, 4, 5, 5, 6, 6, 7, 7; set 0 varies shapes and colours
     * together, and sets 1 to 3 vary one property each. Sets 4 to 7 repeat that pattern with three
     * kinds over seven levels, with totals 4, 5, 5, 6, 6, 7, 7. Set 8 reuses the three-kind counts
     * but changes the game kind from level to level.
     */
    public static final Level[][] LEVELS = new Level[][] {
            new Level[] {
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{3, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{4, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{3, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{5, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{4, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{5, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{4, 3})
            },
            new Level[] { //Цветов
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{3, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{4, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{3, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{5, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{4, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{5, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{4, 3})
            },
            new Level[] { //Фигур
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{3, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{4, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{3, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{5, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{4, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{5, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{4, 3})
            },
            new Level[] { //Размеров
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{3, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{4, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{3, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{5, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{4, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{5, 2}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{4, 3})
            },
            new Level[] {
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{2, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{3, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{2, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{4, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{3, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{4, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{3, 2, 2})
            },
            new Level[] { //Цветов
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{2, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{3, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{2, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{4, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{3, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{4, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{3, 2, 2})
            },
            new Level[] { //Фигур
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{2, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{3, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{2, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{4, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{3, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{4, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{3, 2, 2})
            },
            new Level[] { //Размеров
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{2, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{3, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{2, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{4, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{3, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{4, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{3, 2, 2})
            },
            new Level[] {
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{2, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES, new int[]{3, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{2, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{4, 1, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SHAPES_AND_COLORS, new int[]{3, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_COLORS, new int[]{4, 2, 1}),
                    new Level(Level.KindsOfChooseExtraGame.CHANGE_SIZES, new int[]{3, 2, 2})
            }
    };
}
