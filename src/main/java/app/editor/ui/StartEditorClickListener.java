package app.editor.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import photoframe.photo.art.frame.editor.FrameEdit;

public class StartEditorClickListener implements View.OnClickListener {
    public final ItemHolder item;
    public final MelbeRaFragment.PhotoAdapter owner;

    public StartEditorClickListener(MelbeRaFragment.PhotoAdapter owner, ItemHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Without a network connection nothing opens; only a short toast is shown.
        if (AppUtils.isNetworkConnected(owner.melbeRaFragment.j())) {
            Intent intent;
            // When first is "true" the editor opens as a new activity; otherwise the choice is
            // returned to the calling screen.
            if (owner.melbeRaFragment.first.equals("true")) {
                if (owner.melbeRaFragment.interstitialAd != null) {
                    owner.melbeRaFragment.interstitialAd.b(new c.c.b.b.a.l() {
                        @Override
                        public void a() {
                            // The editor starts from a() rather than right after c(...), so it
                            // opens only when that callback runs.
                            Intent intentEdit = new Intent(owner.melbeRaFragment.j(), FrameEdit.class);
                            intentEdit.putExtra("tabposition", owner.melbeRaFragment.position);
                            intentEdit.putExtra("responcedata", owner.melbeRaFragment.responseData);
                            intentEdit.putExtra("path", item.text);
                            owner.melbeRaFragment.j().startActivity(intentEdit);
                        }

                        @Override
                        public void c() {
                            // Dropping the ad sends later clicks down the direct path below.
                            owner.melbeRaFragment.interstitialAd = null;
                        }
                    });
                    owner.melbeRaFragment.interstitialAd.c(owner.melbeRaFragment.e());
                    return;
                }
                intent = new Intent(owner.melbeRaFragment.j(), FrameEdit.class);
                intent.putExtra("tabposition", owner.melbeRaFragment.position);
                // The key "responcedata" is spelled as shown; whoever reads it must use the same
                // spelling.
                intent.putExtra("responcedata", owner.melbeRaFragment.responseData);
                intent.putExtra("path", item.text);
                owner.melbeRaFragment.j().startActivity(intent);
                return;
            }
            // This result carries only the tab position and path, no response data.
            intent = new Intent();
            intent.putExtra("tabposition", owner.melbeRaFragment.position);
            intent.putExtra("path", item.text);
            owner.melbeRaFragment.e().setResult(-1, intent);
            owner.melbeRaFragment.e().finish();
            return;
        }
        Toast.makeText(owner.melbeRaFragment.j(), "Need internet to use effect...", Toast.LENGTH_SHORT).show();
    }
}
