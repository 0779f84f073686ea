package zw.co.mobility.zimbr;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import zw.co.mobility.zimbr.model.Article;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryActivity activity;

	CategoryItemClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View v, int i, long id) {		
		// Both casts must hold: the list's adapter is an AlphaInAnimationAdapter, and the adapter
		// it decorates is a SectionedArticleAdapter.
		AlphaInAnimationAdapter wrapperAdapter = (AlphaInAnimationAdapter) this.activity.listView.getAdapter();
		SectionedArticleAdapter sectionedArticleAdapter = (SectionedArticleAdapter) wrapperAdapter
				.getDecoratedBaseAdapter();
		
		// mark the article
		Article article = (Article) sectionedArticleAdapter.getItem(i);
		// Marked read before the notify below, so the row redraws with dimmed colors.
		article.setRead(true);
		
		// launch url
		Intent intent = new Intent(this.activity, WebViewActivity.class);
		intent.putExtra("title", article.getTitle());
		intent.putExtra("url", article.getUrl());
		this.activity.startActivity(intent);
		
		// notify
		sectionedArticleAdapter.notifyDataSetChanged();
	}

}
