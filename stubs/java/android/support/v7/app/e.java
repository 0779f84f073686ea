// Stand-in for the support library's activity base (obfuscated name e): hands on to the
// framework Activity and its ActionBar.
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {

    /** The action bar, wrapped under the support library's names. */
    public a a() {
        return new a(getActionBar());
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
