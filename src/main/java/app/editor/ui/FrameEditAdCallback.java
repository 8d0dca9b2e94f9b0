package app.editor.ui;

import photoframe.photo.art.frame.editor.FrameEdit;

public class FrameEditAdCallback extends c.c.b.b.a.c0.b_2 {
	public final FrameEdit frameEdit;
	public FrameEditAdCallback(FrameEdit frameEdit) {
		this.frameEdit = frameEdit;
	}
	@Override
	public void a(c.c.b.b.a.n error) {
		this.frameEdit.interstitialAd = null;
	}

	@Override
	public void b(Object loadedAd) {
		// The cast is unchecked, so any other type throws ClassCastException.
		c.c.b.b.a.c0.a_2 ad = (c.c.b.b.a.c0.a_2) loadedAd;
		this.frameEdit.interstitialAd = ad;
	}
}
