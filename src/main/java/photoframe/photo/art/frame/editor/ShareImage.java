/*
 * Shows a saved image as a square preview, lets the user share it through a system chooser, and
 * lists other apps in a horizontal row under a banner ad. onCreate reads the image path from the
 * launching intent's "savedpath" extra, sizes and loads the preview, then attaches one of two
 * adapters to the row. PromoAppsAdapter binds the promoApps list parsed from a JSON file, while
 * DefaultAppsAdapter binds the parallel appNames and appIcons arrays in AppUtils. Both adapters
 * read the activity's dm for item width, so dm is set before either adapter is attached.
 */
package photoframe.photo.art.frame.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.editor.ui.AppUtils;
import app.editor.ui.HideViewAdListener;
import app.editor.ui.HomeClickListener;
import app.editor.ui.LinkClickListener;
import app.editor.ui.ShareImageBackClickListener;
import app.editor.ui.ShareLinkClickListener;
import app.melbera.promo.PromoApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareImage extends AppCompatActivity {
    public RelativeLayout creationLayout;
    public ImageView imageView;
    public String imagePath;
    public DisplayMetrics dm;
    public Intent intent;
    public CardView cardView;
    public RecyclerView recyclerView;

    /**
     * Stays null when the promotion file is absent; only PromoAppsAdapter reads it, and that
     * adapter is attached only after this list has been filled.
     */
    public ArrayList< PromoApp > promoApps;
    public String promoFilePath;
    public JSONObject promoJsonObject;
    public TextView headingTextView;

    @Override
    public void onBackPressed()
    {
        // The default back action finishes this activity.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_shareimage);

        LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.banner_layout);
        TextView bannerText = findViewById(R.id.banner_text);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        bannerLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner size is requested in density-independent pixels, so the pixel width
        // is divided by density; for example 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize=AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new HideViewAdListener(this, bannerText));
        // Offline, the banner area is collapsed, although the ad request above has already been
        // issued.
        if(!AppUtils.isNetworkConnected(this))
        {
            bannerLayout.setVisibility(View.GONE);
        }
        headingTextView = findViewById(R.id.heading_text);
        // The promotion data sits in a fixed subfolder of the app's private files directory.
        promoFilePath = this.getFilesDir().getAbsolutePath()+ File.separator+"Photo Frames-SampleStudio"+File.separator+"PromotionalAdsData.txt";

        ((LinearLayout)findViewById(R.id.back)).setOnClickListener(new ShareImageBackClickListener(this));
        ((LinearLayout)findViewById(R.id.home)).setOnClickListener(new HomeClickListener(this));
        this.intent = getIntent();
        // getExtras() is dereferenced directly, so the activity needs a launching intent that
        // carries the "savedpath" extra; the same path feeds both the preview and the shared file.
        this.imagePath = intent.getExtras().getString("savedpath");
        this.dm = getResources().getDisplayMetrics();
        this.imageView = (ImageView)findViewById(R.id.creation_image);
        this.creationLayout = (RelativeLayout)findViewById(R.id.creation_layout);

        // Preview and container are square at two thirds of the screen width; 1080 px gives 720 x
        // 720, the cast truncating any fraction after the division by 1.5.
        this.imageView.getLayoutParams().width = (int)(this.dm.widthPixels/1.5);
        this.imageView.getLayoutParams().height = (int)(this.dm.widthPixels/1.5);
        this.creationLayout.getLayoutParams().width = (int)(this.dm.widthPixels/1.5);
        this.creationLayout.getLayoutParams().height = (int)(this.dm.widthPixels/1.5);
        this.cardView = (CardView)findViewById(R.id.share_image);
        this.cardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try
                {
                    File file = new File(ShareImage.this.imagePath);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // The accompanying text points to this app's store page, built from
                    // getPackageName().
                    intent.putExtra(Intent.EXTRA_TEXT, "Try this App: https://play.google.com/store/apps/details?id="+getPackageName());
                    // Above API 22 the file goes out as a content URI from the FileProvider whose
                    // authority is the package name plus ".fileprovider"; older versions get a
                    // plain file URI. That authority has to match a declared provider, or
                    // getUriForFile throws and the catch below only prints the trace, so nothing
                    // is shared.
                    if (Build.VERSION.SDK_INT > 22)
                    {
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file));
                    }
                    else
                    {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    }
                    // createChooser makes the user pick a target each time instead of using a
                    // default app.
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Glide loads the path off the main thread, and fitCenter scales the whole image inside
        // the square bounds set above.
        Glide.with(getApplicationContext())
                .load(this.imagePath)
                .fitCenter()
                .into(this.imageView);

        recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
        // A horizontal manager lays the app items out as one scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.promoFilePath = this.getFilesDir().getAbsolutePath()+ File.separator+"Photo Frames-SampleStudio"+File.separator+"PromotionalAdsData.txt";

        // Promoted apps come from the promotion data file when present and readable, otherwise from the built-in list
        if(new File(this.promoFilePath).exists())
        {
            try {
                // The list is rebuilt before parsing, so a failure partway leaves only the entries
                // read so far, and no adapter shows them, because the fallback below attaches the
                // built-in list.
                promoApps =new ArrayList<>();

                File promoFile = new File(promoFilePath);
                StringBuilder text = new StringBuilder();

                BufferedReader br = new BufferedReader(new FileReader(promoFile));
                String line;

                // Lines are rejoined with newline characters, so the text handed to JSONObject
                // matches the file content apart from line endings.
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
                String promoDataString = text.toString();
                // The file must be one JSON object with "Heading_text" and a "PromotionShare"
                // array. Each entry needs "AppName", "AppUrl" and "AppIcon". A missing key throws,
                // and the built-in list is then set after the catches.
                promoJsonObject = new JSONObject(promoDataString);

                String heading = promoJsonObject.getString("Heading_text");
                headingTextView.setText(heading);

                JSONArray promoJsonArray = promoJsonObject.getJSONArray("PromotionShare");
                // Entries are added in array order, and that order is the order of the row.
                for(int i=0; i<promoJsonArray.length(); i++)
                {
                    JSONObject appObject = promoJsonArray.getJSONObject(i);
                    String name = appObject.getString("AppName");
                    String url = appObject.getString("AppUrl");
                    String iconUrl = appObject.getString("AppIcon");

                    PromoApp promoApp = new PromoApp();
                    promoApp.title = name;
                    promoApp.url = url;
                    promoApp.iconUrl = iconUrl;
                    promoApps.add(promoApp);
                }
                // Offline, the built-in list is shown even though promoApps was parsed.
                if(AppUtils.isNetworkConnected(this))
                {
                    PromoAppsAdapter promoAppsAdapter = new PromoAppsAdapter();
                    recyclerView.setAdapter(promoAppsAdapter);
                }
                else {
                    DefaultAppsAdapter defaultAppsAdapter = new DefaultAppsAdapter();
                    recyclerView.setAdapter(defaultAppsAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after any of the catches as well: a read or parse failure leaves no adapter,
            // so the built-in list fills in. A failure after the heading was set keeps the heading
            // from the file.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(new DefaultAppsAdapter());
            }
        }
        else  {
            DefaultAppsAdapter defaultAppsAdapter = new DefaultAppsAdapter();
            recyclerView.setAdapter(defaultAppsAdapter);
        }
    }

    /**
     * Binds one item per promoApps entry, fetching each icon with Glide from its iconUrl.
     */
    public class PromoAppsAdapter extends RecyclerView.Adapter
    {
        public final ShareImage shareImage = ShareImage.this;
        public LayoutInflater inflater;

        public PromoAppsAdapter()
        {
            inflater = LayoutInflater.from(ShareImage.this.getApplicationContext());
        }
        public class PromoAppViewHolder extends RecyclerView.ViewHolder
        {
            public final ImageView icon;
            public final TextView nameView;
            public final LinearLayout container;

            public PromoAppViewHolder(View view)
            {
                super(view);
                icon = view.findViewById(R.id.papp1);
                nameView = view.findViewById(R.id.pappname);
                container = view.findViewById(R.id.ad1);
                // Each item takes a third of the screen width, so three fit across; 1080 px gives
                // 360 px items.
                container.getLayoutParams().width = dm.widthPixels/3;
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
        {
            View itemView = inflater.inflate(R.layout.promotion_apps_item_share, null);
            return new PromoAppViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            PromoAppViewHolder holder = (PromoAppViewHolder) viewHolder;
            final PromoApp app = promoApps.get(position);
            // The reload drawable shows until the icon arrives; on a recycled holder, Glide's
            // into() replaces any earlier request for the same ImageView.
            Glide.with(getApplicationContext()).load(app.iconUrl).placeholder(R.drawable.reload).into(holder.icon);
            holder.nameView.setText(app.title);
            // A new listener is set on every bind, so a recycled row opens the app it now shows
            // rather than the one it first held.
            holder.container.setOnClickListener(new ShareLinkClickListener(this, app));
        }

        @Override
        public int getItemCount()
        {
            // The row length follows the parsed list, which may be empty if the file's array is
            // empty.
            return promoApps.size();
        }
    }

    /**
     * Uses the same item layout and sizing as PromoAppsAdapter, but draws names and icons from the
     * built-in arrays in AppUtils and needs no network.
     */
    public class DefaultAppsAdapter extends RecyclerView.Adapter
    {
        public final ShareImage shareImage = ShareImage.this;
        public LayoutInflater inflater;
        public DefaultAppsAdapter()
        {
            inflater = LayoutInflater.from(ShareImage.this.getApplicationContext());
        }
        public class DefaultAppViewHolder extends RecyclerView.ViewHolder
        {
            public final ImageView icon;
            public final TextView nameView;
            public final LinearLayout container;

            public DefaultAppViewHolder(View view)
            {
                super(view);
                icon = view.findViewById(R.id.papp1);
                nameView = view.findViewById(R.id.pappname);
                container = view.findViewById(R.id.ad1);
                container.getLayoutParams().width = dm.widthPixels/3;
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
        {
            View itemView = inflater.inflate(R.layout.promotion_apps_item_share, null);
            return new DefaultAppViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            DefaultAppViewHolder holder = (DefaultAppViewHolder) viewHolder;
            // appIcons is read at the same position as appNames, and getItemCount uses
            // appNames.length, so appIcons must be at least that long or binding throws.
            holder.icon.setImageResource(AppUtils.appIcons[position]);
            holder.nameView.setText(AppUtils.appNames[position]);
            // The listener gets the position, the same index used for the name and icon above.
            holder.container.setOnClickListener(new LinkClickListener(this, position));
        }

        @Override
        public int getItemCount()
        {
            return AppUtils.appNames.length;
        }
    }
}
