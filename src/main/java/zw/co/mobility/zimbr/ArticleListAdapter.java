/*
 * Binds a list of Article objects to article rows for a ListView. getView inflates a row and fills
 * an ArticleHolder only when no recycled view is given. On every call it then rewrites the icon,
 * theme colour, texts, share tag and read-state colours from the article at that position, so
 * nothing from a row's previous article survives. The share button reads its article back from its
 * tag when clicked.
 */
package zw.co.mobility.zimbr;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.squareup.picasso.Picasso;

import zw.co.mobility.commons.UiUtils;
import zw.co.mobility.zimbr.model.Article;

public class ArticleListAdapter extends BaseAdapter {

	final Context context;
	final Resources resources;
	
	/**
	 * The list is held by reference and read directly, so changes to it appear after
	 * notifyDataSetChanged; every element must be an Article because getView casts without
	 * checking.
	 */
	List items;
	
	public ArticleListAdapter(Context context, List items) {
		this.resources = context.getResources();
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View v, ViewGroup p) {
		ArticleHolder holder;
		
		if (v == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			v = inflater.inflate(R.layout.list_item_article, null);

			holder = new ArticleHolder(this);
			holder.theme = (LinearLayout) v.findViewById(R.id.theme);
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.title = (TextView) v.findViewById(R.id.title);
			holder.summary = (TextView) v.findViewById(R.id.summary);
			holder.source = (TextView) v.findViewById(R.id.source);
			holder.date = (TextView) v.findViewById(R.id.date);
			holder.share = v.findViewById(R.id.share);
			holder.share.setOnClickListener(new ShareClickListener(this));
			
			// Fonts are applied once per inflated row and stay with it when it is recycled.
			UiUtils.applyBoldFont(this.context, (ViewGroup) v,
					"fonts/regular.ttf",
					"fonts/bold.ttf");
			v.setTag(holder);
		} else {
			holder = (ArticleHolder) v.getTag();
		}
		// Runs on every bind and replaces the listener set at inflation, so the
		// ShareTagClickListener is the one that handles clicks.
		holder.share.setOnClickListener(new ShareTagClickListener(this));
		// getThemeColor must return a string Color.parseColor accepts, such as #RRGGBB, or binding
		// throws IllegalArgumentException; getImageUrl must not be null since its length is read.
		Article article = (Article) this.items.get(i);

		// icon
		if (article.getImageUrl().length() > 0) {
			Picasso.with(this.context).load(article.getImageUrl() + "?w=120")
					.placeholder(R.drawable.ic_placeholder)
					.into(holder.icon);
			// Visibility is reset here because a recycled row may have had its icon hidden.
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}

		// color
		holder.theme.setBackgroundColor(Color.parseColor(article.getThemeColor()));

		// label
		holder.title.setText(article.getTitle());
		holder.summary.setText(article.getSummary());
		holder.source.setText(article.getSource());
		holder.date.setText(article.getDate());

		// The click listener recovers the article from this tag, so the tag must be updated on
		// every bind of a recycled row.
		holder.share.setTag(article);

		// read/unread colors
		if (article.isRead()) {
			// Read articles get the dimmed palette; both branches set all four colours so a
			// recycled row never keeps the other state's colours.
			holder.title.setTextColor(this.resources.getColor(R.color.title_text_dimmed));
			holder.summary.setTextColor(this.resources.getColor(R.color.summary_text_dimmed));
			holder.source.setTextColor(this.resources.getColor(R.color.subtle_text_dimmed));
			holder.date.setTextColor(this.resources.getColor(R.color.subtle_text_dimmed));
		} else {
			holder.title.setTextColor(this.resources.getColor(R.color.title_text));
			holder.summary.setTextColor(this.resources.getColor(R.color.summary_text));
			holder.source.setTextColor(this.resources.getColor(R.color.glyphed_subtitle_text));
			holder.date.setTextColor(this.resources.getColor(R.color.subtle_text));
		}
		
		return v;
	}

}
