/*
 * Caches a category row's icon wrapper, background and title, stored on the row with setTag for
 * reuse.
 */
package zw.co.mobility.zimbr;

import android.widget.LinearLayout;
import android.widget.TextView;

class CategoryBouquetHolder {
	final CategoryBouquetAdapter adapter;
	
	public LinearLayout iconWrapper;
	public LinearLayout theme;
	public TextView title;
	
	CategoryBouquetHolder(CategoryBouquetAdapter adapter) {
		this.adapter = adapter;
	}
}
