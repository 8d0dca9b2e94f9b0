/*
 * Click handler for one promoted app that opens the app item's url with an ACTION_VIEW intent
 * started from the ShareImage activity.
 */
package app.editor.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.melbera.promo.PromoApp;
import photoframe.photo.art.frame.editor.ShareImage;

public class ShareLinkClickListener implements View.OnClickListener {
    public final PromoApp item;
    public final ShareImage.PromoAppsAdapter owner;

    public ShareLinkClickListener(ShareImage.PromoAppsAdapter owner, PromoApp item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Any failure is printed and the tap does nothing. This includes a null url or no app able
        // to handle the URI.
        try {
            Uri uri = Uri.parse(item.url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            owner.shareImage.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
