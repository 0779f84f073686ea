// Stand-in for the image loader (obfuscated name y): shows the placeholder, then downloads and
// decodes the image off the UI thread and sets it on the UI thread, unless the view has since
// been given another url.
package com.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class y {
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String url;
    private int placeholder;

    /** A request for this context. */
    public static y a(Context context) {
        return new y();
    }

    /** The image's url. */
    public y a(String url) {
        this.url = url;
        return this;
    }

    /** The placeholder shown until the image arrives. */
    public y a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** Loads into the view. */
    public void a(final ImageView view) {
        final String url = this.url;
        view.setImageResource(placeholder);
        view.setTag(placeholder, url);
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                mainHandler.post(() -> {
                    if (bitmap != null && url.equals(view.getTag(placeholder))) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                // the placeholder stays
            }
        });
    }
}
