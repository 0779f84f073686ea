/*
 * Shares the article in the clicked view's tag through ShareHelper.share, with its title and a
 * message built from title and URL; the tag must already hold an Article.
 */
package zw.co.mobility.zimbr;

import android.view.View;

import zw.co.mobility.commons.ShareHelper;
import zw.co.mobility.zimbr.model.Article;

class ShareClickListener implements View.OnClickListener {
	final ArticleListAdapter adapter;

	ShareClickListener(ArticleListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Article article = (Article) view.getTag();
		ShareHelper.share(this.adapter.context, article.getTitle(), "See this article: " + article.getTitle() + "\n" + article.getUrl() + ". Sent via Zimbr app."); 
	}
}
