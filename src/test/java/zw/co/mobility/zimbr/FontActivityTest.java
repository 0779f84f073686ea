/*
 * Checks that the theme's font attributes are applied to the screen. The regular font goes on
 * screen text, a TypefaceSpan on the title, the title font on framework menu rows and the bold
 * font on WebViewActivity's bar title. With a theme that lacks these attributes, nothing is
 * changed and "Missing fonts" is logged under the ApplyThemeing tag.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import zw.co.mobility.commons.TypefaceCache;
import zw.co.mobility.commons.TypefaceSpan;

@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    @Test
    public void screenTextTitleAndMenusGetTheThemeFonts() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        TextView find = activity.findViewById(R.id.find);
        // The expected value comes from TypefaceCache for the same asset path, so the view must
        // hold the typeface the cache gives for it.
        assertEquals(TypefaceCache.getTypeface(activity, "fonts/regular.ttf"), find.getTypeface());
        Spanned title = (Spanned) activity.getTitle();
        assertEquals(1, title.getSpans(0, title.length(), TypefaceSpan.class).length);

        // Inflates a framework layout, not one of the app's, through the activity's
        // LayoutInflater, so menu rows must also get the title font. The main looper is idled so
        // that work posted during inflation runs before the title is read.
        View menuItem = activity.getLayoutInflater().inflate(
                activity.getResources().getIdentifier("list_menu_item_layout", "layout", "android"), null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView menuTitle = menuItem.findViewById(activity.getResources().getIdentifier("title", "id", "android"));
        assertEquals(TypefaceCache.getTypeface(activity, "fonts/title.ttf"), menuTitle.getTypeface());
    }

    @Test
    public void boldTextGetsTheBoldFont() {
        // The extras give WebViewActivity a title and a URL, as WebViewActivityTest does; its
        // custom action bar view holds the title TextView.
        Intent intent = new Intent().putExtra("title", "T").putExtra("url", "http://www.newsfeed.example/");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        TextView title = activity.getActionBar().getCustomView().findViewById(R.id.title);
        assertEquals(TypefaceCache.getTypeface(activity, "fonts/bold.ttf"), title.getTypeface());
    }

    @Test
    public void aThemeWithoutTheFontsLogsAndChangesNothing() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), SearchActivity.class), 0);
        // Swapping the registered theme for a framework theme before the activity is built leaves
        // the app's font attributes unresolved.
        info.theme = android.R.style.Theme_DeviceDefault_Light;
        shadowOf(pm).addOrUpdateActivity(info);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        assertFalse(activity.getTitle() instanceof Spanned);
        TextView find = activity.findViewById(R.id.find);
        // This compares by identity: the view must not hold the cached regular typeface.
        assertFalse(find.getTypeface() == TypefaceCache.getTypeface(activity, "fonts/regular.ttf"));
        assertTrue(ShadowLog.getLogsForTag("ApplyThemeing").stream().anyMatch(log -> log.msg.equals("Missing fonts")));
    }
}
