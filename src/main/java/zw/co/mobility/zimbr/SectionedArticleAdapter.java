/*
 * Shows sections of articles as one list, in which each section's timestamp string is followed by
 * that section's articles. The constructor flattens the sections into a mixed list, and every
 * method tells a header from an article by whether the element's class is String. Headers use view
 * type 0, cannot be clicked and render as "Today" or a formatted date; articles use view type 1
 * and are bound like ArticleListAdapter rows, minus the date.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.squareup.picasso.Picasso;

import zw.co.mobility.commons.UiUtils;
import zw.co.mobility.zimbr.model.Article;
import zw.co.mobility.zimbr.model.Section;

public class SectionedArticleAdapter extends BaseAdapter {
	
	final Context context;
	
	/**
	 * Built once in the constructor, so later changes to the sections list are not seen.
	 */
	private final List items;
	private final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd MMM yyyy");
	private final Resources resources;
	
	public SectionedArticleAdapter(Context context, List sections) {
		this.context = context;
		this.resources = context.getResources();
		
		// flatten sections and articles
		this.items = new ArrayList();
		for (int i = 0; i < sections.size(); i++) {
			Section section = (Section) sections.get(i);
			// Each timestamp must be a numeric String in seconds: the class check needs a String,
			// and getView parses it.
			this.items.add(section.getTimestamp());
			List articles = section.getArticles();
			for (int j = 0; j < articles.size(); j++) {
				this.items.add(articles.get(j));
			}
		}
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header positions are disabled so taps on them do not reach the item click listener.
		return this.getItem(position).getClass() != String.class;
	}
	
	@Override
	public int getViewTypeCount() {
		// Two view types make ListView recycle header views only for headers and article views
		// only for articles, which the getTag cast relies on.
		return 2;
	}
	
	@Override
	public int getItemViewType(int i) {
		return this.getItem(i).getClass() == String.class ? 0 : 1;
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
		Object item = this.getItem(i);
		if (item.getClass() == String.class) {
			if (v == null) {		
				LayoutInflater inflater = LayoutInflater.from(this.context);
				v = inflater.inflate(R.layout.list_item_header, null);
			}
			
			TextView title = (TextView) v.findViewById(R.id.title);
			
			// Zeroing hours, minutes and seconds of the current local time gives today's midnight.
			Date today = new Date();
			today.setHours(0);
			today.setMinutes(0);
			today.setSeconds(0);
			
			long todayTimestamp = today.getTime();
			// Seconds become milliseconds; a non-numeric header makes parseLong throw
			// NumberFormatException.
			long date = Long.parseLong((String) this.getItem(i)) * 1000;
			// Both sides are divided by 1000, so whole seconds are compared: with local midnight
			// at T seconds, "T" shows Today and "T-86400" shows the formatted date.
			title.setText(todayTimestamp / 1000 == date / 1000 ? "Today" : this.dateFormat.format(new Date(date)));
			// Unlike article rows, headers get the fonts on every bind.
			UiUtils.applyBoldFont(this.context, (ViewGroup) v,
					"fonts/regular.ttf",
					"fonts/bold.ttf");
		} else {
			// reuse
			SectionItemHolder holder;
	
			if (v == null) {
				LayoutInflater inflater = LayoutInflater.from(this.context);
				v = inflater.inflate(R.layout.list_item_article, null);
	
				holder = new SectionItemHolder(this);
				holder.theme = (LinearLayout) v.findViewById(R.id.theme);
				holder.icon = (ImageView) v.findViewById(R.id.icon);
				holder.title = (TextView) v.findViewById(R.id.title);
				holder.summary = (TextView) v.findViewById(R.id.summary);
				holder.source = (TextView) v.findViewById(R.id.source);
				
				holder.share = v.findViewById(R.id.share);
				holder.share.setOnClickListener(new SectionShareClickListener(this));
				v.setTag(holder);
				
				UiUtils.applyBoldFont(this.context, (ViewGroup) v,
						"fonts/regular.ttf",
						"fonts/bold.ttf");
			} else {
				holder = (SectionItemHolder) v.getTag();
			}
	
			Article article = (Article) item;
	
			// icon
			if (article.getImageUrl().length() > 0) {
				Picasso.with(this.context).load(article.getImageUrl() + "?w=120")
						.placeholder(R.drawable.ic_placeholder)
						.into(holder.icon);
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				// An empty image URL hides the icon; a recycled row gets it back through VISIBLE
				// above.
				holder.icon.setVisibility(View.GONE);
			}
	
			// color
			holder.theme.setBackgroundColor(Color.parseColor(article.getThemeColor()));
	
			// label
			holder.title.setText(article.getTitle());
			holder.summary.setText(article.getSummary());
			holder.source.setText(article.getSource());

			// The share listener reads the article from this tag, so it is reset on every bind.
			holder.share.setTag(article);
	
			// read/unread colors
			if (article.isRead()) {
				// Both branches set all three colours, so recycled rows drop the previous read
				// state.
				holder.title.setTextColor(this.resources.getColor(R.color.title_text_dimmed));
				holder.summary.setTextColor(this.resources.getColor(R.color.summary_text_dimmed));
				holder.source.setTextColor(this.resources.getColor(R.color.subtle_text_dimmed));
			} else {
				holder.title.setTextColor(this.resources.getColor(R.color.title_text));
				holder.summary.setTextColor(this.resources.getColor(R.color.summary_text));
				holder.source.setTextColor(this.resources.getColor(R.color.glyphed_subtitle_text));
			}
		}
		
		return v;
	}

}
