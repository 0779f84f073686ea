// Stand-in for the support library's ActionBarActivity: hands on to the framework Activity and
// its ActionBar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

    /** The action bar, wrapped under the support library's names. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
