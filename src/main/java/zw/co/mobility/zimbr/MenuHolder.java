/*
 * Caches a menu row's strip, icon, title and summary views, stored on the row with setTag for
 * reuse.
 */
package zw.co.mobility.zimbr;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MenuHolder {
	final MenuAdapter adapter;
	
	public LinearLayout theme;
	public ImageView icon;
	public TextView title;
	public TextView summary;

	MenuHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}
}
