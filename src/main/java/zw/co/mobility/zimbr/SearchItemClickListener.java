package zw.co.mobility.zimbr;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zw.co.mobility.zimbr.model.Article;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Position i indexes activity.results directly, so the list must show those articles in the
	 * same order.
	 */
	@Override
	public void onItemClick(AdapterView adapterView, View v, int i, long id) {	
		// mark the article
		Article article = (Article) this.activity.results.get(i);
		// Marked read before the notify below, so the row redraws with dimmed colors.
		article.setRead(true);
		
		// launch url
		Intent intent = new Intent(this.activity, WebViewActivity.class);
		intent.putExtra("title", article.getTitle());
		intent.putExtra("url", article.getUrl());
		this.activity.startActivity(intent);
		
		// notify
		ArticleListAdapter articleListAdapter = (ArticleListAdapter) this.activity.resultList.getAdapter();
		articleListAdapter.notifyDataSetChanged();
	}

}
