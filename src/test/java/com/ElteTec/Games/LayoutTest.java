/*
 * Checks layout data on the running app: every ChooseExtra mob slot lies on screen with no two
 * sharing a point, every ChooseCorrect pot sits in its own column with its mob above it, and the
 * map's point kinds line up with the games' level counts. Each loop writes the row or level into
 * the games' static NUM_GAME fields before reading positions, and leaves them set afterwards.
 */
package com.ElteTec.Games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ElteTec.Games.ChooseCorrect.ChooseCorrect;
import com.ElteTec.Games.ChooseCorrect.LevelsChooseCorrect;
import com.ElteTec.Games.ChooseCorrect.PositionsChooseCorrect;
import com.ElteTec.Games.ChooseExtra.ChooseExtraY;
import com.ElteTec.Games.ChooseExtra.LevelsChooseExtra;
import com.ElteTec.Games.ChooseExtra.PositionsChooseExtra;
import com.ElteTec.Map.MapY;
import com.ElteTec.Map.PointOnMapY.KindOfPoint;
import com.ElteTec.MyLib.SizeY;
import com.ElteTec.device.Phone;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The layouts the games and the map rest on. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

	@Before
	public void setUp() {
		// Launches the activity and runs 0.7 s of game time on the main looper before each test,
		// so positions are read from a started app.
		new Phone().fStart().fWait(0.7f);
	}

	@Test
	public void everyLevelGetsOneSlotOnScreenForEachMob() {
		for (int row = 0; row < LevelsChooseExtra.LEVELS.length; row++) {
			for (int level = 0; level < LevelsChooseExtra.LEVELS[row].length; level++) {
				ChooseExtraY.NUM_GAME_ON_MAP = row;
				ChooseExtraY.NUM_GAME_IN_LEVEL_GAME = level;
				// Keys are "x,y" strings, so two mobs on the same point make one entry; with count
				// 3 and two mobs at one point, size is 2 and the check below fails.
				Set<String> slots = new HashSet<>();
				int count = LevelsChooseExtra.LEVELS[row][level].mCountOfMobsOnScene;
				for (int mob = 0; mob < count; mob++) {
					float x = PositionsChooseExtra.fGetMobX(mob), y = PositionsChooseExtra.fGetMobY(mob);
					// Bounds are strict: a mob exactly at 0 or at the display width or height
					// fails.
					assertTrue(x > 0 && x < SizeY.DISPLAY_WIDTH && y > 0 && y < SizeY.DISPLAY_HEIGHT);
					slots.add(x + "," + y);
				}
				assertEquals(count, slots.size());
			}
		}
	}

	@Test
	public void potIndexMatchesItsDropColumnForTwoAndThreePots() {
		for (int level = 0; level < LevelsChooseCorrect.LEVELS.length; level++) {
			ChooseCorrect.NUM_GAME_ON_MAP = level;
			int pots = LevelsChooseCorrect.LEVELS[level].mCountOfPotsOnScene;
			for (int pot = 0; pot < pots; pot++) {
				float x = PositionsChooseCorrect.fGetPotX(pot);
				// Pot i of n must lie in the i-th of n equal columns; if DISPLAY_WIDTH were 900,
				// pot 1 of 3 would need 300 <= x < 600.
				assertTrue(x >= SizeY.DISPLAY_WIDTH * pot / pots && x < SizeY.DISPLAY_WIDTH * (pot + 1) / pots);
				// The mob for each pot must have a larger y, which is higher in the stage's y-up
				// coordinates.
				assertTrue(PositionsChooseCorrect.fGetMobY(pot) > PositionsChooseCorrect.fGetPotY(pot));
			}
		}
	}

	@Test
	public void theMapStartsHasAGameEveryFourPointsAndFinishesLast() {
		// Only the points are read here, so the map is built with null.
		MapY map = new MapY(null);
		int last = map.fGetPoints().length - 1;
		assertEquals(KindOfPoint.START, map.fGetPoints()[0].fGetKindOfPoint());
		assertEquals(KindOfPoint.FINISH, map.fGetPoints()[last].fGetKindOfPoint());
		for (int point = 1; point < last; point++) {
			// With 3 rows, last is 12: points 4 and 8 are GAME, 12 is FINISH and the rest are
			// POINT.
			assertEquals(point % 4 == 0 ? KindOfPoint.GAME : KindOfPoint.POINT, map.fGetPoints()[point].fGetKindOfPoint());
		}
		// Each map game sits on a GAME point, and the row after the last reaches FINISH.
		assertEquals(last, LevelsChooseExtra.LEVELS.length * 4);
		// Both games must have the same number of rows, since they share one map.
		assertEquals(last, LevelsChooseCorrect.LEVELS.length * 4);
	}
}
