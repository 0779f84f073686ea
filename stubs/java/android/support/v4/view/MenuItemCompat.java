// Stand-in for the support library's MenuItemCompat (obfuscated method names): hands on to the
// framework MenuItem.
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public class MenuItemCompat {

    /** Sets the action view from a layout. */
    public static MenuItem b(MenuItem item, int layout) {
        return item.setActionView(layout);
    }

    /** Expands the action view. */
    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }

    /** Collapses the action view. */
    public static boolean c(MenuItem item) {
        return item.collapseActionView();
    }

    public static MenuItem setActionView(MenuItem item, View view) {
        return item.setActionView(view);
    }
}
