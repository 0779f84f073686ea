// Stand-in for the support library's MenuItemCompat: hands on to the framework MenuItem.
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

/**
 * Calls MenuItem directly, without the library's fallback for older platforms.
 */
public class MenuItemCompat {

    public static MenuItem setActionView(MenuItem item, int layout) {
        return item.setActionView(layout);
    }

    public static boolean expandActionView(MenuItem item) {
        return item.expandActionView();
    }

    public static boolean collapseActionView(MenuItem item) {
        return item.collapseActionView();
    }

    public static MenuItem setActionView(MenuItem item, View view) {
        return item.setActionView(view);
    }
}
