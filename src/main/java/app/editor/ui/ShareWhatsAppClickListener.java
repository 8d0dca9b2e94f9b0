package app.editor.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import photoframe.photo.art.frame.editor.R;
import photoframe.photo.art.frame.editor.SavedImages;

public class ShareWhatsAppClickListener implements View.OnClickListener {
    public final SavedImages.ImageAdapter adapter;
    public final int position;

    public ShareWhatsAppClickListener(SavedImages.ImageAdapter adapter, int position) {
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
                boolean installed = false;
                PackageManager pm = adapter.savedImages.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is missing,
                    // which is the only signal used here; the returned info is discarded.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (installed) {
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT > 22 ?
                            FileProvider.getUriForFile(adapter.savedImages.getApplicationContext(), adapter.savedImages.getPackageName() + ".fileprovider", new File(adapter.savedImages.savedFiles.get(position))) :
                            Uri.fromFile(new File(adapter.savedImages.savedFiles.get(position))));
                    whatsappIntent.setAction(android.content.Intent.ACTION_SEND);
                    whatsappIntent.setType("image/*");
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    adapter.savedImages.startActivity(whatsappIntent);
                }
            }
        });
    }
}
