/*
 * Shows a themed confirm/cancel dialog and applies custom fonts across an activity.
 * applyActivityFonts is the entry point: it sets the title font, walks the window's decor view
 * with applyBoldFont to swap typefaces on text views, and installs a FontInflaterFactory so menu
 * items inflated later get the title font. applyFont and applyBoldFont both recurse through nested
 * view groups and take their typefaces from TypefaceCache. The factory's runnable reuses applyFont
 * for list menu items.
 */
package zw.co.mobility.commons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class UiUtils {

    /**
     * The positive button runs the callback's onConfirm and then finishes the activity, while the
     * negative button only runs onCancel. The callback may be null.
     */
    public static void showDialog(Activity activity, int titleRes, int messageRes, int confirmRes, int cancelRes, DialogCallback callback) {
        // Devices at API 14 or newer get the device-default dialog theme, and older devices get
        // the classic dialog theme.
        int theme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_Dialog;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme));
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(confirmRes, new ConfirmClickListener(callback, activity))
                .setNegativeButton(cancelRes, new CancelClickListener(callback))
                .show();
    }

    public static void applyTitleFont(Activity activity, String font) {
        // The span runs from 0 to the title's length, so every character of the title takes the
        // given font.
        SpannableString s = new SpannableString(activity.getTitle().toString());
        TypefaceSpan tf = new TypefaceSpan(activity, font);
        s.setSpan(tf, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.setTitle(s);
    }

    public static void applyActivityFonts(Activity activity, String titleFont, String textFont, String boldFont) {
        applyTitleFont(activity, titleFont);
        applyBoldFont(activity.getBaseContext(), (ViewGroup) activity.getWindow().getDecorView(), textFont, boldFont);

        LayoutInflater inflater = activity.getLayoutInflater();
        // A LayoutInflater accepts only one factory and throws if a second is set. An existing
        // factory is therefore kept, and in that case menu items do not get the font.
        if (inflater.getFactory() == null) {
            inflater.setFactory(new FontInflaterFactory(titleFont));
        }
    }

    // Replace text view font
    public static void applyFont(final Context context, final ViewGroup v, final String font) {
        // The typeface is fetched once per call and reused for every child at this level, and each
        // nested group fetches it again in its own recursive call.
        Typeface tf = TypefaceCache.getTypeface(context, font);
        for (int i = 0; i < v.getChildCount(); i++) {
            final View child = v.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(tf);
            } else if (child instanceof Button) {
                ((Button) child).setTypeface(tf);
            } else if (child instanceof EditText) {
                ((EditText) child).setTypeface(tf);
            } else if (child instanceof ViewGroup) {
                // Recursion lets text views at any depth of the tree be reached.
                applyFont(context, (ViewGroup) child, font);
            } else if (child instanceof ViewPager) {
                ViewPager childGroup = (ViewPager) child;
                for (int j = 0; j < childGroup.getChildCount(); j++) {
                    final View grandChild = childGroup.getChildAt(j);
                    if (grandChild instanceof TextView) {
                        ((TextView) grandChild).setTypeface(tf);
                    }
                }
            }
        }
    }

    /**
     * Works like applyFont, except that a text view whose current typeface is bold gets boldFont.
     * A text view with no typeface set counts as regular.
     */
    public static void applyBoldFont(final Context context, final ViewGroup v, final String font, final String boldFont) {
        Typeface tf = TypefaceCache.getTypeface(context, font);
        Typeface boldTf = TypefaceCache.getTypeface(context, boldFont);
        for (int i = 0; i < v.getChildCount(); i++) {
            final View child = v.getChildAt(i);
            if (child instanceof TextView) {
                if (((TextView) child).getTypeface() != null && ((TextView) child).getTypeface().isBold()) {
                    ((TextView) child).setTypeface(boldTf);
                } else {
                    ((TextView) child).setTypeface(tf);
                }
            } else if (child instanceof Button) {
                ((Button) child).setTypeface(tf);
            } else if (child instanceof EditText) {
                ((EditText) child).setTypeface(tf);
            } else if (child instanceof ViewGroup) {
                // Do not apply to advert views
                if (!child.getClass().getName().equals("zw.co.mobility.advert.AdvertView")) {
                    applyBoldFont(context, (ViewGroup) child, font, boldFont);
                }
            } else if (child instanceof ViewPager) {
                ViewPager childGroup = (ViewPager) child;
                for (int j = 0; j < childGroup.getChildCount(); j++) {
                    final View grandChild = childGroup.getChildAt(j);
                    if (grandChild instanceof TextView) {
                        ((TextView) grandChild).setTypeface(tf);
                    }
                }
            }
        }
    }
}
