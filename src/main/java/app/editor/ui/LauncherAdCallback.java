/*
 * Interstitial load callback bound to one LauncherClass activity; each result replaces that
 * activity's interstitialAd field, so a later result overwrites an earlier one.
 */
package app.editor.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import photoframe.photo.art.frame.editor.LauncherClass;

/**
 * Keeps LauncherClass.interstitialAd in step: null after onAdFailedToLoad, and the ad passed
 * to onAdLoaded after it.
 */
public class LauncherAdCallback extends InterstitialAdLoadCallback {
    public final LauncherClass activity;

    public LauncherAdCallback(LauncherClass activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // This also drops any ad kept from an earlier successful load.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }
}
