/*
 * Gallery of the user's saved artwork. onCreate lists the app's external-storage folder, keeps the
 * files whose names start with "My Art" in the order set by FileDateComparator, and shows their
 * paths in a two-column grid. ImageAdapter loads each path with Glide and attaches the share,
 * delete, WhatsApp-share and image-tap listeners. When no files are found, the empty layout stays
 * visible, and its card returns to LauncherClass. An adaptive banner is built the same way as on
 * the sticker screen.
 */
package photoframe.photo.art.frame.editor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.editor.ui.AppUtils;
import app.editor.ui.BackClickListener;
import app.editor.ui.DeleteImageClickListener;
import app.editor.ui.FileDateComparator;
import app.editor.ui.HideSavedBannerListener;
import app.editor.ui.ImageClickListener;
import app.editor.ui.ShareImageClickListener;
import app.editor.ui.ShareWhatsAppClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedImages extends AppCompatActivity {
    public LinearLayout emptyLayout;
    public CardView createArtCard;
    public RecyclerView savedItemsView;
    /**
     * Absolute paths of the images shown, filled once in onCreate; the adapter reads this list
     * directly for its item count and for each row.
     */
    public ArrayList<String> savedFiles;

    public void onBackPressed() {
        super.onBackPressed();

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savedimages);

        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        TextView msg = (TextView) findViewById(R.id.banner_text);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        bannerLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner: a 720 px wide
        // screen at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        adView.loadAd(adRequest);
        adView.setAdListener(new HideSavedBannerListener(this, msg));

        if (!AppUtils.isNetworkConnected(this)) {
            bannerLayout.setVisibility(View.GONE);
        }

        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        createArtCard = (CardView) findViewById(R.id.create_art);
        createArtCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent launchIntent = new Intent(SavedImages.this, LauncherClass.class);
                // With CLEAR_TOP, the activities above an existing LauncherClass in the task are
                // removed, and finish() then closes this screen as well.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SavedImages.this.startActivity(launchIntent);
                SavedImages.this.finish();
            }
        });

        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new BackClickListener(this));

        this.savedItemsView = (RecyclerView) findViewById(R.id.saved_items);
        // Two columns, which match the square thumbnails sized to half the screen width in
        // SavedImageHolder.
        this.savedItemsView.setLayoutManager(new GridLayoutManager(this, 2));

        // Any exception here, such as Arrays.sort receiving a null listing, is caught after
        // savedFiles has been created, so the size check below always has a list, which is empty
        // in that case.
        try {
            this.savedFiles = new ArrayList();
            File rootPath = new File(Environment.getExternalStorageDirectory() + File.separator + "Photo Frames-SampleStudio");
            if (rootPath.isDirectory()) {
                File[] files = rootPath.listFiles();
                // Sorting happens before filtering, so the kept "My Art" files keep the
                // comparator's order, and grid position 0 is the first file it ranks.
                Arrays.sort(files, new FileDateComparator(this));
                for (File file : files) {
                    if (file.getName().startsWith("My Art")) {
                        this.savedFiles.add(file.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty layout is only ever hidden here, so with no saved files it stays as the layout
        // declares it.
        if (this.savedFiles.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        }

        this.savedItemsView.setAdapter(new ImageAdapter());
    }

    /**
     * Adapter over savedFiles: getItemCount() gives the count, onCreateViewHolder() builds a holder,
     * onBindViewHolder() fills it.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        // Outer activity, reached by the item listeners
        public final SavedImages savedImages = SavedImages.this;
        public DisplayMetrics displayMetrics;
        public LayoutInflater inflater = LayoutInflater.from(SavedImages.this.getApplicationContext());

        public ImageAdapter() {
            this.displayMetrics = SavedImages.this.getResources().getDisplayMetrics();
        }

        public int getItemCount() {
            return SavedImages.this.savedFiles.size();
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
            return new SavedImageHolder(this.inflater.inflate(R.layout.savedimage_item, null));
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SavedImageHolder imageHolder = (SavedImageHolder) holder;
            // Content descriptions number items from 1, so position 0 becomes "My Art 1".
            int index = position + 1;
            try {
                imageHolder.savedImage.setContentDescription("My Art " + index);
                imageHolder.shareButton.setContentDescription("Share My Art " + index);
                imageHolder.deleteButton.setContentDescription("Delete My Art " + index);
                imageHolder.shareWhatsAppButton.setContentDescription("My Art Share On WhatsApp " + index);
                Glide.with(SavedImages.this.getApplicationContext()).load(SavedImages.this.savedFiles.get(position)).into(imageHolder.savedImage);
                // The share, delete and WhatsApp listeners get the adapter and the position bound
                // here; the image-tap listener gets only the adapter.
                imageHolder.shareButton.setOnClickListener(new ShareImageClickListener(this, position));
                imageHolder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, position));
                imageHolder.shareWhatsAppButton.setOnClickListener(new ShareWhatsAppClickListener(this, position));
                imageHolder.savedImage.setOnClickListener(new ImageClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public class SavedImageHolder extends RecyclerView.ViewHolder {
            public ImageView deleteButton;
            public ImageView savedImage;
            public ImageView shareButton;
            public ImageView shareWhatsAppButton;

            public SavedImageHolder(View itemView) {
                super(itemView);
                this.savedImage = (ImageView) itemView.findViewById(R.id.savedimage);
                // Both sides are half the screen width in pixels, for example 1080 / 2 = 540 px,
                // which gives square cells that fill one of the two grid columns.
                this.savedImage.getLayoutParams().width = ImageAdapter.this.displayMetrics.widthPixels / 2;
                this.savedImage.getLayoutParams().height = ImageAdapter.this.displayMetrics.widthPixels / 2;
                this.shareButton = (ImageView) itemView.findViewById(R.id.share_image);
                this.deleteButton = (ImageView) itemView.findViewById(R.id.delete_image);
                this.shareWhatsAppButton = (ImageView) itemView.findViewById(R.id.share_whatsapp);
            }
        }

    }
}
