package app.editor.ui;

/**
 * Clears interstitialAd after a and stores the object passed to b.
 */
public class AdCallback extends c.c.b.b.a.c0.b_2 {

    public final MelbeRaFragment activity;

    public AdCallback(MelbeRaFragment activity) {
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
