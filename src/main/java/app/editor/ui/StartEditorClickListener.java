package app.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import photoframe.photo.art.frame.editor.FrameEdit;

/**
 * Click handler for one photo in the frames grid, with three outcomes. Without a network
 * connection it only shows a toast. When the fragment's first flag is "true" it opens the
 * FrameEdit editor, after a loaded interstitial ad if there is one. Otherwise it returns the
 * chosen photo as a result to the hosting activity and finishes it.
 */
public class StartEditorClickListener implements View.OnClickListener {
    public final ItemHolder item;
    public final MelbeRaFragment.PhotoAdapter owner;

    public StartEditorClickListener(MelbeRaFragment.PhotoAdapter owner, ItemHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected(owner.melbeRaFragment.getContext())) {
            Intent intent;
            // The flag is compared as the text "true", so any other value takes the
            // return-a-result path below.
            if (owner.melbeRaFragment.first.equals("true")) {
                if (owner.melbeRaFragment.interstitialAd != null) {
                    owner.melbeRaFragment.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The editor starts here rather than right after show(...), so it
                            // opens only once the ad is dismissed or has failed to show.
                            Intent intentEdit = new Intent(owner.melbeRaFragment.getContext(), FrameEdit.class);
                            // The extra keys are used as spelled here, including "responcedata",
                            // so the editor must read exactly these names.
                            intentEdit.putExtra("tabposition", owner.melbeRaFragment.position);
                            intentEdit.putExtra("responcedata", owner.melbeRaFragment.responseData);
                            intentEdit.putExtra("path", item.photoUrl);
                            owner.melbeRaFragment.getContext().startActivity(intentEdit);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // An interstitial ad can be shown once, so the field is cleared as
                            // soon as it is shown and later taps open the editor directly unless a
                            // new ad loads.
                            owner.melbeRaFragment.interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show is treated like a dismissal, so the tap still opens
                            // the editor.
                            onAdDismissedFullScreenContent();
                        }
                    });
                    owner.melbeRaFragment.interstitialAd.show(owner.melbeRaFragment.getActivity());
                    // Returns here because the editor opens from the ad callback, not from this
                    // method.
                    return;
                }
                intent = new Intent(owner.melbeRaFragment.getContext(), FrameEdit.class);
                intent.putExtra("tabposition", owner.melbeRaFragment.position);
                intent.putExtra("responcedata", owner.melbeRaFragment.responseData);
                intent.putExtra("path", item.photoUrl);
                owner.melbeRaFragment.getContext().startActivity(intent);
                return;
            }
            // The result carries only the tab position and photo path, without the response data,
            // back to whichever activity started this one.
            intent = new Intent();
            intent.putExtra("tabposition", owner.melbeRaFragment.position);
            intent.putExtra("path", item.photoUrl);
            owner.melbeRaFragment.getActivity().setResult(Activity.RESULT_OK, intent);
            owner.melbeRaFragment.getActivity().finish();
            return;
        }
        Toast.makeText(owner.melbeRaFragment.getContext(), "Need internet to use effect...", Toast.LENGTH_SHORT).show();
    }
}
