/*
 * Shares the Article found in the clicked view's tag; ArticleListAdapter sets both this listener
 * and that tag on each bind, so the share matches the row's current article.
 */
package zw.co.mobility.zimbr;

import android.view.View;

import zw.co.mobility.commons.ShareHelper;
import zw.co.mobility.zimbr.model.Article;

class ShareTagClickListener implements View.OnClickListener {
	final ArticleListAdapter adapter;

	ShareTagClickListener(ArticleListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Article article = (Article) view.getTag();
		ShareHelper.share(this.adapter.context, article.getTitle(),
				"See this article: " + article.getTitle() + "\n" + article.getUrl()
						+ ". Sent via Zimbr app.");
	}
}
