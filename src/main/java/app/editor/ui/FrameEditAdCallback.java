/*
 * Stores the result of an interstitial load on the FrameEdit screen: a loaded ad replaces
 * interstitialAd, while a failure sets it to null so no earlier ad remains.
 */
package app.editor.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import photoframe.photo.art.frame.editor.FrameEdit;

public class FrameEditAdCallback extends InterstitialAdLoadCallback {
	public final FrameEdit frameEdit;
	public FrameEditAdCallback(FrameEdit frameEdit) {
		this.frameEdit = frameEdit;
	}
	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		this.frameEdit.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(InterstitialAd loadedAd) {
		this.frameEdit.interstitialAd = loadedAd;
	}
}
