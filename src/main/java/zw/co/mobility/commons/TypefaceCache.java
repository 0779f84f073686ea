/*
 * Loads typefaces from the app's assets by path and keeps up to twelve of them in a static
 * least-recently-used cache. Repeated requests for the same path reuse one Typeface, and a miss
 * creates the typeface from the application context's assets.
 */
package zw.co.mobility.commons;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.LruCache;

public class TypefaceCache {

	private static LruCache<String, Typeface> cache = new LruCache<String, Typeface>(4 * 3);

	public static Typeface getTypeface(Context context, String font) {
		Typeface tf = cache.get(font);
		if (tf == null) {
			AssetManager mngr = context.getApplicationContext().getAssets();
			tf = Typeface.createFromAsset(mngr, font);
			cache.put(font, tf);
		}
		return tf;
	}

}
