/*
 * Sets the menu font on one menu item view after it has been inflated, using the font name held by
 * the factory that posted it.
 */
package zw.co.mobility.commons;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class FontApplyRunnable implements Runnable {

    final FontInflaterFactory factory;

    private final String viewName;
    private final Context context;
    private final View view;

    FontApplyRunnable(FontInflaterFactory factory, String viewName, Context context, View view) {
        this.factory = factory;
        this.viewName = viewName;
        this.context = context;
        this.view = view;
    }

    @Override
    public void run() {
        // Icon-style items are text views themselves, so the typeface is loaded straight from
        // assets and set; list-style items are view groups whose text children applyFont reaches.
        if (viewName.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), factory.fontName);
            ((TextView) view).setTypeface(tf);
        } else if (viewName.equalsIgnoreCase("com.android.internal.view.menu.ListMenuItemView")) {
            UiUtils.applyFont(context, (ViewGroup) view, factory.fontName);
        }
    }
}
