/*
 * Tracks app-open ad display on the manager: showing raises the shared adShowing flag, and
 * dismissal clears the ad, lowers the flag and starts a new load.
 */
package app.editor.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import photoframe.photo.art.frame.editor.AppOpenAdsManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
	public final AppOpenAdsManager adsManager;
	public AppOpenAdCallback(final AppOpenAdsManager appAdsManager) {
		this.adsManager = appAdsManager;
	}
	@Override
	public void onAdDismissedFullScreenContent() {
		adsManager.appOpenAd = null;
		AppOpenAdsManager.adShowing = false;
		adsManager.loadAd();
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}

	@Override
	public void onAdShowedFullScreenContent() {
		AppOpenAdsManager.adShowing = true;
	}
}
