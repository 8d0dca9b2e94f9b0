/*
 * Load callback that reports an interstitial ad's outcome to one MelbeRaFragment by writing that
 * fragment's interstitialAd field, so a later load result simply replaces an earlier one.
 */
package app.editor.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Clears interstitialAd when loading fails and stores the ad passed to onAdLoaded.
 */
public class AdCallback extends InterstitialAdLoadCallback {

    public final MelbeRaFragment activity;

    public AdCallback(MelbeRaFragment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A null field is what the editor click listener checks for, so it skips showing an ad and
        // opens the editor directly.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }
}
