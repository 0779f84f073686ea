// Stand-in for the support library's action bar (obfuscated name a): hands on to the framework
// ActionBar.
package android.support.v7.app;

import android.app.ActionBar;
import android.view.View;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Home as up. */
    public void a(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Show the title. */
    public void b(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }

    /** Show the custom view. */
    public void c(boolean enabled) {
        bar.setDisplayShowCustomEnabled(enabled);
    }

    /** Home button enabled. */
    public void d(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Custom view from a layout. */
    public void a(int layout) {
        bar.setCustomView(layout);
    }

    /** The custom view. */
    public View a() {
        return bar.getCustomView();
    }
}
