// Stand-in for the support library's ActionBar: hands on to the framework ActionBar.
package android.support.v7.app;

import android.view.View;

/**
 * Forwards to the framework ActionBar; the library's own ActionBar is abstract.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }

    public void setDisplayShowCustomEnabled(boolean enabled) {
        bar.setDisplayShowCustomEnabled(enabled);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setCustomView(int layout) {
        bar.setCustomView(layout);
    }

    public View getCustomView() {
        return bar.getCustomView();
    }
}
