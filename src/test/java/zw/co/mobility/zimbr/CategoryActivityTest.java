/*
 * Follows the main screen into a category. A grid tile or a drawer row starts CategoryActivity,
 * whose list interleaves day headers with article rows. The tests check header text and enabling,
 * that a tapped article opens WebViewActivity with its title and url, that read articles show
 * dimmed titles, and that a row's share button offers the article through a chooser.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import host.Device;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.widget.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    MainActivity main;

    @Before
    public void launchMain() throws Exception {
        Device.boot();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.settle();
    }

    /**
     * Builds a fresh row view for the position, so the title reflects the adapter's current state.
     */
    static String title(ListAdapter adapter, int position, ListView list) {
        return ((TextView) adapter.getView(position, null, list).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void tileOpensCategoryWithDayHeadersAndATapReadsTheArticle() throws Exception {
        TwoWayView grid = main.findViewById(R.id.list);
        // Taps the first tile; the started intent is then handed to a new CategoryActivity, as the
        // system would do.
        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), opened.getComponent().getClassName());
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, opened).setup().get();
        assertEquals("News", category.getTitle().toString());

        ListView list = category.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        assertEquals("Today", title(adapter, 0, list));
        // Headers are disabled so they cannot be tapped, while article rows are enabled.
        assertFalse(adapter.isEnabled(0));
        String yesterday = new SimpleDateFormat("dd MMM yyyy").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        // Older days are headed in "dd MMM yyyy" form. Yesterday's header at position 3 means
        // today's section holds the two articles at positions 1 and 2.
        assertEquals(yesterday, title(adapter, 3, list));
        assertTrue(adapter.isEnabled(1));

        list.performItemClick(null, 1, 1);
        Intent article = shadowOf(category).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("Kariba dam levels rise after heavy rains", article.getStringExtra("title"));
        assertEquals("http://www.harareherald.example/kariba-levels", article.getStringExtra("url"));
        // Rebuilding the rows after the tap shows the opened article's title dimmed and the
        // untouched one in the normal colour.
        TextView read = adapter.getView(1, null, list).findViewById(R.id.title);
        assertEquals(category.getResources().getColor(R.color.title_text_dimmed), read.getCurrentTextColor());
        TextView unread = adapter.getView(2, null, list).findViewById(R.id.title);
        assertEquals(category.getResources().getColor(R.color.title_text), unread.getCurrentTextColor());

        adapter.getView(2, null, list).findViewById(R.id.share).performClick();
        Intent share = shadowOf(category).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text joins title and url with a newline and ends with the app line.
        assertEquals("See this article: New bus routes for Harare commuters\nhttp://www.mutarepost.example/bus-routes. Sent via Zimbr app.",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerRowClosesTheDrawerAndOpensItsCategory() throws Exception {
        ListView drawer = main.findViewById(R.id.menu);
        main.drawerLayout.openDrawer();
        // Position 2 is the third row, Sport; the drawer is closed and Sport opens.
        drawer.performItemClick(null, 2, 2);

        assertFalse(main.drawerLayout.isDrawerOpen());
        Intent opened = shadowOf(main).getNextStartedActivity();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, opened).setup().get();
        assertEquals("Sport", category.getTitle().toString());
    }
}
