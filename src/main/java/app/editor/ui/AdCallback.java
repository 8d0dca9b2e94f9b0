package app.editor.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Clears interstitialAd after a and stores the object passed to b.
 */
public class AdCallback extends InterstitialAdLoadCallback {

    public final MelbeRaFragment activity;

    public AdCallback(MelbeRaFragment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = (InterstitialAd) ad;
    }
}
