/*
 * An Android photo-frame editor screen. It shows a frame image from the launching screen over a
 * background photo the user can drag, lets the user add bitmap stickers and text stickers into one
 * shared container, and renders the combined content layout to a JPEG file. Activity results for
 * request codes 1000, 2000 and 3000 bring back a gallery photo, a sticker resource and a new
 * frame. A sticker counts as selected while its border is visible, and the text color, shadow and
 * depth controls change only text stickers whose border is visible. Leaving the screen and opening
 * the share screen wait on an interstitial ad when `interstitialAd` is set, and happen at once
 * otherwise.
 */
package photoframe.photo.art.frame.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.editor.ui.AppUtils;
import app.editor.ui.AddTextClickListener;
import app.editor.ui.BorderGradientClickListener;
import app.editor.ui.DialogDismissListener;
import app.editor.ui.FontClickListener;
import app.editor.ui.FrameBackClickListener;
import app.editor.ui.FrameEditAdCallback;
import app.editor.ui.HideBannerListener;
import app.editor.ui.NoOpScanListener;
import app.editor.ui.RepeatClickListener;
import app.melbera.gesture.TwoFingerGestureDetector;
import app.melbera.gesture.Vector2;
import app.melbera.gesture.ImageEditState;
import app.melbera.gesture.StickerTextView;
import app.melbera.gesture.StickerView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Implements both sticker listener interfaces, so bitmap stickers and text stickers report touch,
 * double-tap and delete events back to this activity, which then updates selection borders and
 * panel visibility.
 */
public class FrameEdit extends AppCompatActivity implements
        StickerView.StickerViewListener, StickerTextView.StickerTextListener
{

    /**
     * Scales by the system display density and truncates toward zero; the context argument is not
     * read. For example, 75 dp at density 2.0 gives 150 px, and at density 1.5 gives 112 px, not
     * 112.5.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 comes from the gallery chooser started by `galleryButton`; the
        // returned image Uri is loaded into the background image by Glide.
        if ((requestCode == 1000) && (resultCode == RESULT_OK))
        {
            try
            {
                Uri selectedImage = data.getData();

                RequestBuilder<Drawable> fromUri = Glide.with(getApplicationContext()).asDrawable();
                fromUri.load(selectedImage).into(backgroundImage);
                // A fresh `TouchController` replaces the one set in `onCreate`, so the new photo
                // starts with no leftover pointer or anchor state.
                backgroundImage.setOnTouchListener(new TouchController(this));
            }
            catch (Exception e)
            {
                // Any failure here is only logged, so the previous background stays on screen.
                e.printStackTrace();
            }
        }

        // Request code 2000 comes from the `Mystickers` picker started by `stickerButton`.
        if (requestCode == 2000) {

            if (resultCode == RESULT_OK) {
                String stickerType = data.getStringExtra("sticker_type");

                // Only the "static" sticker type builds a view; any other type returns without
                // changing the canvas.
                if (stickerType.equals("static")) {
                    // The extra is read as a drawable resource id, and that id is decoded directly
                    // into the sticker bitmap.
                    int stickerResId = data.getIntExtra("stickerpos", 0);

                    Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), stickerResId);

                    // Clears every other selection first, so the new sticker becomes the only one
                    // with a visible border.
                    clearBorders();

                    ImageEditState componentInfo = new ImageEditState();
                    // Centres a 150 dp square in the container by subtracting half its size from
                    // the centre. For example, a 1080 px wide container at density 2.0 gives x =
                    // 540 − 150 = 390, with a width of 300 px.
                    componentInfo.x = ((stickerContainer.getWidth() / 2) - (dpToPx(this, 75)));
                    componentInfo.y = ((stickerContainer.getHeight() / 2) - (dpToPx(this, 75)));
                    componentInfo.width = dpToPx(this, 150);
                    componentInfo.height = dpToPx(this, 150);
                    componentInfo.text = "";
                    componentInfo.bitmap = stickerBitmap;
                    componentInfo.fontFile = "STICKER";
                    componentInfo.alpha = 255;
                    componentInfo.fontPath = "";
                    componentInfo.fontName = "0,0";

                    StickerView stickerView = new StickerView(this);

                    stickerView.setComponentInfo(componentInfo);
                    stickerContainer.addView(stickerView);
                    // The listener is attached so that touch, double-tap and delete callbacks from
                    // this sticker reach `onTouchDown`, `onDoubleTap` and `onDelete` here.
                    stickerView.stickerListener = this;
                    stickerView.setBorderVisibility(true);
                }

            }
        }

        // Request code 3000 comes from `FramesCategory`. It stores both the new frame path and the
        // tab index, so the next time the frames screen opens it starts on the same tab.
        if (requestCode == 3000) {
            if (resultCode == RESULT_OK) {
                imagePath = data.getStringExtra("path");
                tabPosition = (data.getIntExtra("tabposition", 0));
                Glide.with(getApplicationContext()).load(imagePath).into(foregroundImage);

            }
        }

    }

    @Override
    public void onTouchDown(View view) {
        // Deselects all stickers and then selects only the touched one. Touching a bitmap sticker
        // also closes the text options panel and brings the footer back, because that panel edits
        // text stickers only.
        clearBorders();
        if (view instanceof StickerView) {
            if (textOptions.getVisibility() == View.VISIBLE) {
                textOptions.setAnimation(AppUtils.slideDownAnimation(FrameEdit.this));
                textOptions.setVisibility(View.GONE);
                footer.setAnimation(AppUtils.slideUpAnimation(FrameEdit.this));
                footer.setVisibility(View.VISIBLE);
            }
        }
        if (view instanceof StickerTextView) {
            clearBorders();
            ((StickerTextView) view).setBorderVisibility(true);
        }
        if (view instanceof StickerView) {
            clearBorders();
            ((StickerView) view).setBorderVisibility(true);
        }

    }

    /**
     * The move, scale and rotate callbacks are required by the listener interfaces, and no action
     * is taken for any of them.
     */
    @Override
    public void onTouchMove(View view) {
    }

    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }

    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onDelete(View view) {
        {
            // Only deleting a text sticker closes the text options panel. Deleting a bitmap
            // sticker leaves the panels as they are.
            if (view instanceof StickerTextView) {
                if (textOptions.getVisibility() == View.VISIBLE) {
                    textOptions.setAnimation(AppUtils.slideDownAnimation(FrameEdit.this));
                    textOptions.setVisibility(View.GONE);
                    footer.setAnimation(AppUtils.slideUpAnimation(FrameEdit.this));
                    footer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDoubleTap(View view) {
        // Double-tapping a text sticker swaps the footer out for the text options panel.
        // Double-tapping a bitmap sticker swaps back to the footer.
        if (view instanceof StickerTextView) {
            if (textOptions.getVisibility() == View.GONE) {
                if (footer.getVisibility() == View.VISIBLE) {
                    footer.startAnimation(AppUtils.slideDownAnimation(FrameEdit.this));
                    footer.setVisibility(View.GONE);
                }
                textOptions.startAnimation(AppUtils.slideUpAnimation(FrameEdit.this));
                textOptions.setVisibility(View.VISIBLE);

            }
        }
        if (view instanceof StickerView
                ) {
            if (textOptions.getVisibility() == View.VISIBLE) {
                textOptions.startAnimation(AppUtils.slideDownAnimation(FrameEdit.this));
                textOptions.setVisibility(View.GONE);

            }
            if (footer.getVisibility() == View.GONE) {
                footer.startAnimation(AppUtils.slideUpAnimation(FrameEdit.this));
                footer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This is the parent of every sticker view. The selection loops in this class scan only its
     * direct children, so a sticker must be added here to be editable.
     */
    public RelativeLayout stickerContainer;

    public RelativeLayout exitLayout;
    public RelativeLayout yesLayout;
    public RelativeLayout noLayout;
    public LinearLayout footer;
    public LinearLayout textOptions;
    public ImageButton textUndoButton;
    public LinearLayout shadowOption;
    public LinearLayout colorOption;
    public LinearLayout stylesOption;
    public LinearLayout stylesLayout;
    public LinearLayout colorsLayout;
    public LinearLayout shadowLayout;
    public RecyclerView stylesRecycler;
    public RecyclerView colorsRecycler;
    public ColorSeekBar colorSlider;
    public ColorSeekBar shadowColorSlider;
    public SeekBar shadowDepth;
    /**
     * `fontIndex` and `gradientIndex` are the adapter positions drawn as selected by `FontAdapter`
     * and `GradientAdapter` when they bind.
     */
    public int fontIndex;
    public int gradientIndex;

    public ImageButton shadowUp;
    public ImageButton shadowDown;
    public ImageButton shadowRight;
    public ImageButton shadowLeft;

    /**
     * Selection is kept only as each sticker's border flag. After this call no text sticker has a
     * visible border, so the color and shadow controls change nothing until a sticker is touched
     * again.
     */
    public void clearBorders() {

        int count = stickerContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = stickerContainer.getChildAt(i);
            if (v instanceof StickerTextView) {
                ((StickerTextView) v).setBorderVisibility(false);
            }

            if (v instanceof StickerView) {
                ((StickerView) v).setBorderVisibility(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back works in three steps: it first hides an open exit dialog, then closes the text
        // options panel, and otherwise shows the exit dialog. Because super is not called, back
        // alone never closes the screen; only the yes button does.
        if (exitLayout.getVisibility() == View.VISIBLE) {
            exitLayout.setVisibility(View.GONE);
        } else {
            if (textOptions.getVisibility() == View.VISIBLE) {
                clearBorders();
                textOptions.setAnimation(AppUtils.slideDownAnimation(FrameEdit.this));
                textOptions.setVisibility(View.GONE);
                footer.setAnimation(AppUtils.slideUpAnimation(FrameEdit.this));
                footer.setVisibility(View.VISIBLE);
            } else {
                exitLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        final String adUnitId =getString(R.string.admob_interstitial_unit_id);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Starts the interstitial request early so it can finish in the background. Loading is
        // handled by `FrameEditAdCallback` with this activity passed in.
        InterstitialAd.load(this, adUnitId, adRequest, new FrameEditAdCallback(this));


        footer = (LinearLayout)findViewById(R.id.footer);
        textOptions = (LinearLayout)findViewById(R.id.text_options);
        textUndoButton = (ImageButton)findViewById(R.id.text_layout_undo);
        textUndoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reuses the back logic, so while the text panel is open this closes it and clears
                // selection.
                onBackPressed();
            }
        });
        stylesLayout = (LinearLayout)findViewById(R.id.text_styles_layout);
        stylesRecycler = (RecyclerView)findViewById(R.id.text_styles_recyclerview);
        // Font names come from `AppUtils.fontFiles`. `FontAdapter` resolves each name under the
        // "font/" assets folder.
        FontAdapter fontAdapter = new FontAdapter(AppUtils.fontFiles);
        stylesRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        stylesRecycler.setAdapter(fontAdapter);
        colorsLayout = (LinearLayout)findViewById(R.id.text_colors_layout);
        colorsRecycler = (RecyclerView)findViewById(R.id.text_colors_recyclerview);
        GradientAdapter gradientAdapter = new GradientAdapter();
        colorsRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        colorsRecycler.setAdapter(gradientAdapter);
        colorSlider = (ColorSeekBar)findViewById(R.id.colorSlider);
        colorSlider.setMaxPosition(100);
        colorSlider.setColorSeeds(R.array.material_colors);
        colorSlider.setColorBarPosition(0);
        colorSlider.setBarHeight(5);
        colorSlider.setThumbHeight(10);
        colorSlider.setBarMargin(5);
        colorSlider.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int progress, int value, int color) {
                {
                    // Position 0 is skipped, so the slider resting at its start position does not
                    // recolor text. Each later change sets the color of every text sticker with a
                    // visible border.
                    if (progress > 0) {
                        int count = stickerContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View v = stickerContainer.getChildAt(i);
                            if (v instanceof StickerTextView) {
                                if (((StickerTextView) v).getBorderVisibility()) {
                                    ((StickerTextView) v).setTextColor(color);

                                }
                            }
                        }
                    }
                }
            }
        });

        shadowColorSlider = (ColorSeekBar)findViewById(R.id.colorSlider_shadow);
        shadowColorSlider.setMaxPosition(100);
        shadowColorSlider.setColorSeeds(R.array.material_colors);
        shadowColorSlider.setColorBarPosition(0);
        shadowColorSlider.setBarHeight(5);
        shadowColorSlider.setThumbHeight(10);
        shadowColorSlider.setBarMargin(5);
        shadowColorSlider.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int progress, int value, int color) {

                {
                    // Works the same way as the text color slider, but sets the shadow color of
                    // selected text stickers.
                    if (progress > 0) {
                        int count = stickerContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View v = stickerContainer.getChildAt(i);
                            if (v instanceof StickerTextView) {
                                if (((StickerTextView) v).getBorderVisibility()) {
                                    ((StickerTextView) v).setTextShadowColor(color);

                                }
                            }
                        }
                    }
                }
            }
        });
        shadowLayout = (LinearLayout)findViewById(R.id.text_shadow_layout);
        shadowDepth = (SeekBar)findViewById(R.id.shadow_depth);

        shadowDepth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies on every progress change, whether or not it came from the user, to each
                // text sticker with a visible border.
                int count = stickerContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = stickerContainer.getChildAt(i);
                    if (v instanceof StickerTextView) {
                        if (((StickerTextView) v).getBorderVisibility()) {
                            ((StickerTextView) v).setTextShadowProg(progress);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        shadowOption = (LinearLayout)findViewById(R.id.text_shadow);
        colorOption = (LinearLayout)findViewById(R.id.text_color);
        stylesOption= (LinearLayout)findViewById(R.id.text_styles);
        shadowLeft = (ImageButton)findViewById(R.id.shadow_left);
        shadowRight = (ImageButton)findViewById(R.id.shadow_right);
        shadowUp = (ImageButton)findViewById(R.id.shadow_up);
        shadowDown = (ImageButton)findViewById(R.id.shadow_down);
        // Each click adds 2 to the top-bottom shadow offset of every selected text sticker. The up
        // button subtracts 2, and the right and left buttons add or subtract 2 on the left-right
        // offset. No bounds are applied, so repeated clicks keep growing the offset.
        shadowDown.setOnTouchListener( new RepeatClickListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = stickerContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    View vi = stickerContainer.getChildAt(i);
                    if (vi instanceof StickerTextView) {
                        if (((StickerTextView) vi).getBorderVisibility()) {
                            ((StickerTextView) vi).setTopBottomShadow(((StickerTextView) vi).getTopBottomShadow() + 2);
                        }
                    }
                }
            }
        } ));
        shadowUp.setOnTouchListener(new RepeatClickListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = stickerContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    View vi = stickerContainer.getChildAt(i);
                    if (vi instanceof StickerTextView) {
                        if (((StickerTextView) vi).getBorderVisibility()) {
                            ((StickerTextView) vi).setTopBottomShadow(((StickerTextView) vi).getTopBottomShadow() - 2);
                        }
                    }
                }
            }
        } ));
        shadowRight.setOnTouchListener(new RepeatClickListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = stickerContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    View vi = stickerContainer.getChildAt(i);
                    if (vi instanceof StickerTextView) {
                        if (((StickerTextView) vi).getBorderVisibility()) {
                            ((StickerTextView) vi).setLeftRightShadow(((StickerTextView) vi).getLeftRightShadow() + 2);
                        }
                    }
                }
            }
        } ));
        shadowLeft.setOnTouchListener( new RepeatClickListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = stickerContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    View vi = stickerContainer.getChildAt(i);
                    if (vi instanceof StickerTextView) {
                        if (((StickerTextView) vi).getBorderVisibility()) {
                            ((StickerTextView) vi).setLeftRightShadow(((StickerTextView) vi).getLeftRightShadow() - 2);
                        }
                    }
                }

            }
        } ));
        // The styles, colors and shadow tabs are mutually exclusive. Each tab hides the other two
        // sub-panels and shows its own.
        stylesOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorsLayout.getVisibility() == View.VISIBLE) {
                    colorsLayout.setVisibility(View.GONE);
                }
                if (shadowLayout.getVisibility() == View.VISIBLE) {
                    shadowLayout.setVisibility(View.GONE);
                }
                if (stylesLayout.getVisibility() == View.GONE) {
                    stylesLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        colorOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stylesLayout.getVisibility() == View.VISIBLE) {
                    stylesLayout.setVisibility(View.GONE);
                }
                if (shadowLayout.getVisibility() == View.VISIBLE) {
                    shadowLayout.setVisibility(View.GONE);
                }
                if (colorsLayout.getVisibility() == View.GONE) {
                    colorsLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        shadowOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stylesLayout.getVisibility() == View.VISIBLE) {
                    stylesLayout.setVisibility(View.GONE);
                }
                if (colorsLayout.getVisibility() == View.VISIBLE) {
                    colorsLayout.setVisibility(View.GONE);
                }
                if (shadowLayout.getVisibility() == View.GONE) {
                    shadowLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // This field is assigned after the listeners above that read it. Those listeners run only
        // on later user events, so it is set by the time they run.
        stickerContainer = (RelativeLayout)findViewById(R.id.stickerviewlayout);

        exitLayout = (RelativeLayout)findViewById(R.id.exit_layout);
        yesLayout = (RelativeLayout)findViewById(R.id.yes);
        noLayout = (RelativeLayout)findViewById(R.id.no);

        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.GONE);
            }
        });

        // This listener has no body, but making the overlay clickable lets it take taps, so they
        // do not reach the editor views behind it while the exit dialog is showing.
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an interstitial is loaded, the activity finishes only after the ad is
                // dismissed or fails to show. Otherwise it finishes at once.
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Drop the shown ad so it is not shown a second time.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Sends failure down the same path as dismissal, so the screen
                            // finishes in both cases.
                            onAdDismissedFullScreenContent();
                        }
                    });
                    interstitialAd.show(FrameEdit.this);
                } else {
                    finish();
                }
            }
        });

        LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.banner_layout);

        TextView bannerText = (TextView)findViewById(R.id.banner_text);
        // Builds the banner in code so its size can match the current screen width in dp.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        bannerLayout.addView(adView);

        AdRequest adRequestBanner = new AdRequest.Builder().build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411 dp, which is
        // passed to the anchored adaptive size call.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,  adWidth);

        adView.setAdSize(adSize);
        adView.loadAd(adRequestBanner);
        HideBannerListener hideBannerListener= new HideBannerListener(this, bannerText);
        // `HideBannerListener` gets the placeholder text view so it can react to banner ad events.
        adView.setAdListener(hideBannerListener);
        boolean connected = AppUtils.isNetworkConnected(this);

        // When there is no network the whole banner area is hidden, even though the load request
        // above has already been made.
        if (!connected) {
            bannerLayout.setVisibility(View.GONE);
        }
        galleryButton = (FloatingActionButton)findViewById(R.id.gallery);
        textButton = (FloatingActionButton)findViewById(R.id.text);
        framesButton = (FloatingActionButton)findViewById(R.id.frames);
        stickerButton = (FloatingActionButton)findViewById(R.id.sticker);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_PICK);

                // The chooser's result comes back to `onActivityResult` under request code 1000.
                startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 1000);
            }
        });
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FrameEdit.this, Mystickers.class);

                startActivityForResult(intent, 2000);
            }
        });
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(FrameEdit.this,R.style.Theme_Dialog);
                // `requestFeature` must run before `setContentView` below, because the window
                // rejects feature requests once content has been set.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow().getAttributes().dimAmount = 0.9f;
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setContentView(R.layout.enter_dialog);

                final EditText edittext = (EditText)dialog.findViewById(R.id.edittext);
                dialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(FrameEdit.this, dialog));
                // The enter button passes the typed text and the dialog to `AddTextClickListener`,
                // and the cancel button uses `DialogDismissListener`.
                dialog.findViewById(R.id.enter).setOnClickListener(new AddTextClickListener(FrameEdit.this, edittext, dialog));
                dialog.show();
            }
        });
        framesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frames screen opens only when the network is available. It gets the current
                // tab index, and its result comes back under request code 3000.
                boolean connected =  AppUtils.isNetworkConnected(FrameEdit.this);
                if (connected) {
                    Intent intent = new Intent(FrameEdit.this, FramesCategory.class);
                    intent.putExtra("tabposition", tabPosition);
                    intent.putExtra("first", "false");
                    intent.putExtra("clicktype","Button");
                    startActivityForResult(intent, 3000);
                } else {
                    Toast.makeText(FrameEdit.this, "Internet Required!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((LinearLayout)findViewById(R.id.back)).setOnClickListener(new FrameBackClickListener(this));
        // `screenMetrics` is read later by the sizing runnable and by `GradientHolder`. Both run
        // after `onCreate` returns, so this assignment happens first.
        screenMetrics = this.getResources().getDisplayMetrics();

        launchIntent = getIntent();

        // `imagePath` is the frame drawn in the foreground. A result under request code 3000
        // replaces it.
        imagePath = launchIntent.getStringExtra("path");

        tabPosition = launchIntent.getIntExtra("tabposition", 0);
        contentLayout = (RelativeLayout)findViewById(R.id.content_layout);
        saveButton = (LinearLayout)findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears borders before rendering, so selection outlines are not drawn into the
                // saved picture.
                clearBorders();

                Bitmap contentBitmap = null;
                try
                {
                    // Draws the whole content layout into a bitmap of the same size. For example,
                    // 1080×1080 at 4 bytes per pixel is about 4.7 MB, which is why
                    // `OutOfMemoryError` is caught as well.
                    contentBitmap = Bitmap.createBitmap(contentLayout.getWidth(), contentLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(contentBitmap);
                    contentLayout.draw(canvas);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

                System.gc();

                // Images go into a fixed folder under the external storage root, which is created
                // when it is missing.
                File root= Environment.getExternalStorageDirectory();
                File cacheDir = new File(root+ File.separator+"Photo Frames-SampleStudio");

                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }

                // Create a media file name
                File file = new File(cacheDir +"/My Art-"+ System.currentTimeMillis() + ".jpg");
                if (file.exists()) {
                    file.delete();
                }
                boolean saved = false;
                // try-with-resources closes the stream even when compression throws. `saved` holds
                // the result of compress, and it is forced to false on any exception.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    saved = contentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                    out.flush();
                } catch (Exception e) {
                    saved = false;
                    e.printStackTrace();
                }
                if (!saved) {
                    // Removes a partial or empty file, so a failed save leaves nothing behind in
                    // the folder.
                    file.delete();
                }

                // Asks the media scanner to index the path so the image can appear in gallery
                // apps. The completion callback is `NoOpScanListener`.
                MediaScannerConnection.scanFile(FrameEdit.this,
                        new String[]{file.toString()}, null,
                        new NoOpScanListener(FrameEdit.this));

                // A failed save leaves no path, so the error toast below shows instead of sharing.
                final String savedPath = saved ? file.getAbsolutePath() : null;
                if (savedPath != null) {
                    // The share screen opens after the ad closes or fails to show, or immediately
                    // when no ad is loaded.
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The share screen receives the absolute file path under the
                                // "savedpath" extra.
                                Intent intent = new Intent(FrameEdit .this, ShareImage.class);
                                intent.putExtra("savedpath", savedPath);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clears the field once the ad is shown, so the same ad object is
                                // not shown again on a later save or exit.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                onAdDismissedFullScreenContent();
                            }
                        });
                        interstitialAd.show(FrameEdit.this);
                    } else {
                        Intent intent = new Intent(FrameEdit .this, ShareImage.class);
                        intent.putExtra("savedpath", savedPath);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(FrameEdit.this, "Sorry facing error while saving Image..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backgroundImage = (ImageView)findViewById(R.id.background_img);
        // Lets the user drag the background photo. Any touch on it also deselects all stickers.
        backgroundImage.setOnTouchListener(new TouchController(this));

        foregroundImage = (ImageView)findViewById(R.id.foreground_img);
        // Runs after the first layout pass. It makes the content area a square whose side is the
        // screen width, for example 1080×1080 on a 1080 px wide screen, and only then loads the
        // frame into the resized view.
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                contentLayout.getLayoutParams().width = screenMetrics.widthPixels;
                contentLayout.getLayoutParams().height = screenMetrics.widthPixels;
                contentLayout.postInvalidate();
                contentLayout.requestLayout();
                Glide.with(getApplicationContext()).load(imagePath).into(foregroundImage);
            }
        });

    }
    public Intent launchIntent;
    public LinearLayout saveButton;
    public RelativeLayout contentLayout;
    public DisplayMetrics screenMetrics;
    public String imagePath;
    public int tabPosition;
    public ImageView backgroundImage;
    public ImageView foregroundImage;
    public FloatingActionButton galleryButton;
    public FloatingActionButton textButton;
    public FloatingActionButton framesButton;
    public FloatingActionButton stickerButton;
    public InterstitialAd interstitialAd;

    /**
     * Moves a view by touch. Events go first to the `TwoFingerGestureDetector`; while it reports
     * `active`, one-finger dragging and the `GestureDetector` are skipped. Otherwise movement of
     * the tracked pointer shifts the view's translation.
     */
    public class TouchController implements View.OnTouchListener, GestureDetector.OnGestureListener {

        public View touchedView;
        /**
         * This is the id of the finger driving the drag. It is `INVALID_POINTER_ID` between
         * gestures, and a move is ignored when this id is not present in the event.
         */
        public int pointerId = MotionEvent.INVALID_POINTER_ID;
        /**
         * `lastX` and `lastY` hold the anchor point in the view's own coordinates. They are set on
         * down and on pointer hand-off, not on each move.
         */
        public float lastX;
        public float lastY;
        public TwoFingerGestureDetector gestureHelper;
        public GestureDetector gestureDetector;

        public TouchController(Context context) {
            gestureHelper = new TwoFingerGestureDetector(new ScaleListener());
            gestureDetector = new GestureDetector(this);
            // Every double-tap callback returns false, and the switch takes no action for any
            // action type. Single taps are reported as consumed.
            gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent event) {
                    return true;
                }
                @Override
                public boolean onDoubleTap(final MotionEvent e) {
                    return false;
                }
                @Override
                public boolean onDoubleTapEvent(final MotionEvent e) {
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                           break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            {
                // Any touch on the background deselects every sticker and closes the text options
                // panel before the gesture is processed.
                clearBorders();

                if (textOptions.getVisibility() == View.VISIBLE) {
                    textOptions.setAnimation(AppUtils.slideDownAnimation(FrameEdit.this));
                    textOptions.setVisibility(View.GONE);
                    footer.setAnimation(AppUtils.slideUpAnimation(FrameEdit.this));
                    footer.setVisibility(View.VISIBLE);
                }

                {
                    touchedView = view;
                    // The two-finger helper always sees the event first. `GestureDetector` is
                    // consulted only when the helper is not active.
                    gestureHelper.onTouchEvent(view, event);
                    boolean handled = gestureHelper.active;
                    if (!handled) {
                        handled = gestureDetector.onTouchEvent(event);
                    }

                    final int action = event.getAction();
                    int pointerIndex;

                    switch (action & event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN: {
                            // The anchor is recorded in view-local coordinates. Because the view
                            // moves with the finger, its local position returns to the anchor
                            // after each translate. For example, a down at (100,100) followed by a
                            // move to local (110,100) shifts the view 10 px, and the next event
                            // again reads near 100.
                            lastX = event.getX();
                            lastY = event.getY();
                            pointerId = event.getPointerId(0);
                            break;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            pointerIndex = event.findPointerIndex(pointerId);
                            // A return of −1 means the tracked pointer is not in this event, for
                            // example after it was reset on up or cancel, so no drag happens.
                            if (pointerIndex != -1) {
                                final float x = event.getX(pointerIndex);
                                final float y = event.getY(pointerIndex);
                                if (!gestureHelper.active) {
                                    translateView(view, x - lastX, y - lastY);
                                }
                            }
                            break;
                        }

                        case MotionEvent.ACTION_POINTER_DOWN: {
                            break;
                        }

                        case MotionEvent.ACTION_POINTER_UP: {
                            // Pulls the index of the lifting finger out of the action bits.
                            pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                            final int pointerId = event.getPointerId(pointerIndex);
                            if (pointerId == this.pointerId) {
                                // When the tracked finger lifts, the other finger of a two-finger
                                // pair takes over. Its position becomes the new anchor, so the
                                // view does not jump toward it.
                                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                                lastX = event.getX(newPointerIndex);
                                lastY = event.getY(newPointerIndex);
                                this.pointerId = event.getPointerId(newPointerIndex);
                            }
                            break;
                        }

                        case MotionEvent.ACTION_UP: {
                            // Up and cancel both end tracking, so a later move without a fresh
                            // down cannot drag the view.
                            this.pointerId = MotionEvent.INVALID_POINTER_ID;
                            break;
                        }

                        case MotionEvent.ACTION_CANCEL:
                            this.pointerId = MotionEvent.INVALID_POINTER_ID;
                            break;

                    }

                    if (!handled) {
                        handled = gestureHelper.onTouchEvent(view, event);
                    }

                    return handled;
                }}
        }

        /**
         * Maps the local delta through the view's matrix into parent space, which accounts for the
         * view's scale and rotation. For example, at scale 2 a 10 px local delta becomes a 20 px
         * translation, so the view stays under the finger.
         */
        public final void translateView(View view, final float x, final float y) {
            float[] translation = new float[]{x, y};
            view.getMatrix().mapVectors(translation);
            view.setTranslationX(view.getTranslationX() + translation[0]);
            view.setTranslationY(view.getTranslationY() + translation[1]);
        }

        /**
         * All of these `OnGestureListener` callbacks do nothing, and their false returns leave
         * `handled` false.
         */
        @Override
        public boolean onDown(final MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(final MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(final MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(final MotionEvent e) {

        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            return false;
        }

        /**
         * At the start of a two-finger gesture it records the touched view, the detector's focus
         * point and its starting delta.
         */
        public class ScaleListener extends TwoFingerGestureDetector.DefaultGestureListener {

            public float focusX;
            public float focusY;
            public Vector2 startState = new Vector2();

            @Override
            public boolean onGestureBegin(View view, TwoFingerGestureDetector detector) {
                touchedView = view;
                focusX = detector.focusX;
                focusY = detector.focusY;

                startState.set(detector.delta);
                return true;
            }

        }

    }

    /**
     * Shows one gradient swatch per entry in `AppUtils.paletteDark`, paired by index with
     * `AppUtils.paletteLight`.
     */
    public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientHolder> {

        public final FrameEdit editor = FrameEdit.this;

        public LayoutInflater inflater;
        public GradientAdapter() {
            this.inflater=LayoutInflater.from(getApplicationContext());
        }
        @Override
        public GradientHolder onCreateViewHolder(ViewGroup container, int viewType) {
            View view =inflater.inflate(R.layout.gradient_item, null);
            return new GradientHolder(view);

        }
        @Override
        public void onBindViewHolder(GradientHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.cardView.setContentDescription("Gradient " + position);
            // Both palettes are indexed by the same position, so `paletteLight` must be at least
            // as long as `paletteDark`, whose length sets the item count.
            holder.gradientImage.setImageBitmap(createImage(Color.parseColor(AppUtils.paletteDark[position]),Color.parseColor(AppUtils.paletteLight[position]) ));
            holder.gradientImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // The click handler receives this adapter and the position, and `gradientIndex`
            // decides below which swatch is drawn as selected.
            holder.cardView.setOnClickListener(new BorderGradientClickListener(this, position));
            // The selected swatch is enlarged to 1.1 and all others are shrunk to 0.8. The scale
            // is set on every bind, so a recycled card never keeps an old value.
            if (gradientIndex == position) {
                holder.cardView.setScaleX(1.1f);
                holder.cardView.setScaleY(1.1f);
            } else {
                holder.cardView.setScaleX(0.8f);
                holder.cardView.setScaleY(0.8f);
            }

        }

        @Override
        public int getItemCount() {
            return AppUtils.paletteDark.length;
        }

        public class GradientHolder extends  RecyclerView.ViewHolder {

            public final ImageView gradientImage;

            public final CardView cardView;

            public GradientHolder(View itemView) {
                super(itemView);

                cardView = (CardView) itemView.findViewById(R.id.imageview);
                gradientImage = (ImageView)itemView.findViewById(R.id.gradient_iv);

                // Each swatch is a square one eighth of the screen width, for example 135 px on a
                // 1080 px wide screen.
                cardView.getLayoutParams().width = screenMetrics.widthPixels /8;
                cardView.getLayoutParams().height = screenMetrics.widthPixels /8;
            }
        }
    }

    /**
     * Renders a two-color linear gradient into a bitmap for a swatch image.
     */
    public Bitmap createImage(int startColor, int endColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        int[] colors = {startColor, endColor};
        gradientDrawable.setColors(colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The fixed size gives the drawable an intrinsic 100×100, so the branch below creates a
        // 100×100 bitmap.
        gradientDrawable.setSize(100,100);

        // Render the drawable into a bitmap; without an intrinsic size a 1x1 bitmap is used.
        Drawable drawable = gradientDrawable;
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set to the canvas size before drawing, or the drawable would have no
            // area to fill.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Lists font files for the text styles panel. Each item previews its own typeface, and the
     * entry at `fontIndex` is highlighted.
     */
    public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

        public final FrameEdit editor = FrameEdit.this;

        public String[] fonts;
        public LayoutInflater inflater;

        public FontAdapter( String[] fonts)
        {
            this.fonts = fonts;
            this.inflater=LayoutInflater.from(getApplicationContext());
        }

        @Override
        public FontHolder onCreateViewHolder(ViewGroup container, int viewType) {
            View view =inflater.inflate(R.layout.styles_item, null);
            return new FontHolder(view);

        }

        @Override
        public void onBindViewHolder(final FontHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.fontText.setContentDescription("Font " + (position + 1));

            // Builds a typeface from the assets "font/" folder each time an item binds. A name
            // that does not match an asset file throws here.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + fonts[position]);
            holder.fontText.setTypeface(typeface);
            holder.fontText.setTextColor(Color.parseColor("#000000"));
            // `TextView.setTextSize` with a single float uses sp units, so each preview is 22 sp.
            holder.fontText.setTextSize(22);
            // The click handler receives this adapter and the position, and it is the path through
            // which a font choice reaches text stickers.
            holder.fontText.setOnClickListener(new FontClickListener(this, position));

            // The selected font's text uses a distinct highlight color, and every other item is
            // reset to black, because recycled holders may still carry the highlight.
            if (fontIndex == position) {
                holder.fontText.setTextColor(Color.parseColor("#06870C"));

            } else {
                holder.fontText.setTextColor(Color.parseColor("#000000"));
            }
        }

        @Override
        public int getItemCount() {
            return fonts.length;
        }

        public class FontHolder extends  RecyclerView.ViewHolder {

            /**
             * The text view inside each item that shows the font preview, found by its
             * `R.id.textview` id.
             */
            public final TextView fontText;

            public FontHolder(final View itemView) {
                super(itemView);
                fontText = (TextView) itemView.findViewById(R.id.textview);

            }
        }
    }

}
