/*
 * Handles a delete tap on a saved-image row. It plays the click animation on the tapped view, and
 * only when that animation ends does it open a centred, untitled, cancelable confirmation dialog.
 * The dialog's confirm button gets a ConfirmDeleteClickListener and its close button a
 * DismissClickListener.
 */
package app.editor.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import photoframe.photo.art.frame.editor.R;
import photoframe.photo.art.frame.editor.SavedImages;

public class DeleteImageClickListener implements View.OnClickListener {

    public final SavedImages.ImageAdapter adapter;
    public final int position;

    public DeleteImageClickListener(SavedImages.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Animation clickAnim = AnimationUtils.loadAnimation(adapter.savedImages.getApplicationContext(),  R.anim.clickanim);
        view.startAnimation(clickAnim);
        clickAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // Ask for confirmation before deleting the image
                Dialog dialog = new Dialog(adapter.savedImages, R.style.Theme_Dialog);
                // requestFeature must run before setContentView, which is why the window is
                // configured before the layout is set.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                // On the 0 to 1 dim scale, 0.9 leaves the activity behind the dialog nearly black.
                dialog.getWindow().getAttributes().dimAmount = 0.9f;
                dialog.setCancelable(true);
                // A transparent window background lets the layout's own shape show in place of the
                // theme's dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setContentView(R.layout.delete_dailog);
                // Only the confirm listener receives position; the cancel listener gets just the
                // adapter and dialog.
                dialog.findViewById(R.id.yes_delete).setOnClickListener(new ConfirmDeleteClickListener(adapter, dialog, position));
                dialog.findViewById(R.id.close_dialog).setOnClickListener(new DismissClickListener(adapter, dialog));
                dialog.show();
            }
        });
    }

}
