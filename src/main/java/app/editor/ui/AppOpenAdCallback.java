package app.editor.ui;

import photoframe.photo.art.frame.editor.AppOpenAdsManager;

public class AppOpenAdCallback extends c.c.b.b.a.l {
	public final AppOpenAdsManager adsManager;
	public AppOpenAdCallback(final AppOpenAdsManager appAdsManager) {
		this.adsManager = appAdsManager;
	}
	@Override
	public void a() {
		// Drops the shown ad, clears the static flag and starts loading a replacement.
		adsManager.appOpenAd = null;
		AppOpenAdsManager.adShowing = false;
		adsManager.loadAd();
	}

	@Override
	public void b(c.c.b.b.a.a_2 adError) {
	}

	@Override
	public void c() {
		// The flag is static, so it is shared by all AppOpenAdsManager instances.
		AppOpenAdsManager.adShowing = true;
	}
}
