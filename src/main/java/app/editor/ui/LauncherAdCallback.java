package app.editor.ui;

import photoframe.photo.art.frame.editor.LauncherClass;

/**
 * Keeps LauncherClass.interstitialAd in step: null after a, and the object passed to b after b.
 */
public class LauncherAdCallback extends c.c.b.b.a.c0.b_2 {
    public final LauncherClass activity;

    public LauncherAdCallback(LauncherClass activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.b.a.n loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        activity.interstitialAd = (c.c.b.b.a.c0.a_2) ad;
    }
}
