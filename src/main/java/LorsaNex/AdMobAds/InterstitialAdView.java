/*
 * Loads one full-screen interstitial ad for a single ad unit id and reports each status change to
 * a listener. The constructor starts a load; on success the returned InterstitialAd is stored and
 * given callbacks that report shown, dismissed and failed-to-show. A loaded ad can be shown once:
 * showing clears it, and recreate() requests a new one.
 */
package LorsaNex.AdMobAds;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdView
{
  public enum Status {
    None,
    Loading,
    Loaded,
    FailedToLoad,
    Closed,
    FailedToShow,
    Showed
  }

  private final int priority;
  public int getPriority()
  {
    return priority;
  }

  private Status status;
  public Status getStatus()
  {
    return status;
  }

  private final OnInterstitialAdViewStatusChangedListener onInterstitialAdViewStatusChangedListener;
  private final Activity activity;
  /**
   * Null until a load succeeds, and null again once the ad is shown, fails to load or is
   * destroyed.
   */
  private InterstitialAd interstitialAdView;
  private final String id;

  public InterstitialAdView(Activity activity,
                            String id,
                            int priority,
                            OnInterstitialAdViewStatusChangedListener onInterstitialAdViewStatusChangedListener)
  {
    this.activity = activity;
    this.id = id;
    this.priority = priority;
    this.onInterstitialAdViewStatusChangedListener = onInterstitialAdViewStatusChangedListener;

    changeStatus(Status.None);

    loadInterstitialAdView();
  }

  private void loadInterstitialAdView()
  {
    if (status == Status.Loading || status == Status.Loaded)
      return;
    // Loading is set before the request is issued, so a second call during the load stops at the
    // guard above.
    changeStatus(Status.Loading);

    AdRequest adRequest = new AdRequest.Builder().build();

    InterstitialAd.load
    (
      activity,
      this.id,
      adRequest,
      new InterstitialAdLoadCallback()
      {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
        {
          Log.i(AdMobAdsProviderSettings.LOG_TAG, "InterstitialAdView id: " + id + " loaded.");
          // Callbacks are attached before the status becomes Loaded, so the ad is never shown
          // without its dismiss and failure reporting.
          interstitialAdView = interstitialAd;
          interstitialAdView.setFullScreenContentCallback(new FullScreenContentCallback()
          {
            @Override
            public void onAdDismissedFullScreenContent()
            {
              Log.i(AdMobAdsProviderSettings.LOG_TAG, "InterstitialAdView id: " + id + " was dismissed.");
              changeStatus(Status.Closed);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError)
            {
              Log.e
              (
                AdMobAdsProviderSettings.LOG_TAG, "InterstitialAdView id: " + id +
                  " failed to show. Code: " + adError.getCode() + " " + adError.getMessage()
              );
              changeStatus(Status.FailedToShow);
            }

            @Override
            public void onAdShowedFullScreenContent()
            {
              // Called when ad is shown.
              interstitialAdView = null;
              // With the ad cleared just above and the status set to Showed, a second show() logs
              // that the ad is not ready instead of showing it again.
              Log.i(AdMobAdsProviderSettings.LOG_TAG, "InterstitialAdView id: " + id + " was shown.");
              changeStatus(Status.Showed);
            }
          });
          changeStatus(Status.Loaded);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
        {
          Log.e
          (
            AdMobAdsProviderSettings.LOG_TAG, "InterstitialAd id: " + id + " failed to load. Code: " +
              loadAdError.getCode() + " " + loadAdError.getMessage()
          );
          interstitialAdView = null;
          changeStatus(Status.FailedToLoad);
        }
      }
    );
  }

  public void show()
  {
    // Both checks matter: destroy() clears the ad without changing the status, so the status alone
    // could still read Loaded.
    if (status == Status.Loaded && interstitialAdView != null)
      interstitialAdView.show(activity);
    else
      Log.i(AdMobAdsProviderSettings.LOG_TAG, "InterstitialAd id: " + id + " wasn't ready yet.");
  }

  private void changeStatus(Status status)
  {
    this.status = status;
    if (onInterstitialAdViewStatusChangedListener != null)
      onInterstitialAdViewStatusChangedListener.onInterstitialAdViewStatusChanged(this);
  }

  public void destroy()
  {
    // Only drops the reference; the status is left as it was.
    interstitialAdView = null;
  }

  public void recreate()
  {
    destroy();
    // Status goes to None first so the load guard lets the request through; the listener sees
    // None, then Loading.
    changeStatus(Status.None);
    loadInterstitialAdView();
  }
}
