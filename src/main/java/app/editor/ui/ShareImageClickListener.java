package app.editor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import photoframe.photo.art.frame.editor.R;
import photoframe.photo.art.frame.editor.SavedImages;

public class ShareImageClickListener implements View.OnClickListener {
    public final SavedImages.ImageAdapter adapter;
    public final int position;

    public ShareImageClickListener(SavedImages.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Animation clickanim = AnimationUtils.loadAnimation(adapter.savedImages.getApplicationContext(), R.anim.clickanim);
        view.startAnimation(clickanim);
        clickanim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // position is resolved against savedFiles at share time. An out-of-range index
                    // is caught below.
                    File file = new File(adapter.savedImages.savedFiles.get(position));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // FileProvider.getUriForFile throws IllegalArgumentException when the file
                    // lies outside the provider's configured paths, and the catch below absorbs
                    // it.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT > 22 ?
                            FileProvider.getUriForFile(adapter.savedImages.getApplicationContext(), adapter.savedImages.getPackageName() + ".fileprovider", file) :
                            Uri.fromFile(file));
                    // createChooser wraps the intent so the user picks a target app each time,
                    // with "Share via" as the title.
                    adapter.savedImages.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
