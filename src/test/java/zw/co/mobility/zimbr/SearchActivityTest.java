package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import host.Device;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    SearchActivity activity;
    EditText find;
    ListView list;

    @Before
    public void open() throws Exception {
        Device.boot();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        find = activity.findViewById(R.id.find);
        list = activity.findViewById(R.id.list);
    }

    /**
     * Returns -1 for a list that never got an adapter, unlike 0 for a search answered with
     * nothing.
     */
    int results() {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void searchActionListsDatedResultsAndATapOpensTheArticle() throws Exception {
        find.setText("WATER");
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Device.settle();

        assertEquals(2, results());
        TextView date = list.getAdapter().getView(1, null, list).findViewById(R.id.date);
        // Row 1 is an article from a day ago. Its date must show in dd MMM yyyy form, using the
        // default locale and zone.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000)), date.getText().toString());

        // Clicking position 1 must start WebViewActivity with that row's title.
        list.performItemClick(null, 1, 1);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("Bulawayo water rationing eased", article.getStringExtra("title"));
    }

    @Test
    public void aScreenClosedBeforeItsAnswerGetsNothing() throws Exception {
        ActivityController<SearchActivity> closed = Robolectric.buildActivity(SearchActivity.class).setup();
        EditText text = closed.get().findViewById(R.id.find);
        text.setText("water");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The activity is destroyed before settle lets the request run. Its answer must then leave
        // the destroyed screen's list without an adapter.
        closed.pause().stop().destroy();
        Device.settle();
        assertNull(((ListView) closed.get().findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void enterAndTheMenuItemSearchToo() throws Exception {
        find.setText("cricket");
        find.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Device.settle();
        assertEquals(1, results());

        find.setText("mbira");
        // On this screen, the refresh item reruns the search with the current text.
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_item_refresh_articles, 0);
        Device.settle();
        assertEquals(1, results());
    }

    @Test
    public void emptyAndUnmatchedSearchesLeaveAnEmptyListWithoutError() throws Exception {
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Device.settle();
        assertEquals(0, results());

        find.setText("elephant");
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Device.settle();
        assertEquals(0, results());
        // No toast appears, so an empty result is not reported as an error.
        assertNull(ShadowToast.getLatestToast());
    }
}
