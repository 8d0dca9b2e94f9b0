/*
 * Interstitial load callback bound to one SplashScreen activity; each result replaces that
 * activity's interstitialAd field, so a later result overwrites an earlier one.
 */
package app.editor.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import photoframe.photo.art.frame.editor.SplashScreen;

/**
 * Keeps SplashScreen.interstitialAd in step: null after onAdFailedToLoad, and the ad passed
 * to onAdLoaded after it.
 */
public class SplashAdCallback extends InterstitialAdLoadCallback {
    public final SplashScreen splash;

    public SplashAdCallback(SplashScreen activity) {
        super();
        this.splash = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // This also drops any ad kept from an earlier successful load.
        this.splash.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        splash.interstitialAd = ad;
    }
}
