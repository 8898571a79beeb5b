/*
 * Exercises MyLib against the started app: splitting a texture into a grid, frame and keyed
 * animation timing, screen replacement and resize, and the stepwise move, scale, rotate and
 * speed-aiming helpers. The star region comes from the app's asset manager, so each test needs the
 * app started by setUp.
 */
package com.ElteTec.MyLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ElteTec.device.Phone;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The MyLib helpers that no game calls, and the movement rules the games rest on. */
@RunWith(RobolectricTestRunner.class)
public class MyLibTest {
	private TextureRegion mStar;
	private Phone mPhone;

	@Before
	public void setUp() {
		mPhone = new Phone().fStart();
		mPhone.fWait(0.7f);
		// This region is available only after fStart has run the app.
		mStar = com.ElteTec.ColorsAndShapes.MainY.fGetAssetManagerY().fGetTextureRegion("gfx/mobs/star.png");
	}

	@Test
	public void aTiledImageSplitsIntoCellsThatTheFrameAnimationSteps() {
		TiledTextureRegionY tiled = new TiledTextureRegionY("gfx/mobs/star.png", 2, 2);
		// A 2 by 2 split gives 4 cells of 20 pixels each; cells are numbered row by row, so index
		// 3 is column 1, row 1 at (20, 20).
		assertEquals(4, tiled.fGetTextureRegionSize());
		assertEquals(20, tiled.fGetWidthItem());
		TextureRegion last = tiled.fGetTextureRegionByIndex(3);
		assertEquals(20, last.getRegionX());
		assertEquals(20, last.getRegionY());

		FrameAnimationY animation = new FrameAnimationY(tiled, 0.1f, Animation.PlayMode.LOOP);
		// At 0.1 s a frame with LOOP, 0.25 s gives frame 2, and 0.45 s gives frame 4, which wraps
		// to 0.
		assertSame(tiled.fGetTextureRegionByIndex(2), animation.fGetFrame(0.25f));
		assertSame(tiled.fGetTextureRegionByIndex(0), animation.fGetFrame(0.45f));
		// At 0.05 s a frame, 0.25 s gives frame 5, which wraps to 1.
		animation.fSetCurrentFrameDuration(0.05f);
		assertSame(tiled.fGetTextureRegionByIndex(1), animation.fGetFrame(0.25f));
	}

	@Test
	public void animationInterpolatesValuesAndStepsTextures() {
		GameActorY actor = new GameActorY(0, 0, mStar);
		TextureRegion other = new TextureRegion(mStar, 0, 0, 10, 10);
		AnimationY animation = new AnimationY(actor, 2, 1, AnimationY.ANCHOR_LEFT_BOTTOM);
		// X goes from 10 at time 0 to 30 at time 2, rotation from 0 to 90 over the first second,
		// and the texture switches at 1.
		animation.fAddX(0, 10).fAddX(2, 30).fAddRotation(0, 0).fAddRotation(1, 90)
				.fAddTextureRegion(0, mStar).fAddTextureRegion(1, other);
		float startX = actor.getX();
		animation.fPrepareAnimation();
		assertTrue(animation.fAnimationGo(0));
		// Position keys are offsets from the left edge that fPrepareAnimation recorded.
		assertEquals(startX + 10, actor.getX(), 0.001f);

		// fAnimationGo takes elapsed time, so time is now 0.5: X is 10 + 20 * 0.5 / 2 = 15 and
		// rotation is 45.
		assertTrue(animation.fAnimationGo(0.5f));
		assertEquals(startX + 15, actor.getX(), 0.001f);
		assertEquals(45, actor.getRotation(), 0.001f);
		assertSame(mStar, actor.fGetTextureRegion());

		// Time 1.1 is past the last rotation and texture keys, so both hold their final values.
		assertTrue(animation.fAnimationGo(0.6f));
		assertSame(other, actor.fGetTextureRegion());
		assertEquals(90, actor.getRotation(), 0.001f);

		// Time reaches 2.0, the end, so it returns false with X on its last key.
		assertFalse(animation.fAnimationGo(0.9f));
		assertEquals(startX + 30, actor.getX(), 0.001f);
	}

	@Test
	public void aReplacedScreenIsReleasedAndAResizeReachesTheStage() {
		// Waits until the menu is up before tapping its button.
		mPhone.fWait(2);
		GameScreenY menu = (GameScreenY) ((Game) Gdx.app.getApplicationListener()).getScreen();
		Phone.Shown button = mPhone.fFind("gfx/menu/2.png").get(0);
		mPhone.fTap(button.fCenterX(), button.fCenterY());
		mPhone.fWait(0.1f);
		GameScreenY game = (GameScreenY) ((Game) Gdx.app.getApplicationListener()).getScreen();
		assertNotSame(menu, game);
		// The replaced menu's stage must be emptied, while the new screen's stage must hold
		// actors.
		assertEquals(0, menu.mStage.getActors().size);
		assertTrue(game.mStage.getActors().size > 0);

		Gdx.app.getApplicationListener().resize(700, 400);
		assertEquals(700, game.mStage.getViewport().getScreenWidth());
		// A resize to 700 by 400 gives the viewport 700 pixels and centres the camera at 350.
		assertEquals(350, game.mStage.getCamera().position.x, 0);
	}

	@Test
	public void movesArriveOnTheTargetAndSpeedsAimStraightAtIt() {
		GameActorY actor = new GameActorY(0, 0, mStar);
		GameGroupY group = new GameGroupY();
		actor.setPosition(95, 0);
		group.setPosition(95, 0);
		// From 95, a step of 10 reaches 105 without arriving; the next step would reach 115 but
		// stops on 110 and returns true.
		assertFalse(actor.fMoveXTo(110, 10));
		assertFalse(group.fMoveXTo(110, 10));
		assertTrue(actor.fMoveXTo(110, 10));
		assertTrue(group.fMoveXTo(110, 10));
		assertEquals(110, actor.getX(), 0);
		assertEquals(110, group.getX(), 0);
		// A single step of -10 from 0 would pass -5, so it stops there.
		assertTrue(actor.fMoveYTo(-5, -10));
		assertTrue(group.fMoveYTo(-5, -10));
		assertEquals(-5, group.getY(), 0);

		// Scale starts at 1: one step of -0.3 gives 0.7, and the next would give 0.4 but stops at
		// 0.5.
		assertFalse(actor.fScaleTo(0.5f, -0.3f));
		assertTrue(actor.fScaleTo(0.5f, -0.3f));
		assertEquals(0.5f, actor.getScaleY(), 0);
		assertTrue(group.fRotateTo(3, 5));
		assertEquals(3, group.getRotation(), 0);

		// Speeds turn toward the target and the shorter axis slows so the path is straight.
		group.setPosition(0, 0);
		group.fSetSpeedXY(-4, 4);
		// The target (40, -10) from (0, 0) is mostly along x, so speedX keeps size 4 toward it and
		// speedY scales to 4 * -10 / 40 = -1.
		group.fChangeSpeedXYTo(40, -10);
		assertEquals(4, group.mSpeedX, 0.001f);
		assertEquals(-1, group.mSpeedY, 0.001f);
		actor.setPosition(0, 0);
		actor.fSetSpeedXY(4, 4);
		// The offset from the actor's centre is (-10, +40), so y leads: speedY stays 4 and speedX
		// becomes 4 * -10 / 40 = -1.
		actor.fChangeSpeedXYTo(actor.fGetCenterX() - 10, actor.fGetCenterY() + 40);
		assertEquals(-1, actor.mSpeedX, 0.001f);
		assertEquals(4, actor.mSpeedY, 0.001f);
	}
}
