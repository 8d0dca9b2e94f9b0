/*
 * On click, opens the url at index in AppUtils.appUrls through an ACTION_VIEW intent started by
 * the adapter's activity, so the system picks the handler. Any failure, such as an index out of
 * range or no activity able to open the link, is printed and otherwise ignored.
 */
package app.melbera.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.editor.ui.AppUtils;
import photoframe.photo.art.frame.editor.PromotionApps.PromotionAppsActivity;

/**
 * Opens the link of the promoted app at the given index.
 */
public class AppOpenClickListener implements View.OnClickListener {

  public final int index;
  public final PromotionAppsActivity.IconAppsAdapter adapter;

  public AppOpenClickListener(PromotionAppsActivity.IconAppsAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    try {
      Uri uri = Uri.parse(AppUtils.appUrls[index]);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      adapter.promotionActivity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
