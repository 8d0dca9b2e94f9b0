/*
 * Home screen of the frame editor. It wires nine category buttons and two large tiles to other
 * screens, shows a banner, loads an interstitial ad, and downloads a promotions text file into
 * internal storage. Category taps and the "start creating" tile open FramesCategory only when
 * AppUtils reports a network connection; otherwise they show a toast. The back key and the
 * toolbar's up arrow both go to PromotionAppsActivity, passing through the interstitial when one
 * is held. The promotions download runs from onCreate and again after the storage permission
 * result, guarded by the process-wide AppUtils.promotionsLoaded flag, and saveToFile writes its
 * response to promotionFilePath.
 */
package photoframe.photo.art.frame.editor;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.editor.ui.AppUtils;
import app.editor.ui.LauncherAdCallback;
import app.editor.ui.LauncherHideBannerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photoframe.photo.art.frame.editor.PromotionApps.PromotionAppsActivity;

/**
 * The buttons are looked up once in onCreate and all route through this class's onClick; the two
 * tiles get their own anonymous listeners instead.
 */
public class LauncherClass extends AppCompatActivity implements OnClickListener {
    public TextView loveButton, birthdayButton, butterflyButton, flowerButton, birdsButton, glitterButton, cityButton, natureButton, waterfallButton;
    /**
     * Read only in onBackPressed, and this class only ever sets it to null; a loaded ad has to be
     * stored here from elsewhere, and the load started in onCreate passes this activity to
     * LauncherAdCallback.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate before either call to loadPromotions, which matters because saveToFile
     * builds its File from this field.
     */
    public String promotionFilePath;
    public LinearLayout startCreatingLayout, startCreationsLayout;
    public Toolbar toolbar;

    /**
     * Back never finishes this screen; both paths start PromotionAppsActivity. While
     * interstitialAd is set, that start waits for the ad to be dismissed or to fail to show, and
     * its showing clears the field so later back presses take the direct path.
     */
    public void onBackPressed() {
        if (this.interstitialAd != null) {
            this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    Intent i = new Intent(LauncherClass.this, PromotionAppsActivity.class);
                    LauncherClass.this.startActivity(i);
                }

                // Clearing the field as soon as the ad appears means each ad is shown at most
                // once; the next back press then starts PromotionAppsActivity directly.
                public void onAdShowedFullScreenContent() {
                    LauncherClass.this.interstitialAd = null;
                }

                // A show failure reuses the dismiss path so the user still reaches
                // PromotionAppsActivity; the field is not cleared here, so the next back press
                // tries the same ad again.
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    onAdDismissedFullScreenContent();
                }
            });
            this.interstitialAd.show(this);
            // Without this return the direct start below would also run, so PromotionAppsActivity
            // could open twice once the ad is dismissed.
            return;
        }
        Intent i = new Intent(this, PromotionAppsActivity.class);
        startActivity(i);
    }

    /**
     * Order matters near the end: promotionFilePath is set before the permission request and
     * before loadPromotions, because both lead to loadPromotions, and its response is written
     * through that path.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // The load is asynchronous, so a back press before the ad arrives takes the direct path to
        // PromotionAppsActivity.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id), new AdRequest.Builder().build(), new LauncherAdCallback(this));
        RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.banner_layout);
        TextView bannerText = (TextView) findViewById(R.id.banner_text);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener gets the banner's text view, so LauncherHideBannerListener decides what
        // that text does when the ad loads or fails.
        mAdView.setAdListener(new LauncherHideBannerListener(this, bannerText));

        // Checked once at creation: when offline, the whole banner area is hidden, although the ad
        // request above has already been made.
        if (!AppUtils.isNetworkConnected(this)) {
            bannerLayout.setVisibility(View.GONE);
        }

        loveButton = (TextView) findViewById(R.id.love_bt);
        loveButton.setOnClickListener(this);
        birthdayButton = (TextView) findViewById(R.id.birthday_bt);
        birthdayButton.setOnClickListener(this);
        butterflyButton = (TextView) findViewById(R.id.butterfly_bt);
        butterflyButton.setOnClickListener(this);
        flowerButton = (TextView) findViewById(R.id.flower_bt);
        flowerButton.setOnClickListener(this);
        birdsButton = (TextView) findViewById(R.id.birds_bt);
        birdsButton.setOnClickListener(this);
        glitterButton = (TextView) findViewById(R.id.glitter_bt);
        glitterButton.setOnClickListener(this);
        cityButton = (TextView) findViewById(R.id.city_bt);
        cityButton.setOnClickListener(this);
        natureButton = (TextView) findViewById(R.id.nature_bt);
        natureButton.setOnClickListener(this);
        waterfallButton = (TextView) findViewById(R.id.waterfall_bt);
        waterfallButton.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.afterlaunch_toolbar);

        setSupportActionBar(toolbar);
        // The empty title leaves only the back arrow set below, and its presses arrive as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.Black));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.my_back);

        // Points to PromotionalAdsData.txt inside a subfolder of the app's private files
        // directory; the folder need not exist yet, because saveToFile creates it.
        promotionFilePath = this.getFilesDir().getAbsolutePath() + File.separator + "Photo Frames-SampleStudio" + File.separator + "PromotionalAdsData.txt";

        // Request code 0 is never checked later; onRequestPermissionsResult runs its folder and
        // promotion steps whatever the user chose.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);


        startCreatingLayout = (LinearLayout) findViewById(R.id.start_creating);
        startCreationsLayout = (LinearLayout) findViewById(R.id.start_creations);

        // This tile sends tabposition 0 and clicktype "Button", whereas the category buttons in
        // onClick send a tabname and clicktype "Category"; "first" is the string "true" in both
        // cases, not a boolean.
        startCreatingLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("clicktype", "Button");
                    i.putExtra("tabposition", 0);
                    i.putExtra("first", "true");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Saved creations are local files, so this tile opens SavedImages with no network check.
        startCreationsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LauncherClass.this, SavedImages.class);
                startActivity(i);
            }
        });



        // AppUtils.promotionsLoaded is static, so once a response has arrived in this process,
        // later onCreate calls skip the download. The flag is set only when a response arrives, so
        // this call and the one after the permission result can both send a request; a second
        // response simply rewrites the file.
        if (!AppUtils.promotionsLoaded) {
            loadPromotions();
        }

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each action has its own try block, so a missing target app, such as no store app for a
     * market: link, only logs the exception instead of ending the screen.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.share:
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The share text builds the store link from this app's own package name, so it
                    // matches whatever package the build uses.
                    String shareBodyText = "Try this App: https://play.google.com/store/apps/details?id=" + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.feedback:
                try {
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@samplestudio.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " Feedback");
                    email.putExtra(Intent.EXTRA_TEXT, "Please tell your feedback and Improvements/Suggestions :");

                    email.setType("text/html");
                    // The intent is limited to a single mail app's package, so other mail apps are
                    // not matched.
                    email.setPackage("com.google.android.gm");
                    startActivity(Intent.createChooser(email, "Send mail"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.more:
                try {
                    Intent m = new Intent(Intent.ACTION_VIEW);
                    // market: URIs are handled by the device's store app; if there is none,
                    // startActivity throws and the catch below logs it.
                    m.setData(Uri.parse("market://search?q=pub:SampleStudio"));
                    startActivity(m);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rate:
                try {
                    Intent r = new Intent(Intent.ACTION_VIEW);
                    r.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(r);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case android.R.id.home:
                // The toolbar's back arrow reuses the back-key logic, so it can show the
                // interstitial and never finishes this screen.
                onBackPressed();
                break;
        }

        // Every item, handled or not, ends by returning the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }


    /**
     * All nine category buttons follow one pattern. When online, each opens FramesCategory with
     * its category name as "tabname", "clicktype" set to "Category" and "first" set to "true";
     * when offline, it shows a short toast. For example, tapping city_bt while connected sends
     * tabname "City". Ids not listed fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.love_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "Love");
                    i.putExtra("clicktype", "Category");
                    i.putExtra("first", "true");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.birthday_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "Birthday");
                    i.putExtra("first", "true");
                    i.putExtra("clicktype", "Category");
                    startActivity(i);

                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.butterfly_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "Butterfly");
                    i.putExtra("first", "true");
                    i.putExtra("clicktype", "Category");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.flower_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "Flower");
                    i.putExtra("first", "true");
                    i.putExtra("clicktype", "Category");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.birds_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "Birds");
                    i.putExtra("first", "true");
                    i.putExtra("clicktype", "Category");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.glitter_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "Glitter");
                    i.putExtra("first", "true");
                    i.putExtra("clicktype", "Category");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.city_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "City");
                    i.putExtra("first", "true");
                    i.putExtra("clicktype", "Category");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.nature_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "Nature");
                    i.putExtra("first", "true");
                    i.putExtra("clicktype", "Category");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.waterfall_bt:
                if (AppUtils.isNetworkConnected(LauncherClass.this)) {
                    Intent i = new Intent(LauncherClass.this, FramesCategory.class);
                    i.putExtra("tabname", "Waterfall");
                    i.putExtra("first", "true");
                    i.putExtra("clicktype", "Category");
                    startActivity(i);
                } else {
                    Toast.makeText(LauncherClass.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * grantResults is not read, so the folder creation and the promotions retry run whether the
     * storage permission was granted or denied.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        File rootPath = new File(Environment.getExternalStorageDirectory() + File.separator + "Photo Frames-SampleStudio");
        // mkdir creates only this last folder level and returns false, which is ignored here, if
        // the folder already exists or cannot be made. This is the external folder that
        // SavedImages lists, not the internal one promotionFilePath points to.
        rootPath.mkdir();

        if (!AppUtils.promotionsLoaded) {
            loadPromotions();
        }
    }

    /**
     * Each call creates a new Volley request queue and sends one GET to the URL in the
     * promotionslink string resource; Volley delivers the listeners below on the main thread.
     */
    public void loadPromotions() {

        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, getString(R.string.promotionslink),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {

                            try {
                                // The flag is raised before the write, so a write that fails
                                // inside saveToFile still counts as loaded and is not retried in
                                // this process.
                                AppUtils.promotionsLoaded = true;

                                saveToFile(LauncherClass.this, response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            // Failures are dropped without a message; the flag stays false, so the next onCreate
            // or permission result tries again.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

        });

    }

    // Replaces the local promotion file with the downloaded data.
    public static void saveToFile(LauncherClass launcherClass, String data) {
        FileOutputStream fos = null;

        try {
            File file = new File(launcherClass.promotionFilePath);
            // mkdirs builds the whole missing folder chain under the files directory; the path
            // always has a parent here because it contains separators.
            file.getParentFile().mkdirs();
            if (file.exists()) {
                // Deleting first and then opening a new stream leaves only the new data in the
                // file, never a mix with an older, longer file.
                file.delete();
            }
            fos = new FileOutputStream(file);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            fos.write(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // fos stays null if the File or the stream could not be created, so only a stream that
            // was opened gets closed; every failure here is only logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
