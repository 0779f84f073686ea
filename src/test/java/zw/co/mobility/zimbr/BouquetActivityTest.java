/*
 * Checks the paper and category choice screens as reached from the main menu. The user's choices
 * are saved as comma-terminated hash lists in the default preferences, and the main screen reloads
 * its tiles once it gets the screen's result. It also checks that the menu does no harm before a
 * list has loaded.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ListView;

import java.util.List;

import host.Device;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zw.co.mobility.zimbr.model.Bouquet;

@RunWith(RobolectricTestRunner.class)
public class BouquetActivityTest {
    MainActivity main;

    @Before
    public void launchMain() throws Exception {
        Device.boot();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.settle();
    }

    /** Opens the screen from the main menu, lets the user act on it, goes back and hands its result to the main screen. */
    <T extends BaseDataActivity> T chooseFromMenu(int item, Class<T> screen, java.util.function.Consumer<T> choose) throws Exception {
        // Triggers the options item as if picked from the menu; the main screen answers by
        // starting the choice screen.
        main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
        Intent request = shadowOf(main).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(screen, request).setup();
        Device.settle();
        choose.accept(controller.get());
        // The screen is taken through pause, stop and destroy, as going back would, before its
        // result code is passed to the main screen with no data.
        controller.pause().stop().destroy();
        shadowOf(main).receiveResult(request, shadowOf(controller.get()).getResultCode(), null);
        Device.settle();
        return controller.get();
    }

    String saved(String key) {
        return PreferenceManager.getDefaultSharedPreferences(main).getString(key, null);
    }

    @Test
    public void unchosenPaperIsSavedAndItsArticlesAreGoneAfterTheReload() throws Exception {
        chooseFromMenu(R.id.menu_item_preferred_papers, PaperBouquetActivity.class, papers -> {
            ListView list = papers.findViewById(R.id.list);
            assertEquals(3, list.getAdapter().getCount());
            // The third paper starts chosen, and one tap at position 2 unchooses it.
            list.performItemClick(null, 2, 2);
            assertFalse(((Bouquet) list.getAdapter().getItem(2)).isActive());
        });

        // Each saved hash ends with a comma, so the two papers left give "hh01,bc02," and the
        // third is absent.
        assertEquals("hh01,bc02,", saved("paper_hashes"));
        assertEquals(List.of("News", "Business", "Sport", "Entertainment"), MainActivityTest.tiles(main));
    }

    @Test
    public void selectNoneThenOneCategoryIsSavedAndReloaded() throws Exception {
        chooseFromMenu(R.id.menu_item_preferred_categories, CategoryBouquetActivity.class, categories -> {
            ListView list = categories.findViewById(R.id.list);
            assertEquals(5, list.getAdapter().getCount());
            // Select none clears every category, and a tap at position 1 then chooses the second,
            // so only its hash and its tile remain.
            categories.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_item_select_none, 0);
            list.performItemClick(null, 1, 1);
        });

        assertEquals("bs02,", saved("category_hashes"));
        assertEquals(List.of("Business"), MainActivityTest.tiles(main));
    }

    @Test
    public void menuItemsBeforeTheListHasLoadedDoNoHarmAndHomeCloses() throws Exception {
        for (Class<? extends BaseDataActivity> screen : List.of(PaperBouquetActivity.class, CategoryBouquetActivity.class)) {
            BaseDataActivity opened = Robolectric.buildActivity(screen).setup().get();
            // Select none runs before any settle, while the list may still be empty; the test
            // needs only that it throws nothing and that home finishes the screen.
            opened.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_item_select_none, 0);
            shadowOf(opened).clickMenuItem(android.R.id.home);
            assertTrue(opened.isFinishing());
        }
    }

    @Test
    public void selectAllPapersKeepsEveryArticle() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("paper_hashes", "mp03,").commit();
        chooseFromMenu(R.id.menu_item_preferred_papers, PaperBouquetActivity.class, papers ->
                papers.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_item_select_all, 0));

        // Select all replaces the seeded "mp03," with every paper's hash in list order, not the
        // order of the seed.
        assertEquals("hh01,bc02,mp03,", saved("paper_hashes"));
    }
}
