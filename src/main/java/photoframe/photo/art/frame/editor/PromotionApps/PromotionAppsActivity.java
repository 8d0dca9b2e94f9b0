/*
 * Shows a one-column list of promoted apps, with cancel and exit buttons. onCreate looks for a
 * JSON data file in internal storage and parses its entries into PromoApp objects in the
 * promotions field. When the device is online, it binds them through AppsAdapter, which loads each
 * icon from its URL. When the file is absent, parsing throws, or there is no network,
 * IconAppsAdapter shows the names and icons from the AppUtils arrays instead. Both adapters size
 * each row from displayMetrics, so that field is set before any adapter is attached.
 */
package photoframe.photo.art.frame.editor.PromotionApps;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AppUtils;
import app.melbera.promo.AppOpenClickListener;
import app.melbera.promo.LinkClickListener;
import app.melbera.promo.PromoApp;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoframe.photo.art.frame.editor.R;

public class PromotionAppsActivity extends AppCompatActivity {
    public JSONObject jsonData;
    public DisplayMetrics displayMetrics;
    /**
     * Filled only from the data file and read only by AppsAdapter, which is attached only after
     * every entry has been parsed.
     */
    public ArrayList<PromoApp> promotions;
    public LinearLayout cancelButton;
    public String dataPath;
    public LinearLayout exitButton;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);
        cancelButton = findViewById(R.id.cancel);
        recyclerView = findViewById(R.id.recyclerview);
        exitButton = findViewById(R.id.exit);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // finishAffinity() finishes this activity and the ones below it in the task that share its
        // affinity, so it closes more than this screen, unlike cancel.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });

        displayMetrics = getResources().getDisplayMetrics();
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Promotions come from this file under internal storage. If it is absent or cannot be
        // read, the bundled AppUtils list is shown instead.
        dataPath = getFilesDir().getAbsolutePath() + File.separator + "Photo Frames-SampleStudio" + File.separator + "PromotionalAdsData.txt";

        File dataFile = new File(dataPath);
        if (dataFile.exists()) {
            try {
                // Reset before parsing. If an exception stops the loop partway, the list may hold
                // some entries, but AppsAdapter is never attached in that case.
                promotions = new ArrayList<>(); // Initialize the array
                File file = new File(dataPath);
                StringBuilder sb = new StringBuilder();
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    // readLine drops line terminators, so one newline is put back per line before
                    // the whole text is parsed as a single JSON object.
                    sb.append('\n');
                }
                br.close();
                String data = sb.toString();
                jsonData = new JSONObject(data);

                // The file must be a JSON object whose "PromotionExit" array holds items with
                // AppName, AppUrl and AppIcon. A missing key throws; the catches below log it and
                // the bundled list is set after them.
                JSONArray promotionArray = jsonData.getJSONArray("PromotionExit");
                // Each array entry becomes one PromoApp, in file order, which is also the order
                // the rows are shown in.
                for (int i = 0; i < promotionArray.length(); i++) {
                    JSONObject jsonObject = promotionArray.getJSONObject(i);
                    String title = jsonObject.getString("AppName");
                    String url = jsonObject.getString("AppUrl");
                    String icon = jsonObject.getString("AppIcon");

                    PromoApp promoApp = new PromoApp();
                    promoApp.title = title;
                    promoApp.url = url;
                    promoApp.iconUrl = icon;

                    promotions.add(promoApp);
                }

                // Parsed entries are shown only online, since AppsAdapter fetches icons from their
                // URLs; offline, the bundled list is used even though the file was read.
                if (AppUtils.isNetworkConnected(this)) {
                    recyclerView.setAdapter(new AppsAdapter());
                } else {
                    recyclerView.setAdapter(new IconAppsAdapter());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also reached after a caught exception, so a failure anywhere before an adapter was
            // set still leaves the bundled list on screen.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(new IconAppsAdapter());
            }
        } else {
            recyclerView.setAdapter(new IconAppsAdapter());
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the cancel button and closes only this activity.
        finish();
    }

    public class AppsAdapter extends RecyclerView.Adapter {
        public final PromotionAppsActivity promotionActivity = PromotionAppsActivity.this;
        public LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        @Override
        public int getItemCount() {
            // promotions is non-null here because this adapter is attached only after the list has
            // been built.
            return promotions.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppViewHolder vh = (AppViewHolder) holder;
            PromoApp promoApp = promotions.get(position);

            String iconUrl = promoApp.iconUrl;
            // Glide loads the remote icon asynchronously and shows the reload drawable in the
            // meantime.
            Glide.with(getApplicationContext())
                    .load(iconUrl)
                    .placeholder(R.drawable.reload)
                    .into(vh.icon);

            vh.nameText.setText(promoApp.title);
            // The click handler receives this adapter and the row's PromoApp.
            vh.adLayout.setOnClickListener(new LinkClickListener(AppsAdapter.this, promoApp));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.promotion_apps_item, null);
            return new AppViewHolder(view);
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView nameText;
            public final RelativeLayout adLayout;

            public AppViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.papp1);
                nameText = itemView.findViewById(R.id.pappname);
                adLayout = itemView.findViewById(R.id.ad1);

                // Each row is one seventh of the screen height in pixels, using integer division:
                // a 1920 px tall screen gives 274 px rows, so about seven rows fill the screen.
                adLayout.getLayoutParams().height = displayMetrics.heightPixels / 7;
            }
        }
    }

    public class IconAppsAdapter extends RecyclerView.Adapter {
        public final PromotionAppsActivity promotionActivity = PromotionAppsActivity.this;
        public LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        @Override
        public int getItemCount() {
            // AppUtils.appIcons is indexed with the same positions, so it must have at least as
            // many entries as appNames.
            return AppUtils.appNames.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IconAppViewHolder mholder = (IconAppViewHolder) holder;

            Glide.with(getApplicationContext())
                    .load(AppUtils.appIcons[position])
                    .placeholder(R.drawable.reload)
                    .into(mholder.icon);
            mholder.nameText.setText(AppUtils.appNames[position]);
            // Unlike AppsAdapter, this click handler gets the row position, which indexes the
            // AppUtils arrays, rather than a PromoApp.
            mholder.adLayout.setOnClickListener(new AppOpenClickListener(IconAppsAdapter.this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.promotion_apps_item, null);
            return new IconAppViewHolder(view);
        }

        public class IconAppViewHolder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView nameText;
            public final RelativeLayout adLayout;

            public IconAppViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.papp1);
                nameText = itemView.findViewById(R.id.pappname);
                adLayout = itemView.findViewById(R.id.ad1);

                // Uses the same height rule as AppViewHolder, so both lists have matching row
                // sizes.
                adLayout.getLayoutParams().height = displayMetrics.heightPixels / 7;
            }
        }
    }
}
