package zw.co.mobility.commons;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class TypefaceCache {

	/**
	 * Shared by all callers and keyed by font asset path, constructed with 4 * 3 = 12.
	 */
	private static android.support.v4.f.g cache = new android.support.v4.f.g(4 * 3);

	/**
	 * A miss loads the font through the application context's assets and stores it for later
	 * calls.
	 */
	public static Typeface getTypeface(Context context, String font) {
		Typeface tf = (Typeface) cache.a(font);
		if (tf == null) {
			AssetManager mngr = context.getApplicationContext().getAssets();
			tf = Typeface.createFromAsset(mngr, font);
			cache.a(font, tf);
		}
		return tf;
	}

}
