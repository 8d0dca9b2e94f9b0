package app.editor.ui;

import photoframe.photo.art.frame.editor.SplashScreen;

/**
 * Keeps SplashScreen.interstitialAd in step: null after a, and the object passed to b after b.
 */
public class SplashAdCallback extends c.c.b.b.a.c0.b_2 {
    public final SplashScreen splash;

    public SplashAdCallback(SplashScreen activity) {
        super();
        this.splash = activity;
    }

    @Override
    public void a(c.c.b.b.a.n loadAdError) {
        this.splash.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        splash.interstitialAd = (c.c.b.b.a.c0.a_2) ad;
    }
}
