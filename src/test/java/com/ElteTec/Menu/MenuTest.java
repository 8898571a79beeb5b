/*
 * Drives the menu through the Phone harness by tapping the rendered buttons at their centres. The
 * two game buttons switch scenes, rate starts a store intent or falls back to the web page, and
 * exit finishes the activity. After each tap, a PlayCounter taken for the mButton sound must read
 * exactly one play.
 */
package com.ElteTec.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.ColorsAndShapes.PlayCounter;
import com.ElteTec.device.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's four buttons. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The store link for the app id, and the web page for the same id, which rate must open when
	 * the store link fails.
	 */
	private static final String MARKET = "market://details?id=com.ElteTec.ColorsAndShapes";
	private static final String WEB = "https://play.google.com/store/apps/details?id=com.ElteTec.ColorsAndShapes";

	private Phone mPhone;
	private PlayCounter mButtonSound;

	@Before
	public void setUp() {
		mPhone = new Phone().fStart();
		// Setup runs 2.5 s of game time, and every test relies on the menu being up by then.
		mPhone.fWait(2.5f);
		assertEquals(MainY.ScenesY.MENU, MainY.fGetCurrentScene());
		// The counter is taken after startup, so any earlier plays are not counted.
		mButtonSound = PlayCounter.fCount("mButton");
	}

	private void fTap(String image) {
		// Taps the first visible actor with this image; if none is shown, get(0) throws and the
		// test fails.
		Phone.Shown button = mPhone.fFind(image).get(0);
		mPhone.fTap(button.fCenterX(), button.fCenterY());
	}

	@Test
	public void theSwayingButtonsOpenTheTwoGames() {
		fTap("gfx/menu/2.png");
		assertEquals(MainY.ScenesY.CHOOSE_EXTRA, MainY.fGetCurrentScene());
		assertEquals(1, mButtonSound.mPlays);

		fTap("gfx/game_backs/but_back.png");
		assertEquals(MainY.ScenesY.MENU, MainY.fGetCurrentScene());
		// A fresh counter, so the back tap does not add to the play checked for the second game.
		mButtonSound = PlayCounter.fCount("mButton");
		fTap("gfx/menu/3.png");
		assertEquals(MainY.ScenesY.CHOOSE_CORRECT, MainY.fGetCurrentScene());
		assertEquals(1, mButtonSound.mPlays);
	}

	@Test
	public void rateOpensTheStorePageAndFallsBackToTheWebPage() {
		fTap("gfx/menu/rate.png");
		assertEquals(1, mButtonSound.mPlays);
		// Robolectric records started activities instead of opening them; the first one recorded
		// must carry the store URI.
		assertEquals(Uri.parse(MARKET), shadowOf(mPhone.mActivity).getNextStartedActivity().getData());

		// With no app for market: links, startActivity throws and the web page opens instead.
		shadowOf(mPhone.mActivity.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web intent gets a handler, so the store intent still finds no activity and
		// throws.
		shadowOf(mPhone.mActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
		fTap("gfx/menu/rate.png");
		assertEquals(Uri.parse(WEB), shadowOf(mPhone.mActivity).getNextStartedActivity().getData());
		// The fallback must leave the app running.
		assertFalse(mPhone.mActivity.isFinishing());
	}

	@Test
	public void exitEndsTheApp() {
		fTap("gfx/menu/exit.png");
		assertEquals(1, mButtonSound.mPlays);
		assertTrue(mPhone.mActivity.isFinishing());
	}
}
