/*
 * Click handler for one entry of the default apps list that opens AppUtils.appUrls at its position
 * with an ACTION_VIEW intent started from the ShareImage activity.
 */
package app.editor.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import photoframe.photo.art.frame.editor.ShareImage;

public class LinkClickListener implements View.OnClickListener {
    public final ShareImage.DefaultAppsAdapter owner;
    public final int position;

    public LinkClickListener(ShareImage.DefaultAppsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any failure is printed and the tap does nothing. This includes an out-of-range position
        // or no app able to handle the URI.
        try {
            Uri uri = Uri.parse(AppUtils.appUrls[position]);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            owner.shareImage.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
