/*
 * Robolectric tests drive the ad layer two ways: through the launcher activity and the LorsaNex
 * singleton, and directly through providers that AdsProviderFactory builds for bare activities. Ad
 * callbacks run only as the main looper is idled with fIdle. Banners are found as AdView children
 * of the content view, and loads and shows are counted from log lines under the AdMobAdsProvider
 * tag. Loads are made to fail by clearing the active network on the shadow ConnectivityManager.
 * The retry test sleeps 31 real seconds before idling the looper, so it takes that long to run.
 */
package LorsaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.ElteTec.ColorsAndShapes.AndroidLauncher;
import com.ElteTec.Games.ChooseCorrect.PositionsChooseCorrect;
import com.ElteTec.device.Phone;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 7 and 8: the game's bridge to the ads, and the ads library. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Runs each main-looper task that falls due within the next millis of the shadow clock, which
	 * is how posted SDK callbacks get to run.
	 */
	private static void fIdle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Only direct AdView children of android.R.id.content are collected, so the counts below
	 * assume providers add each banner straight to that frame.
	 */
	private static List<AdView> fBanners(Activity activity) {
		List<AdView> banners = new ArrayList<>();
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdView) {
				banners.add((AdView) content.getChildAt(i));
			}
		}
		return banners;
	}

	/**
	 * Matches whole messages under the provider's tag; ShadowLog keeps every entry of the test, so
	 * counts are cumulative across all calls so far.
	 */
	private static long fLogs(String message) {
		return ShadowLog.getLogsForTag("AdMobAdsProvider").stream().filter(item -> item.msg.equals(message)).count();
	}

	/**
	 * Builds and starts a provider as LorsaNex.initialize does but without its catch, so an
	 * exception from initialize fails the test instead of being swallowed.
	 */
	private static AdsProvider fProvider(Activity activity) throws Exception {
		AdsProvider provider = new AdsProviderFactory(AdsProviderFactory.AdsProviderName.AdMob).createAdsProvider();
		provider.initialize(activity);
		return provider;
	}

	/**
	 * A null active network makes the device look offline; passing back the saved NetworkInfo
	 * restores it.
	 */
	private static void fSetOnline(Context context, boolean online, NetworkInfo network) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
	}

	@Test
	public void launchStartsTheAdsThatTheGameAndItsBridgeShow() {
		// setup() runs create, start and resume, so the launcher has already started the ads, but
		// the SDK has not reported ready because the looper has not been idled.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		LorsaNex ads = LorsaNex.getInstance();
		// A one-element array lets the lambdas below increment a counter from the enclosing scope.
		int[] rewards = new int[1];
		// Before the SDK reports ready every call is ignored.
		assertFalse(ads.initialized());
		assertEquals(new Pair<>(0, 0), ads.getBannerSize());
		launcher.fShowInterstitional();
		ads.showRewardedAd(() -> rewards[0]++);
		// fGetAdViewHeight already returns 180 here, while getBannerSize still gives 0 by 0.
		assertEquals(180, launcher.fGetAdViewHeight());

		fIdle(1000);
		assertTrue(ads.initialized());
		// The three banners loaded in priority order; each higher one replaced the one shown.
		List<AdView> banners = fBanners(launcher);
		assertEquals(1, banners.size());
		assertEquals(View.VISIBLE, banners.get(0).getVisibility());
		assertEquals(new Pair<>(1422, 100), ads.getBannerSize());
		// Hide and show switch the same view between INVISIBLE and VISIBLE rather than removing
		// it, so banners.get(0) stays valid.
		ads.hideBannerAd();
		assertEquals(View.INVISIBLE, banners.get(0).getVisibility());
		ads.showBannerAd();
		assertEquals(View.VISIBLE, banners.get(0).getVisibility());

		// The interstitial asked for before ready left no trace, so exactly one shown line is
		// expected, with two loaded lines for that unit in all.
		launcher.fShowInterstitional();
		fIdle(1000);
		assertEquals(1, fLogs("InterstitialAdView id: YOUR_HIGH_INTERSTITIAL_AD_UNIT_ID was shown."));
		assertEquals(2, fLogs("InterstitialAdView id: YOUR_HIGH_INTERSTITIAL_AD_UNIT_ID loaded."));

		// The listener passed before ready never fires, so the reward count ends at 1, not 2.
		ads.showRewardedAd(() -> rewards[0]++);
		fIdle(1000);
		assertEquals(1, rewards[0]);
		assertEquals(2, fLogs("RewardedAdView id: YOUR_HIGH_REWARDED_AD_UNIT_ID loaded."));
	}

	@Test
	public void onAndroidThePotsAndMobsStandAboveTheBanner() {
		Phone phone = new Phone().fStart();
		phone.fWait(2.5f);
		Phone.Shown button = phone.fFind("gfx/menu/3.png").get(0);
		phone.fTap(button.fCenterX(), button.fCenterY());
		phone.fWait(2);
		int adHeight = phone.mActivity.fGetAdViewHeight();
		com.ElteTec.Games.ChooseCorrect.Pot pot = (com.ElteTec.Games.ChooseCorrect.Pot) phone.fScreen().stream()
				.filter(shown -> shown.mImage.startsWith("gfx/pots/pots.png")).findFirst().get().mActor.getParent();
		// The pot is reached as the parent of its pots.png image; either of the two pot slots is
		// accepted, each raised by the banner height.
		assertTrue(pot.getY() == PositionsChooseCorrect.fGetPotY(0) + adHeight || pot.getY() == PositionsChooseCorrect.fGetPotY(1) + adHeight);
		assertTrue(phone.fScreen().stream().filter(shown -> shown.mImage.startsWith("gfx/mobs/"))
				.allMatch(shown -> Math.abs(shown.mActor.getParent().getY() - PositionsChooseCorrect.fGetMobY(0) - adHeight * 0.6f) < 40));
	}

	@Test
	public void failedLoadsComeBackAfterThirtySecondsBannersOnlyAboveTheOneShown() throws Exception {
		// Three bare activities run three providers side by side: one online with its banner
		// shown, one that starts offline, and one that is disabled before the retries come due.
		Activity online = Robolectric.buildActivity(Activity.class).setup().get();
		Activity offline = Robolectric.buildActivity(Activity.class).setup().get();
		Activity disabledActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// A live NetworkInfo from a fresh activity is kept so the offline activity can be put back
		// online later.
		NetworkInfo network = ((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		AdsProvider shown = fProvider(online);
		fIdle(1000);

		// Offline before its provider starts, so that provider's first loads fail and all three
		// ready flags stay false.
		fSetOnline(offline, false, network);
		AdsProvider failed = fProvider(offline);
		AdsProvider disabled = fProvider(disabledActivity);
		fIdle(1000);
		disabled.disable();
		assertFalse(failed.bannerAdReady() || failed.interstitialAdReady() || failed.rewardedAdReady());

		// The lowest banner, below the one shown, fails as the SDK would report it.
		Field listener = AdView.class.getDeclaredField("mAdListener");
		// The AdView's private mAdListener is read by reflection so the test can fire SDK
		// callbacks directly.
		listener.setAccessible(true);
		((AdListener) listener.get(fBanners(online).get(0))).onAdFailedToLoad(new LoadAdError(3, "No fill."));
		// Offline, the lowest banner loads after all and the app hides it before the others come back.
		((AdListener) listener.get(fBanners(offline).get(0))).onAdLoaded();
		assertEquals(View.VISIBLE, fBanners(offline).get(0).getVisibility());
		failed.hideBannerAd();

		// Back online, then more than thirty real seconds pass before the looper is idled, so the
		// thirty-second retries are due when fIdle runs.
		fSetOnline(offline, true, network);
		Thread.sleep(31000);
		fIdle(1000);
		assertTrue(failed.bannerAdReady() && failed.interstitialAdReady() && failed.rewardedAdReady());
		// Each recreated or replaced banner left the layout, and the one loaded since stays hidden as asked.
		assertTrue(fBanners(offline).stream().allMatch(banner -> banner.getVisibility() == View.INVISIBLE));
		// The online activity still has one banner: the failed one sat below the banner shown, so
		// its failure neither added nor replaced a view.
		assertEquals(1, fBanners(online).size());
		assertTrue(shown.bannerAdReady());
		// Retried after disable, each banner destroys itself on its first status change.
		assertEquals(0, fBanners(disabledActivity).size());
	}

	@Test
	public void disableDestroysEveryView() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdsProvider provider = fProvider(activity);
		// Before the SDK reports ready the show calls do nothing.
		provider.showBannerAd();
		provider.showInterstitialAd();
		fIdle(1000);
		// After one idle all three ad kinds are ready, although show was called before ready.
		assertTrue(provider.bannerAdReady() && provider.interstitialAdReady() && provider.rewardedAdReady());

		// disable removes the banner from the content view and clears every ready flag;
		// hideBannerAd afterwards must not throw, and the size falls back to 0 by 0, the same
		// value as before start.
		provider.disable();
		assertEquals(0, fBanners(activity).size());
		assertFalse(provider.bannerAdReady() || provider.interstitialAdReady() || provider.rewardedAdReady());
		provider.hideBannerAd();
		assertEquals(new Pair<>(0, 0), provider.getBannerAdSize());
	}
}
