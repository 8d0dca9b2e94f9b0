/*
 * Shows a two-column grid of photo thumbnails for one category of a JSON catalogue passed in the
 * fragment arguments, and starts loading an interstitial ad when its view is created. onCreateView
 * reads the category position and the catalogue text from the arguments. It collects the category
 * names from the "Categories" array, then uses the name at that position as the key of a top-level
 * photo array, filling photos with each entry's "photourl". The inner PhotoAdapter reads photos
 * from the enclosing fragment, so the list is complete before the adapter is set. Each url is
 * loaded with Glide into a square cell half the screen width, and each cell gets a click listener
 * carrying the adapter and its item.
 */
package app.editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoframe.photo.art.frame.editor.R;

public class MelbeRaFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Index into categoryNames that picks which category's photos to show; it is 0 when the
     * arguments do not carry it.
     */
    public int position;
    public String responseData;
    public String first;
    public ArrayList<String> categoryNames;
    /**
     * Filled in onCreateView in catalogue order; the adapter's item count and binding both read
     * this list.
     */
    public ArrayList<ItemHolder> photos;
    public InterstitialAd interstitialAd;

    /**
     * Inner, non-static adapter: it reads photos and the context of the enclosing fragment, and it
     * is created in onCreateView.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ImageViewHolder> {
        // Outer fragment, reached by the editor click listener
        public final MelbeRaFragment melbeRaFragment = MelbeRaFragment.this;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final ImageView thumbnailOverlay;

            public ImageViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.bg_item);
                thumbnailOverlay = (ImageView) view.findViewById(R.id.bg_item1);
                // Both images are forced square at half the screen width to match the two-column
                // grid, so on a 1080 px wide screen each is 540 x 540.
                thumbnail.getLayoutParams().width = displayMetrics.widthPixels / 2;
                thumbnail.getLayoutParams().height = displayMetrics.widthPixels / 2;
                thumbnailOverlay.getLayoutParams().width = displayMetrics.widthPixels / 2;
                thumbnailOverlay.getLayoutParams().height = displayMetrics.widthPixels / 2;
            }
        }

        /**
         * These initializers run when the adapter is constructed, before any holder is created, so
         * displayMetrics is ready for the holder constructor.
         */
        public LayoutInflater inflater = LayoutInflater.from(MelbeRaFragment.this.getContext());
        public DisplayMetrics displayMetrics = MelbeRaFragment.this.getContext().getResources().getDisplayMetrics();

        @Override
        public int getItemCount() {
            return MelbeRaFragment.this.photos.size();
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            ItemHolder photo = MelbeRaFragment.this.photos.get(position);
            // The placeholder shows until the url loads; Glide ties the request to this ImageView,
            // so a recycled holder drops its earlier load.
            Glide.with(MelbeRaFragment.this.getContext()).load(photo.photoUrl).placeholder(R.drawable.glideplaceholder1).into(holder.thumbnail);
            // The listener is set again on every bind so that a recycled holder opens the item now
            // at its position.
            holder.thumbnail.setOnClickListener(new StartEditorClickListener(this, photo));
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; the holder constructor then sizes both images from the
            // screen width.
            return new ImageViewHolder(inflater.inflate(R.layout.image_item, null));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.melbera_fragment, container, false);

        Context context = getContext();
        String adMobId = getString(R.string.admob_interstitial_unit_id);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // The load is asynchronous; its result goes to AdCallback, which is given this fragment.
        InterstitialAd.load(context, adMobId, adRequestBuilder.build(), new AdCallback(this));

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_images);
        // Two columns, matching the half-width cells set in ImageViewHolder.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position", 0);
            first = arguments.getString("first");
            responseData = arguments.getString("responcedata");
        }

        // Parsing runs only for non-empty text; otherwise the grid gets no adapter and stays
        // empty.
        if (!responseData.isEmpty()) {
            try {
                categoryNames = new ArrayList<>();
                photos = new ArrayList<>();
                JSONObject catalogue = new JSONObject(responseData);
                JSONArray categoryArray = catalogue.getJSONArray("Categories");
                int i = 0;
                while (i < categoryArray.length()) {
                    categoryNames.add(categoryArray.getJSONObject(i).getString("name"));
                    i++;
                }
                // Photo arrays sit at the top level under the category name: with categories [A,
                // B] and position 1, the array under key B is read.
                JSONArray photoArray = catalogue.getJSONArray(categoryNames.get(position));
                for (int j = 0; j < photoArray.length(); j++) {
                    ItemHolder photo = new ItemHolder();
                    photo.photoUrl = photoArray.getJSONObject(j).getString("photourl");
                    photos.add(photo);
                }
                System.out.println("L1=" + categoryNames.size());
                System.out.println("L2=" + photos.size());
                // The adapter is set only after photos is complete, since getItemCount reads its
                // size.
                recyclerView.setAdapter(new PhotoAdapter());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }
}
