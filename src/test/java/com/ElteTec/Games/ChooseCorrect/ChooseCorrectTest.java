/*
 * Robolectric tests play the Choose-Correct game through the Phone device: the menu's third button
 * opens the level held in the static ChooseCorrect.NUM_GAME_ON_MAP, mobs are dragged into pots in
 * screen coordinates, and sound plays are counted with PlayCounter. Helpers look for actors among
 * the stage root's direct children and poll frame by frame for a mob waiting in its slot. The
 * level number is static and outlives a single test, so setUp resets it before the phone starts,
 * and fOpenLevel sets it before the tap.
 */
package com.ElteTec.Games.ChooseCorrect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.ColorsAndShapes.PlayCounter;
import com.ElteTec.Map.MapY;
import com.ElteTec.Map.PointOnMapY;
import com.ElteTec.device.Phone;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Choose-Correct game and its map, played by drags from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCorrectTest {
	private Phone mPhone;

	@Before
	public void setUp() {
		ChooseCorrect.NUM_GAME_ON_MAP = 0;
		mPhone = new Phone().fStart();
		// 2.5 seconds covers the two-second preload, so the menu is up.
		mPhone.fWait(2.5f);
	}

	private void fOpenLevel(int level) {
		// Set before the tap so the scene that the tap opens starts on this level.
		ChooseCorrect.NUM_GAME_ON_MAP = level;
		Phone.Shown button = mPhone.fFind("gfx/menu/3.png").get(0);
		mPhone.fTap(button.fCenterX(), button.fCenterY());
		assertEquals(MainY.ScenesY.CHOOSE_CORRECT, MainY.fGetCurrentScene());
		mPhone.fWait(2);
	}

	/**
	 * Searches only the root's direct children and returns the first match, or null when none is
	 * attached there.
	 */
	private <T extends Actor> T fFindActor(Class<T> type) {
		for (Actor actor : mPhone.fStage().getRoot().getChildren()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		return null;
	}

	private GameManager fManager() {
		return fFindActor(GameManager.class);
	}

	/**
	 * Gives the manager up to 200 frames to hold a mob in BLINKING, the state a mob takes once it
	 * has reached its slot, and fails otherwise.
	 */
	private MobChooseCorrect fWaitingMob() {
		for (int frame = 0; frame < 200; frame++) {
			for (Actor actor : fManager().getChildren()) {
				if (actor instanceof MobChooseCorrect
						&& ((MobChooseCorrect) actor).fGetState() == MobChooseCorrect.MobChooseCorrectState.BLINKING) {
					return (MobChooseCorrect) actor;
				}
			}
			mPhone.fFrame();
		}
		throw new AssertionError("No mob waits in its slot.");
	}

	/** Drags the mob by its middle to the given stage point and lets it fly. */
	private void fDrag(MobChooseCorrect mob, float stageX, float stageY) {
		// Stage y grows upward and touch y grows downward, so both y values are flipped against
		// the screen height.
		int height = Gdx.graphics.getHeight();
		mPhone.fDrag(mob.getX(), height - mob.getY(), stageX, height - stageY);
	}

	private void fDropInPot(MobChooseCorrect mob, int pot) {
		// A finger lands near the pot's middle, not on its exact pixel.
		Pot target = fManager().fGetPots()[pot];
		fDrag(mob, target.fGetCenterX() + 20, target.fGetCenterY());
		// 1.5 seconds lets the mob fly to the pot and be handled before the caller checks
		// mRemoved.
		mPhone.fWait(1.5f);
	}

	/**
	 * Allows up to 120 frames and returns the condition's final value, so callers assert on it.
	 */
	private boolean fWaitUntil(java.util.function.BooleanSupplier condition) {
		for (int frame = 0; frame < 120 && !condition.getAsBoolean(); frame++) {
			mPhone.fFrame();
		}
		return condition.getAsBoolean();
	}

	/**
	 * The hint hand's holder is the root's last child.
	 */
	private Group fHandHolder() {
		return (Group) mPhone.fStage().getRoot().getChildren().peek();
	}

	private MapY fMap() {
		return fFindActor(MapY.class);
	}

	/**
	 * A MobFromPot among the manager's children marks the pots throwing mobs, which fPlayLevel
	 * expects only after the last drop.
	 */
	private boolean fPotsThrowMobs() {
		for (Actor actor : fManager().getChildren()) {
			if (actor instanceof MobFromPot) {
				return true;
			}
		}
		return false;
	}

	/** Drops every mob into its own pot, the two first mobs first, until the level ends. */
	private void fPlayLevel() {
		// Installed before the first drop so the win sound of the whole level is counted.
		PlayCounter win = PlayCounter.fCount("mWin");
		// The drop count is the level's mob count plus one; on level 0 these are the drops behind
		// the 16 right sounds the first test expects, one per drop.
		int drops = LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfMobsOnInLevel + 1;
		for (int drop = 0; drop < drops; drop++) {
			assertFalse(fPotsThrowMobs());
			MobChooseCorrect[] first = fManager().mMobsOnStartForStudy;
			// The first drops use the study mobs in order, so the hint hand follows them; later
			// drops take whichever mob waits in its slot.
			MobChooseCorrect mob = drop < first.length ? first[drop] : fWaitingMob();
			// A mob's kind is also the index of its matching pot.
			fDropInPot(mob, mob.fGetKindOfMob());
			assertTrue(mob.mRemoved);
			// The win sound must stay silent until the last drop and play once then.
			assertEquals(drop == drops - 1 ? 1 : 0, win.mPlays);
		}
		assertTrue(fPotsThrowMobs());
	}

	@Test
	public void aWholeLevelOfRightDropsLeadsThroughTheMapToTheNextLevel() {
		fOpenLevel(0);
		PlayCounter right = PlayCounter.fCount("mRight");
		assertTrue(fHandHolder().getChildren().first() instanceof HandHelpCorrectY);

		fPlayLevel();
		assertEquals(16, right.mPlays);
		// The hint hand followed the first mobs and left with them.
		assertEquals(0, fHandHolder().getChildren().size);

		// By 4.5 seconds the map is up and the level number has already moved on; 4 more seconds
		// let the next level open with the map hidden.
		mPhone.fWait(4.5f);
		assertTrue(fMap().isVisible());
		assertEquals(1, ChooseCorrect.NUM_GAME_ON_MAP);
		mPhone.fWait(4);
		assertEquals(MainY.ScenesY.CHOOSE_CORRECT, MainY.fGetCurrentScene());
		assertFalse(fMap().isVisible());
		assertEquals(1, ChooseCorrect.NUM_GAME_ON_MAP);
	}

	@Test
	public void aWrongPotShakesAndSendsTheMobBackAsDoesAHighDrop() {
		fOpenLevel(0);
		PlayCounter right = PlayCounter.fCount("mRight");
		MobChooseCorrect mob = fWaitingMob();
		float slotX = mob.getX(), slotY = mob.getY();
		// With two pots, 1 - kind is the index of the other pot.
		Pot wrong = fManager().fGetPots()[1 - mob.fGetKindOfMob()];

		PlayCounter drop = PlayCounter.fCount("mDrop");
		fDrag(mob, wrong.fGetCenterX() + 20, wrong.fGetCenterY());
		// A rejected drop shows as the wrong pot rotating.
		assertTrue(fWaitUntil(() -> wrong.getRotation() != 0));
		assertTrue(mPhone.fScreen().stream().anyMatch(shown -> shown.mActor.getParent() == mob && shown.mImage.endsWith("#3")));
		assertEquals(1, drop.mPlays);
		mPhone.fWait(2);
		assertEquals(MobChooseCorrect.MobChooseCorrectState.BLINKING, mob.fGetState());
		// The mob is back in BLINKING within one unit of the slot it was dragged from.
		assertEquals(slotX, mob.getX(), 1);
		assertEquals(slotY, mob.getY(), 1);

		// Dropped high above the pots, the mob only goes back to its slot.
		fDrag(mob, slotX + 100, slotY + 100);
		mPhone.fWait(1.5f);
		assertEquals(MobChooseCorrect.MobChooseCorrectState.BLINKING, mob.fGetState());
		assertEquals(slotX, mob.getX(), 1);
		assertEquals(0, right.mPlays);
		assertFalse(mob.mRemoved);
	}

	@Test
	public void withThreePotsTheDropColumnPicksThePot() {
		fOpenLevel(4);
		assertEquals(3, fManager().fGetPots().length);
		for (int pot = 0; pot < 3; pot++) {
			Pot target = fManager().fGetPots()[pot];
			MobChooseCorrect mob = fWaitingMob();
			// Dropped anywhere low in the pot's third of the screen, the mob flies into that pot.
			fDrag(mob, Gdx.graphics.getWidth() * (pot + 0.5f) / 3, target.fGetCenterY());
			mPhone.fWait(1.5f);
			// Only a mob whose kind matches the column's pot is removed; any other is sent back.
			assertEquals(mob.fGetKindOfMob() == pot, mob.mRemoved);
			// The extra second lets a sent-back or new mob settle before the next fWaitingMob.
			mPhone.fWait(1);
		}
	}

	@Test
	public void attributeLevelsDressTheMobs() {
		// Each pair is a level number and an image path prefix that must be on screen in that
		// level.
		String[][] attributes = {{"3", "gfx/attributes/hats/"}, {"7", "gfx/attributes/glasses/"}, {"8", "gfx/attributes/"}};
		for (String[] level : attributes) {
			fOpenLevel(Integer.parseInt(level[0]));
			assertTrue(level[0], mPhone.fScreen().stream().anyMatch(shown -> shown.mImage.startsWith(level[1])));
			Phone.Shown back = mPhone.fFind("gfx/game_backs/but_back.png").get(0);
			// The game screen's back button is tapped before the next fOpenLevel taps menu button
			// 3 again.
			mPhone.fTap(back.fCenterX(), back.fCenterY());
		}
	}

	@Test
	public void theMapShowsHidesAndAfterTheLastLevelLeadsToTheMenu() {
		// Level 8 is opened so that winning it moves the pawn on to FINISH.
		fOpenLevel(8);
		Phone.Shown mapButton = mPhone.fFind("gfx/game_backs/but_map.png").get(0);
		mPhone.fTap(mapButton.fCenterX(), mapButton.fCenterY());
		assertTrue(fMap().isVisible());
		assertTrue(fMap().mButtonBack.isVisible());
		assertFalse(fHandHolder().isVisible());

		// A tap on the waiting pawn makes it jump and come back.
		Phone.Shown pawn = mPhone.fFind("gfx/map/item.png").get(0);
		mPhone.fTap(pawn.fCenterX(), pawn.fCenterY());
		mPhone.fWait(0.2f);
		assertTrue(mPhone.fFind("gfx/map/item.png").get(0).mTop < pawn.mTop - 10);
		mPhone.fWait(1);
		assertEquals(pawn.mTop, mPhone.fFind("gfx/map/item.png").get(0).mTop, 1);

		// The second back button found is the map's own one, which hides the map and leaves the
		// game running.
		Phone.Shown back = mPhone.fFind("gfx/game_backs/but_back.png").get(1);
		mPhone.fTap(back.fCenterX(), back.fCenterY());
		assertFalse(fMap().isVisible());
		assertTrue(fHandHolder().isVisible());
		assertEquals(MainY.ScenesY.CHOOSE_CORRECT, MainY.fGetCurrentScene());

		fPlayLevel();
		// Installed after the level is won, so only plays during the map sequence are counted.
		PlayCounter win = PlayCounter.fCount("mWin");
		PlayCounter jump = PlayCounter.fCount("mJump");
		// Ten seconds let the pawn make its hops to FINISH and keep hopping after that.
		mPhone.fWait(10);
		// The pawn reached FINISH: it keeps hopping with the win sound and the count starts again.
		assertTrue(fMap().mGameIsFinished);
		assertEquals(PointOnMapY.KindOfPoint.FINISH, fMap().fGetPoints()[fMap().fGetPoints().length - 1].fGetKindOfPoint());
		// The level number has wrapped back to 0 after the last level.
		assertEquals(0, ChooseCorrect.NUM_GAME_ON_MAP);
		assertTrue(win.mPlays >= 1);
		// Four hops lead from the last game point to FINISH; the pawn hops on after that.
		assertTrue(jump.mPlays > 4);
		back = mPhone.fFind("gfx/game_backs/but_back.png").get(1);
		mPhone.fTap(back.fCenterX(), back.fCenterY());
		assertEquals(MainY.ScenesY.MENU, MainY.fGetCurrentScene());
	}
}
