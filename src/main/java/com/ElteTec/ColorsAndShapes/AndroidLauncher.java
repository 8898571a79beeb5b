/*
 * Hosts the libGDX game on Android. onCreate makes the window full-screen, wraps the game view in
 * a FrameLayout, starts a UMP consent-information update and initializes the LorsaNex ad library.
 * When the update reports an available form, loadForm loads it and shows it only while consent is
 * REQUIRED, and it loads again after each dismissal. The class also implements AdmobAndNetworkY,
 * which lets game code show interstitials on the UI thread, get an ad area height and open the
 * store page for rating.
 */
package com.ElteTec.ColorsAndShapes;

import LorsaNex.LorsaNex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class AndroidLauncher extends AndroidApplication implements AdmobAndNetworkY {

	private ConsentInformation consentInformation;
	private ConsentForm consentForm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before content is set; requestWindowFeature throws if
		// called after setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		FrameLayout layout = new FrameLayout(this);
		// Passing this activity into MainY hands the game its AdmobAndNetworkY implementation.
		View gameView = initializeForView(new MainY(this), config);
		layout.addView(gameView);

		this.setContentView(layout);

		//UMP CONSENT FORM
		ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
				.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
				.addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
				.build();

		ConsentRequestParameters params = new ConsentRequestParameters
				.Builder()
				.build();

		this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
		// The update is asynchronous, so the LorsaNex initialization below runs without waiting
		// for the consent result.
		consentInformation.requestConsentInfoUpdate(
				this,
				params,
				new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
					@Override
					public void onConsentInfoUpdateSuccess() {
						// The consent information state was updated.
						// You are now ready to check if a form is available.
						if (consentInformation.isConsentFormAvailable()) {
							loadForm();
						}
					}
				},
				new ConsentInformation.OnConsentInfoUpdateFailureListener() {
					@Override
					public void onConsentInfoUpdateFailure(FormError formError) {
					}
				});


		LorsaNex.getInstance().initialize(this);
	}

	//UMP
	public void loadForm() {
		// Loads a consent form.
		UserMessagingPlatform.loadConsentForm(
				this,
				new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
					@Override
					public void onConsentFormLoadSuccess(ConsentForm consentForm) {
						AndroidLauncher.this.consentForm = consentForm;
						// The form is shown only while consent is REQUIRED. After the user
						// answers, the reload that follows dismissal loads the form without
						// showing it, which ends the loop.
						if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
							consentForm.show(
									AndroidLauncher.this,
									new ConsentForm.OnConsentFormDismissedListener() {
										@Override
										public void onConsentFormDismissed(FormError formError) {
											// Handle dismissal by reloading form.
											loadForm();
										}
									});

						}
					}
				},
				new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
					@Override
					public void onConsentFormLoadFailure(FormError formError) {
					}
				}
		);
	}

	@Override
	public void fShowInterstitional() {
		// Posted to the UI thread so a caller on another thread can use it; it does nothing until
		// LorsaNex reports that it is initialized.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!LorsaNex.getInstance().initialized()) {
					return;
				}

				LorsaNex.getInstance().showInterstitialAd();
			}
		});
	}

	@Override
	public int fGetAdViewHeight() {
		// Converts 90 density-independent pixels to physical pixels: density 2.0 gives 180 and 1.5
		// gives 135, and the cast truncates, so 2.625 gives 236.
		return (int) (90f * this.getResources().getDisplayMetrics().density);
	}

	@Override
	public void fLogo() {
	}

	@Override
	public void fRate() {
		// Tries the store app scheme first; if no activity handles it, startActivity throws and
		// the store's web page is opened instead.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ElteTec.ColorsAndShapes")));
		} catch (Exception e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ElteTec.ColorsAndShapes")));
		}
	}
}
