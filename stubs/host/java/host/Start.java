// The device, played by Robolectric: starts the stand-in servers, launches the app through its
// manifest's launcher entry, plays the device's part until the app is idle, then saves the screen
// as target/start-screen.png and prints the categories and the advert it shows.
// Run it with the README's start command.
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Device.boot();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Device.settle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + ": " + activity.getTitle());
        ViewGroup grid = activity.findViewById(app.getResources().getIdentifier("list", "id", app.getPackageName()));
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Category: " + ((TextView) grid.getChildAt(i).findViewById(app.getResources().getIdentifier("title", "id", app.getPackageName()))).getText());
        }
        TextView advert = activity.findViewById(app.getResources().getIdentifier("text", "id", app.getPackageName()));
        System.out.println("Advert: " + (advert.isShown() ? advert.getText() : "(none shown)"));
        System.out.println("Screen saved as target/start-screen.png");
    }
}
