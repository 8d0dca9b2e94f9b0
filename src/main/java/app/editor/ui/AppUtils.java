/*
 * Holds shared static data and small helpers for the editor screens: promoted-app entries kept as
 * three parallel arrays, two colour palettes, font file names, sticker drawable sets with category
 * labels, loaders for the slide animations and a network check. Every array is a public, non-final
 * static field, so any screen can read or replace it.
 */
package app.editor.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import photoframe.photo.art.frame.editor.R;

public class AppUtils {

    /**
     * appNames, appUrls and appIcons are parallel, so index i of each describes the same promoted
     * app; all three must keep the same length and order.
     */
    public static String[] appNames = {"Love Photo Frames","Photo Background Erase","Photo Video Maker"};
    public static String[] appUrls = {"market://details?id=com.example.photoframes","market://details?id=com.example.backgrounderaser","market://details?id=com.example.videomaker"};
    public static int[] appIcons = {R.drawable.romanticlove,R.drawable.eraser,R.drawable.videomaker};

    /**
     * Set once a promotions download has answered; starts false.
     */
    public static boolean promotionsLoaded = false;

    /**
     * Both palettes hold 28 "#RRGGBB" strings, with mixed-case hex digits, so any index valid in
     * one is valid in the other.
     */
    public static String[] paletteDark = {"#1D2B64", "#4CB8C4", "#FF512F", "#1A2980", "#AA076B", "#FF512F", "#F09819", "#403B4A", "#E55D87", "#003973", "#3CA55C", "#348F50", "#DA22FF", "#02AAB0", "#EDE574", "#16A085", "#603813", "#e52d27", "#314755", "#2b5876", "#e65c00", "#cc2b5e", "#ec008c", "#1488CC", "#00467F", "#1E9600", "#8A2387", "#0f0c29"};
    public static String[] paletteLight = {"#F8CDDA", "#3CD3AD", "#F09819", "#26D0CE", "#61045F", "#DD2476", "#EDDE5D", "#E7E9BB", "#5FC3E4", "#E5E5BE", "#B5AC49", "#56B4D3", "#9733EE", "#00CDAC", "#E1F5C4", "#F4D03F", "#b29f94", "#b31217", "#26a0da", "#4e4376", "#F9D423", "#753a88", "#fc6767", "#2B32B2", "#A5CC82", "#FF0000", "#FF0000", "#302b63"};

    /**
     * These are font file names only; index 0 is the default font given to new text stickers by
     * AddTextClickListener.
     */
    public static String fontFiles[] = { "font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf", "font10.ttf", "font11.ttf", "font12.ttf", "font13.ttf", "font14.ttf", "font15.ttf", "font16.ttf","font18.ttf","font19.ttf","font20.ttf","font21.ttf","font22.ttf","font23.ttf","font24.ttf","font25.ttf","font26.ttf","font27.ttf"};

    /**
     * Each sticker array holds drawable resource ids, so its entries are ints resolved against the
     * app's resources, not file names.
     */
    public static int[] butterflyStickers = { R.drawable.butterflysticker1, R.drawable.butterflysticker2, R.drawable.butterflysticker3, R.drawable.butterflysticker4, R.drawable.butterflysticker5, R.drawable.butterflysticker6, R.drawable.butterflysticker7, R.drawable.butterflysticker8, R.drawable.butterflysticker9, R.drawable.butterflysticker10};
    public static int[] birdStickers = { R.drawable.birdsticker1, R.drawable.birdsticker2, R.drawable.birdsticker3, R.drawable.birdsticker4, R.drawable.birdsticker5, R.drawable.birdsticker6, R.drawable.birdsticker7, R.drawable.birdsticker8, R.drawable.birdsticker9, R.drawable.birdsticker10, R.drawable.birdsticker11, R.drawable.birdsticker12, R.drawable.birdsticker13, R.drawable.birdsticker14, R.drawable.birdsticker15};
    public static int[] typoStickers = { R.drawable.typo_sticker1, R.drawable.typo_sticker2, R.drawable.typo_sticker3, R.drawable.typo_sticker4, R.drawable.typo_sticker5, R.drawable.typo_sticker6, R.drawable.typo_sticker7, R.drawable.typo_sticker8 , R.drawable.typo_sticker9 , R.drawable.typo_sticker10,R.drawable.typo_sticker11 , R.drawable.typo_sticker12,R.drawable.typo_sticker13 , R.drawable.typo_sticker14,R.drawable.typo_sticker15,R.drawable.typo_sticker16,R.drawable.typo_sticker17,R.drawable.typo_sticker18,R.drawable.typo_sticker19,R.drawable.typo_sticker20 };
    public static int[] featherStickers = { R.drawable.feathersticker1, R.drawable.feathersticker2, R.drawable.feathersticker3, R.drawable.feathersticker4, R.drawable.feathersticker5, R.drawable.feathersticker6, R.drawable.feathersticker7, R.drawable.feathersticker8, R.drawable.feathersticker9, R.drawable.feathersticker6, R.drawable.feathersticker10, R.drawable.feathersticker11, R.drawable.feathersticker12, R.drawable.feathersticker13, R.drawable.feathersticker14, R.drawable.feathersticker15};
    public static int[] loveStickers = { R.drawable.lovesticker1, R.drawable.lovesticker2, R.drawable.lovesticker3, R.drawable.lovesticker4, R.drawable.lovesticker5, R.drawable.lovesticker6, R.drawable.lovesticker7, R.drawable.lovesticker8, R.drawable.lovesticker9, R.drawable.lovesticker10, R.drawable.lovesticker11, R.drawable.lovesticker12, R.drawable.lovesticker13, R.drawable.lovesticker14, R.drawable.lovesticker15};
    public static int[] lineStickers = { R.drawable.linesticker1, R.drawable.linesticker2, R.drawable.linesticker3, R.drawable.linesticker4, R.drawable.linesticker5, R.drawable.linesticker6, R.drawable.linesticker7, R.drawable.linesticker8, R.drawable.linesticker9, R.drawable.linesticker10, R.drawable.linesticker11, R.drawable.linesticker12, R.drawable.linesticker13, R.drawable.linesticker14, R.drawable.linesticker15};

    /**
     * These six entries are labels only; nothing in this class ties a label to one of the sticker
     * arrays.
     */
    public static String[] stickerCategories = { "Text", "Love", "Butterfly", "Bird", "Line", "Feather"};

    /**
     * Each call inflates a new Animation from R.anim.go_down, so callers can start it on a view
     * without sharing animation state with other views.
     */
    public static Animation slideDownAnimation(Activity activity) {
        Animation bottomDown = AnimationUtils.loadAnimation(activity, R.anim.go_down);
        return bottomDown;
    }

    /**
     * Loads a new R.anim.go_up animation on each call, like slideDownAnimation.
     */
    public static Animation slideUpAnimation(Activity activity) {
        Animation bottomUp = AnimationUtils.loadAnimation(activity, R.anim.go_up);
        return bottomUp;
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null service
     * or any exception during the lookup prints a stack trace and yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isNetworkAvailable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetworkAvailable;
    }

}
