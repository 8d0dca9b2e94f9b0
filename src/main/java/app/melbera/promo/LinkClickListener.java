/*
 * On click, parses the given app's url and opens it with an ACTION_VIEW intent from the adapter's
 * activity. Any exception, such as no activity able to handle the link, is printed and the click
 * does nothing else.
 */
package app.melbera.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import photoframe.photo.art.frame.editor.PromotionApps.PromotionAppsActivity;

/**
 * Opens the link of the given promoted app.
 */
public class LinkClickListener implements View.OnClickListener {

  public final PromoApp link;
  public final PromotionAppsActivity.AppsAdapter adapter;

  public LinkClickListener(PromotionAppsActivity.AppsAdapter adapter, PromoApp link) {
    this.adapter = adapter;
    this.link = link;
  }

  @Override
  public void onClick(View v) {
    try {
      Uri uri = Uri.parse(link.url);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      adapter.promotionActivity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
