/*
 * Intercepts creation of the two internal menu item view classes so a font can be applied to them.
 * Every other view name returns null, which leaves the inflater to create that view in its usual
 * way.
 */
package zw.co.mobility.commons;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

public class FontInflaterFactory implements LayoutInflater.Factory {

    final String fontName;

    public FontInflaterFactory(String fontName) {
        this.fontName = fontName;
    }

    @Override
    public View onCreateView(final String name, Context context, AttributeSet attrs) {
        if (name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView") || name.equalsIgnoreCase("com.android.internal.view.menu.ListMenuItemView")) {
            try {
                LayoutInflater f = LayoutInflater.from(context);
                final View v = f.createView(name, null, attrs);
                // A Handler made here binds to the current thread's looper, so the runnable runs
                // only after this call has returned the new view to the inflater.
                new Handler().post(new FontApplyRunnable(this, name, context, v));
                return v;
            } catch (InflateException e) {
            } catch (ClassNotFoundException e) {
            }
        } else if (name.toLowerCase().contains("menu")) {
            Log.i("XXX", name);
        }
        return null;
    }
}
