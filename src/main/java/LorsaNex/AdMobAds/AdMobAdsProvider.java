/*
 * Implements the app's ad interface on the Google Mobile Ads SDK, with three ranked views each for
 * banner, interstitial and rewarded ads. Once SDK initialization completes, one view is built per
 * ad unit id, and its array index becomes its priority, so the last id ranks highest. Each view
 * reports status changes back through a method reference, and the provider reacts: it swaps in a
 * higher-priority banner, reloads closed full-screen ads and retries failed loads after a delay on
 * the UI thread. The show methods pick the highest loaded view, and disable() destroys everything.
 */
package LorsaNex.AdMobAds;

import LorsaNex.AdsProvider;
import LorsaNex.OnUserWatchedRewardedAdListener;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class AdMobAdsProvider implements AdsProvider
{
  /**
   * Kept from initialize for building views, converting sizes to pixels and posting delayed
   * retries.
   */
  private Activity activity = null;
  /**
   * Set only inside the SDK completion callback, so it stays false between initialize() and that
   * callback.
   */
  private boolean initialized = false;
  /**
   * Nothing in this class clears it, so once disabled the provider never shows ads again.
   */
  private boolean disabled = false;

  @Override
  public boolean initialized() { return initialized; }

  @Override
  public void initialize(Activity activity)
  {
    this.activity = activity;

    // Registers test device ids before the SDK starts, so requests from listed devices are served
    // as test requests.
    MobileAds.setRequestConfiguration
    (
      new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build()
    );

    // Views are built only in the completion callback; until it fires all three arrays are null
    // and every show method returns early.
    MobileAds.initialize
    (
      activity, new OnInitializationCompleteListener()
      {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus)
        {
          // Marked initialized before the views are built, so LorsaNex's gate opens even if a
          // loader below throws.
          initialized = true;
          // The loaders run in order; if one throws (only on an empty id array), the sets after it
          // are not built and the error is only logged.
          try
          {
            // Array order sets priority: low is 0, medium 1, high 2.
            String[] bannerAdIds =
            {
              AdMobAdsProviderSettings.LOW_BANNER_AD_ID,
              AdMobAdsProviderSettings.MEDIUM_BANNER_AD_ID,
              AdMobAdsProviderSettings.HIGH_BANNER_AD_ID
            };
            loadBannerAds(bannerAdIds);
            String[] interstitialAdIds =
            {
              AdMobAdsProviderSettings.LOW_INTERSTITIAL_AD_ID,
              AdMobAdsProviderSettings.MEDIUM_INTERSTITIAL_AD_ID,
              AdMobAdsProviderSettings.HIGH_INTERSTITIAL_AD_ID
            };
            loadInterstitialAds(interstitialAdIds);
            String[] rewardedAdIds =
            {
              AdMobAdsProviderSettings.LOW_REWARDED_AD_ID,
              AdMobAdsProviderSettings.MEDIUM_REWARDED_AD_ID,
              AdMobAdsProviderSettings.HIGH_REWARDED_AD_ID
            };
            loadRewardedAds(rewardedAdIds);
          } catch (Exception e) { Log.e(AdMobAdsProviderSettings.LOG_TAG, e.getMessage()); }
        }
      }
    );
  }

  @Override
  public void disable()
  {
    // Set first, so any later status callback destroys its own view instead of reaching the arrays
    // nulled below.
    disabled = true;
    if (bannerAdViews != null)
    {
      for (int i = 0; i < bannerAdViews.length; i++)
      {
        if (bannerAdViews[i] != null)
          bannerAdViews[i].destroy();
      }
    }
    // Arrays are null after this, and no banner counts as shown. The show methods check disabled,
    // or null, before indexing them.
    bannerAdViews = null;
    currentBannerPriority = NONE_BANNER_PRIORITY;
    if (interstitialAdViews != null)
    {
      for (int i = 0; i < interstitialAdViews.length; i++)
      {
        if (interstitialAdViews[i] != null)
          interstitialAdViews[i].destroy();
      }
    }
    interstitialAdViews = null;
    if (rewardedAdViews != null)
    {
      for (int i = 0; i < rewardedAdViews.length; i++)
      {
        if (rewardedAdViews[i] != null)
          rewardedAdViews[i].destroy();
      }
    }
    rewardedAdViews = null;
  }

          ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
         ///                                                           BANNER                                                    ///
        ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  public static final int NONE_BANNER_PRIORITY = -1;
  /**
   * Indexed by priority: each entry's index equals its getPriority(), so currentBannerPriority can
   * be used directly as an index.
   */
  private BannerAdView[] bannerAdViews = null;
  /**
   * Priority of the banner chosen for display, or NONE_BANNER_PRIORITY when none is chosen.
   */
  private int currentBannerPriority = NONE_BANNER_PRIORITY;
  /** Set by hideBannerAd and cleared by showBannerAd; a banner that loads meanwhile is not shown. */
  private boolean bannerHidden = false;

  /**
   * Each BannerAdView constructor reports None and Loading through the listener before its entry
   * is stored; the handler takes no action on those two statuses.
   */
  private void loadBannerAds(String[] bannerAdsId) throws Exception
  {
    // Throws on an empty array; the initialize callback catches and logs it.
    if (bannerAdsId.length == 0)
      throw new Exception("Banners ids array is empty.");

    bannerAdViews = new BannerAdView[bannerAdsId.length];

    for (int i = 0; i < bannerAdsId.length; i++)
    {
      bannerAdViews[i] = new BannerAdView(activity, bannerAdsId[i], i, this::onBannerAdViewStatusChanged);
    }
  }

  private void onBannerAdViewStatusChanged(BannerAdView bannerAdView)
  {
    // After disable() the arrays are null, so a late callback only releases its own view.
    if (disabled)
    {
      bannerAdView.destroy();
      return;
    }
    BannerAdView.Status status = bannerAdView.getStatus();
    {
      switch (status)
      {
        case Loaded:
          // The first banner to load is shown at once, unless the app hid the banner. A later one
          // replaces it only if its priority is higher. For example, with 0 showing and 2 loading,
          // banner 0 is destroyed and 2 is shown.
          if (currentBannerPriority == NONE_BANNER_PRIORITY)
          {
            currentBannerPriority = bannerAdView.getPriority();
            if (!bannerHidden)
              bannerAdView.show();
          }
          else if (currentBannerPriority < bannerAdView.getPriority())
          {
            // The replaced banner is destroyed, not hidden, so it leaves the layout and is not
            // shown again without recreate().
            bannerAdViews[currentBannerPriority].destroy();
            currentBannerPriority = bannerAdView.getPriority();
            if (!bannerHidden)
              bannerAdView.show();
          }
          break;
        case FailedToLoad:
          // Only banners ranked above the current one are retried: with banner 1 current, a
          // failure of 0 is left alone while 2 is reloaded after 30 s; with none current (-1)
          // every failure is retried.
          if (bannerAdView.getPriority() > currentBannerPriority)
          {
            // A daemon thread does the 30 s wait off the UI thread, then posts recreate() back to
            // it, because recreate touches the activity's layout.
            Thread thread = new Thread(() ->
            {
              try { Thread.sleep(30000); } catch (InterruptedException e) {e.printStackTrace();}
              activity.runOnUiThread(bannerAdView::recreate);
            });
            thread.setDaemon(true);
            thread.start();
          }
          break;
      }
    }
  }

  @Override
  public void showBannerAd()
  {
    // Does nothing while the banner views have not been built.
    if (disabled || bannerAdViews == null)
      return;
    // Cleared here so a banner that finishes loading later is shown by the status handler.
    bannerHidden = false;
    // With no banner chosen, the scan runs from highest priority down and shows the first loaded
    // one; each higher view passed that is neither loaded nor loading is recreated. With 2 failed
    // and 1 loaded, 2 is recreated and 1 is shown.
    if (currentBannerPriority == NONE_BANNER_PRIORITY)
    {
      for (int i = bannerAdViews.length - 1; i >= 0; i--)
      {
        if (bannerAdViews[i].getStatus() == BannerAdView.Status.Loaded)
        {
          currentBannerPriority = bannerAdViews[i].getPriority();
          bannerAdViews[i].show();
          return;
        }
        if (bannerAdViews[i].getStatus() != BannerAdView.Status.Loaded &&
            bannerAdViews[i].getStatus() != BannerAdView.Status.Loading)
        {
          bannerAdViews[i].recreate();
        }
      }
    }
    else
      bannerAdViews[currentBannerPriority].show();
  }

  @Override
  public void hideBannerAd()
  {
    // Recorded even when nothing is shown, so a banner that loads later stays hidden until
    // showBannerAd().
    bannerHidden = true;
    if (currentBannerPriority != NONE_BANNER_PRIORITY)
      bannerAdViews[currentBannerPriority].hide();
  }

  /**
   * True when any banner is loaded, whether or not it is the one chosen for display; null entries
   * are skipped.
   */
  @Override
  public boolean bannerAdReady()
  {
    if (bannerAdViews == null || bannerAdViews.length == 0)
      return false;
    for (BannerAdView bannerAdView : bannerAdViews)
    {
      if (bannerAdView == null) continue;
      if (bannerAdView.getStatus() == BannerAdView.Status.Loaded)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public Pair<Integer, Integer> getBannerAdSize()
  {
    // Pixel size of the chosen banner's AdSize for this activity; with no banner chosen, including
    // after disable(), the result is (0, 0).
    if (currentBannerPriority != NONE_BANNER_PRIORITY)
    {
      AdSize adSize = bannerAdViews[currentBannerPriority].getBannerAdSize();
      int width = adSize.getWidthInPixels(activity);
      int height = adSize.getHeightInPixels(activity);
      return new Pair<>(width, height);
    }
    return new Pair<>(0, 0);
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  ///                                                      INTERSTITIAL                                                   ///
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

  private InterstitialAdView[] interstitialAdViews = null;
  /**
   * Shows the highest-priority loaded interstitial. Each view above it is recreated whatever its
   * status, which restarts a load still in progress; if none is loaded, all are recreated and
   * nothing is shown.
   */
  @Override
  public void showInterstitialAd()
  {
    if (disabled || interstitialAdViews == null)
      return;
    for (int i = interstitialAdViews.length - 1; i>=0; i--)
    {
      if (interstitialAdViews[i].getStatus() == InterstitialAdView.Status.Loaded) {
        interstitialAdViews[i].show();
        break;
      }
      interstitialAdViews[i].recreate();
    }
  }

  /**
   * True when any interstitial is loaded; null entries are skipped.
   */
  @Override
  public boolean interstitialAdReady()
  {
    if (interstitialAdViews == null || interstitialAdViews.length == 0)
      return false;
    for (InterstitialAdView interstitialAdView : interstitialAdViews)
    {
      if (interstitialAdView == null) continue;
      if (interstitialAdView.getStatus() == InterstitialAdView.Status.Loaded)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern as loadBannerAds: index is priority, and each constructor starts its own load.
   */
  private void loadInterstitialAds(String[] interstitialAdsId) throws Exception
  {
    if (interstitialAdsId.length == 0)
      throw new Exception("Interstitials ids array is empty.");

    interstitialAdViews = new InterstitialAdView[interstitialAdsId.length];

    for (int i = 0; i < interstitialAdsId.length; i++)
    {
      interstitialAdViews[i] = new InterstitialAdView(activity, interstitialAdsId[i], i, this::onInterstitialAdViewStatusChanged);
    }
  }

  /**
   * Closed means the ad was dismissed after showing, so a new one is requested at once; a failed
   * load is retried after 30 s on the UI thread. Other statuses take no action here.
   */
  private void onInterstitialAdViewStatusChanged(InterstitialAdView interstitialAdView)
  {
    if (disabled)
    {
      interstitialAdView.destroy();
      return;
    }
    InterstitialAdView.Status status = interstitialAdView.getStatus();
    {
      switch (status)
      {
        case Closed:
          interstitialAdView.recreate();
          break;
        case FailedToLoad:
          Thread thread = new Thread(() ->
          {
            try { Thread.sleep(30000); } catch (InterruptedException e) {e.printStackTrace();}
            activity.runOnUiThread(interstitialAdView::recreate);
          });
          thread.setDaemon(true);
          thread.start();
          break;
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  ///                                                        REWARD                                                       ///
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

  private RewardedAdView[] rewardedAdViews = null;

  /**
   * True when any rewarded view reports Loaded; null entries are skipped.
   */
  @Override
  public boolean rewardedAdReady()
  {
    if (rewardedAdViews == null || rewardedAdViews.length == 0)
      return false;
    for (RewardedAdView rewardedAdView : rewardedAdViews)
    {
      if (rewardedAdView == null) continue;
      if (rewardedAdView.getStatus() == RewardedAdView.Status.Loaded)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds one RewardedAdView per id, with the index as its priority, as the other two loaders do.
   */
  private void loadRewardedAds(String[] rewardedAdsId) throws Exception
  {
    if (rewardedAdsId.length == 0)
      throw new Exception("Rewarded ads ids array is empty.");

    rewardedAdViews = new RewardedAdView[rewardedAdsId.length];

    for (int i = 0; i < rewardedAdsId.length; i++)
    {
      rewardedAdViews[i] = new RewardedAdView(activity, rewardedAdsId[i], i, this::onRewardedAdViewStatusChanged);
    }
  }

  /**
   * Same handling as for interstitials: Closed reloads at once, and FailedToLoad reloads after 30
   * s on the UI thread.
   */
  private void onRewardedAdViewStatusChanged(RewardedAdView rewardedAdView)
  {
    if (disabled)
    {
      rewardedAdView.destroy();
      return;
    }
    RewardedAdView.Status status = rewardedAdView.getStatus();
    {
      switch (status)
      {
        case Closed:
          rewardedAdView.recreate();
          break;
        case FailedToLoad:
          Thread thread = new Thread(() ->
          {
            try { Thread.sleep(30000); } catch (InterruptedException e) {e.printStackTrace();}
            activity.runOnUiThread(rewardedAdView::recreate);
          });
          thread.setDaemon(true);
          thread.start();
          break;
      }
    }
  }

  /**
   * Passes the listener to the highest-priority loaded rewarded view; each view above it is
   * recreated, and if none is loaded all are recreated and nothing is shown.
   */
  @Override
  public void showRewardedAd(OnUserWatchedRewardedAdListener onUserWatchedRewardedAdListener)
  {
    if (rewardedAdViews == null)
      return;
    for (int i = rewardedAdViews.length - 1; i>=0; i--)
    {
      if (rewardedAdViews[i].getStatus() == RewardedAdView.Status.Loaded) {
        rewardedAdViews[i].show(onUserWatchedRewardedAdListener);
        break;
      }
      rewardedAdViews[i].recreate();
    }
  }
}
