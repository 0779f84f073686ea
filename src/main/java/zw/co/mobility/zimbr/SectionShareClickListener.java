/*
 * Shares the article stored as the clicked share button's tag, passing its title and a message of
 * title, newline, URL and app signature to ShareHelper.share.
 */
package zw.co.mobility.zimbr;

import android.view.View;

import zw.co.mobility.commons.ShareHelper;
import zw.co.mobility.zimbr.model.Article;

class SectionShareClickListener implements View.OnClickListener {
	final SectionedArticleAdapter adapter;

	SectionShareClickListener(SectionedArticleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Article article = (Article) view.getTag();
		ShareHelper.share(this.adapter.context, article.getTitle(), "See this article: " + article.getTitle() + "\n" + article.getUrl() + ". Sent via Zimbr app."); 
	}
}
