/*
 * Holds app-wide settings as mutable static fields that other classes read at the moment they use
 * them. It also applies one asset font to every text view under a given view.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AppConfig {

    public static String storeData = "http://localhost:8000/store.json";
    public static String nativePlacementId = "YOUR_PLACEMENT_ID";

    /**
     * The typeface is loaded from the assets on each call and then passed down the whole tree.
     */
    public static void _overrideFonts(final Context context, final View v) {
        _overrideFonts(Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf"), v);
    }

    /**
     * Walks the tree depth first. A layout holding a row with two labels restyles both labels;
     * views that are neither layouts nor text views are skipped.
     */
    private static void _overrideFonts(final Typeface typeface, final View v) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                _overrideFonts(typeface, vg.getChildAt(i));
            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface);
        }
    }
}
