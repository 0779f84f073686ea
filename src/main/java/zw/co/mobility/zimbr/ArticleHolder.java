/*
 * Caches one article row's child views, looked up once at inflation and stored on the row with
 * setTag, so recycled rows skip findViewById.
 */
package zw.co.mobility.zimbr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ArticleHolder {
	final ArticleListAdapter adapter;
	
	public LinearLayout theme;
	public ImageView icon;
	public TextView title;
	public TextView summary;
	public View share;
	public TextView source;
	public TextView date;

	ArticleHolder(ArticleListAdapter adapter) {
		this.adapter = adapter;
	}
}
