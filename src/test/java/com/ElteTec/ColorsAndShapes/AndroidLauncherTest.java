/*
 * Robolectric tests start the launcher through the Phone test device and advance game time with
 * fWait. They check the full-screen GLSurfaceView, the ads started through LorsaNex, a consent
 * form shown only on the first launch, the preload music, the switch from PRELOAD to MENU, and the
 * back key on the preload screen.
 */
package com.ElteTec.ColorsAndShapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.WindowManager;

import com.ElteTec.device.Phone;
import com.badlogic.gdx.audio.Music;

import LorsaNex.LorsaNex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 and 2: the launch and the preload screen. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	/**
	 * Counts consent-form lines under the UMP tag; the log builds up over the whole test, so after
	 * the second launch the count must still be 1.
	 */
	private static long fConsentFormsShown() {
		return ShadowLog.getLogsForTag("UMP").stream().filter(item -> item.msg.startsWith("Consent form shown")).count();
	}

	@Test
	public void launchShowsTheGameAsksConsentOnceAndStartsTheAds() {
		Phone phone = new Phone().fStart();
		phone.fWait(1);

		assertTrue(phone.fGameView() instanceof GLSurfaceView);
		assertTrue((phone.mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(LorsaNex.getInstance().initialized());
		assertEquals(1, fConsentFormsShown());

		// Consent is kept on the device: the next launch loads the form but does not show it.
		new Phone().fStart().fWait(1);
		assertEquals(1, fConsentFormsShown());
	}

	@Test
	public void preloadStartsTheMusicAndOpensTheMenuAfterTwoSeconds() {
		Phone phone = new Phone().fStart();
		// No music object exists at the first frame; the preload creates it.
		assertNull(MainY.fGetMusicY());
		assertEquals(MainY.ScenesY.PRELOAD, MainY.fGetCurrentScene());

		phone.fWait(0.6f);
		Music music = MainY.fGetAssetManagerY().fGetMusic("sfx/music/game.ogg");
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		assertEquals(0.4f, music.getVolume(), 0.001f);

		// After 0.6 + 1.2 = 1.8 seconds the scene is still PRELOAD, and by 2.1 seconds it is MENU,
		// bracketing the two-second preload.
		phone.fWait(1.2f);
		assertEquals(MainY.ScenesY.PRELOAD, MainY.fGetCurrentScene());
		phone.fWait(0.3f);
		assertEquals(MainY.ScenesY.MENU, MainY.fGetCurrentScene());
	}

	@Test
	public void backOnThePreloadScreenEndsTheApp() {
		Phone phone = new Phone().fStart();
		assertFalse(phone.mActivity.isFinishing());

		// Back on the preload screen finishes the activity without switching scene.
		phone.fKeyBack();

		assertEquals(MainY.ScenesY.PRELOAD, MainY.fGetCurrentScene());
		assertTrue(phone.mActivity.isFinishing());
	}
}
