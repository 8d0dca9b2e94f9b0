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
        // Starts the launcher with the flag below and finishes this screen, so back does not
        // return here.
        Intent intent = new Intent(owner, LauncherClass.class);
        intent.setFlags(67108864);
        owner.startActivity(intent);
        owner.finish();
    }
}
