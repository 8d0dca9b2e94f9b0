/*
 * Click handler for one sticker cell. It puts the sticker's value from the fragment's stickers
 * array in the "stickerpos" extra with type "static", sets it as an OK result on the hosting
 * activity and finishes that activity.
 */
package app.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class StickerClickListener implements View.OnClickListener {
    public final StickersFragment.StickerAdapter owner;
    public final int position;

    public StickerClickListener(StickersFragment.StickerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The value sent is the entry of stickers at this position, not the position itself,
        // despite the key name.
        intent.putExtra("stickerpos", owner.stickersFragment.stickers[position]);
        intent.putExtra("sticker_type", "static");
        owner.stickersFragment.getActivity().setResult(Activity.RESULT_OK, intent);
        owner.stickersFragment.getActivity().finish();
    }
}
