package app.editor.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import photoframe.photo.art.frame.editor.R;
import photoframe.photo.art.frame.editor.SavedImages;

/**
 * Plays the click animation on the tapped saved image, as the item's other listeners do.
 */
public class ImageClickListener implements View.OnClickListener {
    public final SavedImages.ImageAdapter adapter;

    public ImageClickListener(SavedImages.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(adapter.savedImages.getApplicationContext(), R.anim.clickanim));
    }
}
