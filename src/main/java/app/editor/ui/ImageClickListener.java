package app.editor.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import photoframe.photo.art.frame.editor.R;
import photoframe.photo.art.frame.editor.SavedImages;

/**
 * Plays the click animation on the tapped saved image, as the holder's other listeners do.
 */
public class ImageClickListener implements View.OnClickListener {
    public final SavedImages.ImageItemHolder imageHolder;

    public ImageClickListener(SavedImages.ImageItemHolder imageHolder) {
        this.imageHolder = imageHolder;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(imageHolder.savedImages.getApplicationContext(), R.anim.clickanim));
    }
}
