/*
 * Caches an article row's views for SectionedArticleAdapter; unlike ArticleHolder it has no date
 * view, as the date shows in the section header row.
 */
package zw.co.mobility.zimbr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SectionItemHolder {
	final SectionedArticleAdapter adapter;
	
	public LinearLayout theme;
	public ImageView icon;
	public TextView title;
	public TextView summary;
	public View share;
	public TextView source;

	SectionItemHolder(SectionedArticleAdapter adapter) {
		this.adapter = adapter;
	}
}
