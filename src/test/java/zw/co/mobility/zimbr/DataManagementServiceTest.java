package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;

import java.io.File;
import java.util.Collections;

import host.Device;
import host.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagementServiceTest {

    /**
     * Builds a new activity on each call, so each count goes through the app's load path again.
     * Device.settle runs the queued background tasks and main-thread work before the list is read.
     */
    static int papersShown() throws Exception {
        PaperBouquetActivity activity = Robolectric.buildActivity(PaperBouquetActivity.class).setup().get();
        Device.settle();
        ListView list = activity.findViewById(R.id.list);
        return list.getAdapter().getCount();
    }

    @Test
    public void servesFreshCacheThenNetworkOnceStaleThenStaleCacheWhenOffline() throws Exception {
        StandInServer server = Device.boot();
        String papersRequest = "GET www.newsfeed.example/webroot/news/init/papers";

        assertEquals(3, papersShown());
        assertEquals(3, papersShown());
        // Two launches log only one request: the second launch was answered from the cache file
        // that the first one wrote.
        assertEquals(1, Collections.frequency(server.log, papersRequest));

        File cache = new File(Device.JSON, "paper_bouquet.json");
        // Backdating the cache file by 31 minutes makes it old enough that the next load goes to
        // the network, so the log reaches 2.
        cache.setLastModified(System.currentTimeMillis() - 31 * 60 * 1000);
        assertEquals(3, papersShown());
        assertEquals(2, Collections.frequency(server.log, papersRequest));

        cache.setLastModified(System.currentTimeMillis() - 60 * 60 * 1000);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, even a file an hour old is shown, and the request count stays at
        // 2.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(3, papersShown());
        assertEquals(2, Collections.frequency(server.log, papersRequest));
    }
}
