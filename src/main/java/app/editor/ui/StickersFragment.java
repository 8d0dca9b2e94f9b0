/*
 * Fragment that shows one category of stickers as a three-column grid. The "position" argument
 * picks a category name from AppUtils.stickerCategories. The name maps to a numeric code, and the
 * code picks one of the AppUtils sticker arrays, which the adapter binds cell by cell. Tapping a
 * cell returns that sticker to the hosting activity through StickerClickListener. Each cell's card
 * is sized to a third of the screen width.
 */
package app.editor.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photoframe.photo.art.frame.editor.R;

public class StickersFragment extends Fragment {
    /**
     * Index into AppUtils.stickerCategories, read from the "position" argument; it is 0 when the
     * key is missing or there are no arguments.
     */
    public int categoryIndex;
    /**
     * Read before the adapter exists, because every view holder sizes its card from it.
     */
    public DisplayMetrics displayMetrics;
    public RecyclerView recyclerView;
    /**
     * The array shown by the grid; StickerClickListener reads the tapped entry from it.
     */
    public int[] stickers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.stickers_fragment, container, false);
        displayMetrics = getResources().getDisplayMetrics();
        if (getArguments() != null) {
            categoryIndex = getArguments().getInt("position", 0);
        }
        int categoryCode = 0;
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview_stickers);
        // Three columns, matching the width / 3 card size set in each view holder.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Pick the sticker set for this tab's category
        String category = AppUtils.stickerCategories[categoryIndex];
        // Stays empty for a category name outside the switch, which gives an adapter with 0 items
        // and an empty grid.
        int[] categoryStickers = new int[0];
        switch (category) {
            case "Bird":
                categoryCode = 0;
                break;
            case "Line":
                categoryCode = 1;
                break;
            case "Love":
                categoryCode = 2;
                break;
            case "Text":
                categoryCode = 3;
                break;
            case "Feather":
                categoryCode = 4;
                break;
            case "Butterfly":
                categoryCode = 5;
                break;
            default:
                // -1 matches no branch of the chain below, so the empty array is kept.
                categoryCode = -1;
                break;
        }
        // Each code picks one array: 0 birdStickers, 1 lineStickers, 2 loveStickers, 3
        // typoStickers, 4 featherStickers, 5 butterflyStickers. For example "Love" sets code 2,
        // which falls through the first two tests and selects loveStickers.
        if (categoryCode != 0) {
            if (categoryCode != 1) {
                if (categoryCode != 2) {
                    if (categoryCode != 3) {
                        if (categoryCode != 4) {
                            if (categoryCode == 5) {
                                categoryStickers = AppUtils.butterflyStickers;
                            }
                        } else {
                            categoryStickers = AppUtils.featherStickers;
                        }
                    } else {
                        categoryStickers = AppUtils.typoStickers;
                    }
                } else {
                    categoryStickers = AppUtils.loveStickers;
                }
            } else {
                categoryStickers = AppUtils.lineStickers;
            }
        } else {
            categoryStickers = AppUtils.birdStickers;
        }
        stickers = categoryStickers;
        // The item count is fixed to the array length here, so every bound position is a valid
        // index into stickers.
        recyclerView.setAdapter(new StickerAdapter(categoryStickers.length));
        return v;
    }

    public class StickerAdapter extends RecyclerView.Adapter {
        // Outer fragment, reached by the sticker click listener
        public final StickersFragment stickersFragment = StickersFragment.this;
        /**
         * Created when the adapter is constructed, using the fragment's context at that time.
         */
        public LayoutInflater inflater = LayoutInflater.from(StickersFragment.this.getContext());
        /**
         * Set once by the constructor; the adapter never changes it afterwards.
         */
        public int itemCount;

        public StickerAdapter(int count) {
            itemCount = count;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            // One-based for the content description, so position 0 reads "Sticker 1".
            int number = position + 1;
            try {
                viewHolder.image.setContentDescription("Sticker " + number);
                viewHolder.image.setImageResource(StickersFragment.this.stickers[position]);
                // A new listener is made on every bind so it carries the position of the cell it
                // is bound to.
                viewHolder.image.setOnClickListener(new StickerClickListener(this, position));
                // Cards in the category at index 0 get a grey background and every other category
                // gets white.
                if (StickersFragment.this.categoryIndex == 0) {
                    viewHolder.card.setCardBackgroundColor(Color.parseColor("#a9a9a9"));
                } else {
                    viewHolder.card.setCardBackgroundColor(Color.parseColor("#ffffff"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root's layout parameters from XML are not applied
            // against the RecyclerView.
            View view = inflater.inflate(R.layout.sticker_images_item, null);
            return new StickerViewHolder(view);
        }

        /**
         * Holds a cell's image and card, and sizes the card once when the holder is created.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final CardView card;

            public StickerViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.sticker_image);
                card = (CardView) view.findViewById(R.id.sticker_card);
                // Integer division of the screen width, so on a 1080-pixel-wide screen each card
                // is 360 by 360 pixels, filling one of the three columns.
                card.getLayoutParams().width = StickersFragment.this.displayMetrics.widthPixels / 3;
                card.getLayoutParams().height = StickersFragment.this.displayMetrics.widthPixels / 3;
            }
        }
    }
}
