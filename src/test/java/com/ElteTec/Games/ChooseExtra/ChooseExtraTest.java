/*
 * Robolectric tests play the Choose-Extra game through the Phone device: setUp resets the static
 * map position, waits past the preload and taps the menu's second button. Helpers poll frames
 * until every mob of the current round is in BLINKING, reading the round's size from
 * LevelsChooseExtra by the static map and round indexes, and split mobs into main kind 0 and
 * extras. Progress within a level is read from the left edge of the distance pawn image, which
 * moves right when a round ends.
 */
package com.ElteTec.Games.ChooseExtra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.Games.ChooseExtra.MobChooseExtra.MobChooseExtraState;
import com.ElteTec.Map.MapY;
import com.ElteTec.device.Phone;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Choose-Extra game, played by taps from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ChooseExtraTest {
	private static final String DISTANCE_PAWN = "gfx/game_backs/distance.png#pawn";

	private Phone mPhone;

	@Before
	public void setUp() {
		ChooseExtraY.NUM_GAME_ON_MAP = 0;
		mPhone = new Phone().fStart();
		mPhone.fWait(2.5f);
		Phone.Shown extraButton = mPhone.fFind("gfx/menu/2.png").get(0);
		mPhone.fTap(extraButton.fCenterX(), extraButton.fCenterY());
		assertEquals(MainY.ScenesY.CHOOSE_EXTRA, MainY.fGetCurrentScene());
	}

	/** The mobs on screen, once every mob of the round has arrived and waits. */
	private List<Phone.Shown> fWaitForMobs() {
		// Up to 400 frames; the expected count is reread each frame from the current static
		// indexes.
		for (int frame = 0; frame < 400; frame++) {
			List<Phone.Shown> mobs = new ArrayList<>();
			boolean waiting = true;
			for (Phone.Shown shown : mPhone.fScreen()) {
				if (shown.mActor instanceof MobChooseExtra) {
					mobs.add(shown);
					// A falling, sad or leaving mob is not BLINKING, so it keeps the loop going.
					waiting &= ((MobChooseExtra) shown.mActor).fGetState() == MobChooseExtraState.BLINKING;
				}
			}
			int count = LevelsChooseExtra.LEVELS[ChooseExtraY.NUM_GAME_ON_MAP][ChooseExtraY.NUM_GAME_IN_LEVEL_GAME].mCountOfMobsOnScene;
			// Both checks are needed: a mob still falling in fails the state check, and one mob
			// short fails the count.
			if (waiting && mobs.size() == count) {
				return mobs;
			}
			mPhone.fFrame();
		}
		throw new AssertionError("The mobs of the round never all arrived.");
	}

	private static List<Phone.Shown> fOfKind(List<Phone.Shown> mobs, boolean mainKind) {
		List<Phone.Shown> found = new ArrayList<>();
		for (Phone.Shown mob : mobs) {
			// Kind 0 is the main kind; every other kind counts as an extra.
			if ((((MobChooseExtra) mob.mActor).fGetKindOfMob() == 0) == mainKind) {
				found.add(mob);
			}
		}
		return found;
	}

	private float fDistancePawnX() {
		return mPhone.fFind(DISTANCE_PAWN).get(0).mLeft;
	}

	private void fTap(Phone.Shown shown) {
		mPhone.fTap(shown.fCenterX(), shown.fCenterY());
	}

	@Test
	public void tappingTheExtrasPlaysTheGameThroughTheMapToTheNextGame() {
		// Each round of level 0 is cleared by tapping all its extras; 2.5 seconds let the round
		// end and the next one begin falling in.
		int rounds = LevelsChooseExtra.LEVELS[0].length;
		for (int round = 0; round < rounds; round++) {
			assertEquals(round, ChooseExtraY.NUM_GAME_IN_LEVEL_GAME);
			for (Phone.Shown extra : fOfKind(fWaitForMobs(), false)) {
				fTap(extra);
			}
			mPhone.fWait(2.5f);
		}

		// The map is the root's last child.
		MapY map = (MapY) mPhone.fStage().getRoot().getChildren().peek();
		assertTrue(map.isVisible());
		assertEquals(1, ChooseExtraY.NUM_GAME_ON_MAP);
		// Four seconds for the pawn to hop and the next game to open.
		mPhone.fWait(4);

		// The pawn has hopped to the next game point, which opens the next game.
		assertEquals(MainY.ScenesY.CHOOSE_EXTRA, MainY.fGetCurrentScene());
		assertEquals(0, ChooseExtraY.NUM_GAME_IN_LEVEL_GAME);
		assertFalse(((MapY) mPhone.fStage().getRoot().getChildren().peek()).isVisible());
		assertEquals(1, ChooseExtraY.NUM_GAME_ON_MAP);
	}

	@Test
	public void onlyTappedExtrasEndARoundAndTheStudyHandShowsInTheFirstRoundOnly() {
		List<Phone.Shown> mobs = fWaitForMobs();
		// The study hand is shown once, in the first round.
		assertEquals(1, mPhone.fFind("gfx/hand.png").size());
		float pawnX = fDistancePawnX();

		// A tap on a main-kind mob makes it sad and leaves the round going.
		Phone.Shown main = fOfKind(mobs, true).get(0);
		fTap(main);
		assertEquals(MobChooseExtraState.SAD, ((MobChooseExtra) main.mActor).fGetState());
		// The sad frame is found as the mob's image with #0 replaced by #3.
		assertTrue(main.mActor.fGetTextureRegion().toString(), mPhone.fFind(main.mImage.replace("#0", "#3")).size() == 1);
		mPhone.fWait(2);
		// A sad main mob leaves the pawn where it was.
		assertEquals(pawnX, fDistancePawnX(), 0.5f);
		assertEquals(MobChooseExtraState.BLINKING, ((MobChooseExtra) main.mActor).fGetState());

		// The extra, tapped, takes the main kind's look, and the round ends.
		Phone.Shown extra = fOfKind(mobs, false).get(0);
		fTap(extra);
		// The tapped extra is now kind 0 and its study hand is gone.
		assertEquals(0, ((MobChooseExtra) extra.mActor).fGetKindOfMob());
		assertEquals(0, mPhone.fFind("gfx/hand.png").size());
		mPhone.fWait(2);
		assertTrue(fDistancePawnX() > pawnX);

		// Round 4 has two extras: with one left, the round goes on.
		for (int round = 1; round < 3; round++) {
			assertEquals(0, mPhone.fFind("gfx/hand.png").size());
			for (Phone.Shown each : fOfKind(fWaitForMobs(), false)) {
				fTap(each);
			}
			mPhone.fWait(2);
		}
		List<Phone.Shown> extras = fOfKind(fWaitForMobs(), false);
		assertEquals(2, extras.size());
		fTap(extras.get(0));
		// The pawn is read after the first of two extras is tapped; two seconds later it has not
		// moved and the round index is still 3.
		pawnX = fDistancePawnX();
		mPhone.fWait(2);
		assertEquals(pawnX, fDistancePawnX(), 0.5f);
		assertEquals(3, ChooseExtraY.NUM_GAME_IN_LEVEL_GAME);
	}

	@Test
	public void theMapButtonShowsTheMapAndItsBackHidesIt() {
		MapY map = (MapY) mPhone.fStage().getRoot().getChildren().peek();
		fTap(mPhone.fFind("gfx/game_backs/but_map.png").get(0));
		assertTrue(map.isVisible());
		assertTrue(map.mButtonBack.isVisible());
		// The map shows exactly one pawn image.
		assertEquals(1, mPhone.fFind("gfx/map/item.png").size());

		fTap(mPhone.fFind("gfx/game_backs/but_back.png").get(1));
		assertFalse(map.isVisible());
		assertEquals(MainY.ScenesY.CHOOSE_EXTRA, MainY.fGetCurrentScene());
	}
}
