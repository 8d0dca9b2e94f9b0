package app.editor.ui;

import android.content.Intent;
import android.view.View;

import photoframe.photo.art.frame.editor.LauncherClass;
import photoframe.photo.art.frame.editor.ShareImage;

public class HomeClickListener implements View.OnClickListener {
    public final ShareImage owner;

    public HomeClickListener(ShareImage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Starts the launcher over the screens above it and finishes this screen, so back does not
        // return here.
        Intent intent = new Intent(owner, LauncherClass.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.startActivity(intent);
        owner.finish();
    }
}
