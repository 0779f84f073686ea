// The device's part, played for the app under Robolectric: the app's data folder, the network
// (the JVM's proxy setting pointing both of the app's servers at the StandInServer on this
// machine), and a loop that runs each service the app starts, its background tasks and what it
// posts to the main thread. Used by Start and by the tests.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

public class Device {
    /** The folder JsonCache writes to. */
    public static final File JSON = new File("/data/data/zw.co.mobility.zimbr/json");

    private static StandInServer server;
    private static final Queue<Runnable> background = new ConcurrentLinkedQueue<>();

    /**
     * Readies a fresh device: the stand-in server reached through the proxy setting, the app's
     * data folder with an empty cache, AsyncTasks queued for the loop, and no state left from an
     * earlier app in this JVM.
     */
    public static StandInServer boot() throws Exception {
        if (server == null) {
            server = new StandInServer();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        server.reset();
        JSON.getParentFile().mkdirs();
        File[] cached = JSON.listFiles();
        for (int i = 0; cached != null && i < cached.length; i++) {
            cached[i].delete();
        }
        background.clear();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        forget("zw.co.mobility.zimbr.DataHolder", "instance");
        forget("zw.co.mobility.advert.AdvertManager", "instance");
        forget("android.support.v4.content.LocalBroadcastManager", "instance");
        return server;
    }

    private static void forget(String className, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Runs started services, queued background tasks and main-thread work until nothing has
     * happened for a while; the clock moves on as it waits, so delayed work comes due.
     */
    public static void settle() throws Exception {
        settle(() -> true);
    }

    /** Settles, and goes on settling for up to ten seconds until the condition holds. */
    @SuppressWarnings("unchecked")
    public static void settle(BooleanSupplier until) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 8 || (!until.getAsBoolean() && System.currentTimeMillis() < deadline); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            Runnable task = service == null ? background.poll() : null;
            if (service != null) {
                Class<IntentService> type = (Class<IntentService>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildIntentService(type, service).create().handleIntent().destroy();
                quiet = 0;
            } else if (task != null) {
                task.run();
                quiet = 0;
            } else {
                Thread.sleep(50);
                ShadowSystemClock.advanceBy(Duration.ofMillis(50));
                quiet++;
            }
        }
    }
}
