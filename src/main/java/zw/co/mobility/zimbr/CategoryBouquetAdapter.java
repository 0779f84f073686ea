/*
 * Binds Category items to rows showing a title and a two-part background coloured by subscription
 * state. getView inflates a row and fills a CategoryBouquetHolder only when no recycled view is
 * given. Every call then resets the title, both colours and the text colour, so a recycled row
 * shows only its new category's state.
 */
package zw.co.mobility.zimbr;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import zw.co.mobility.commons.UiUtils;
import zw.co.mobility.zimbr.model.Category;

public class CategoryBouquetAdapter extends BaseAdapter {
	
	final Context context;
	/**
	 * Must hold only Category objects; getView casts each element.
	 */
	final List items;
	final Resources resources;
	
	public CategoryBouquetAdapter(Context context, List items) {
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
		// reuse
		CategoryBouquetHolder holder;

		if (v == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			v = inflater.inflate(R.layout.list_item_category_bouquet, null);

			holder = new CategoryBouquetHolder(this);
			holder.iconWrapper = (LinearLayout) v.findViewById(R.id.icon_wrapper);
			holder.theme = (LinearLayout) v.findViewById(R.id.theme);
			holder.title = (TextView) v.findViewById(R.id.title);
			v.setTag(holder);
			// Fonts are set once per inflated row and stay with it when recycled.
			UiUtils.applyBoldFont(this.context, (ViewGroup) v,
					"fonts/regular.ttf",
					"fonts/bold.ttf");
		} else {
			holder = (CategoryBouquetHolder) v.getTag();
		}

		Category category = (Category) this.items.get(i);
		holder.title.setText(category.getTitle());
		// Both branches set all three colours, so flipping a category's subscription and redrawing
		// restyles the whole row.
		if (category.isSubscribed()) {
			holder.theme.setBackgroundColor(Color.parseColor("#1AAF5D"));
			holder.iconWrapper.setBackgroundColor(Color.parseColor("#1FCF6D"));
			holder.title.setTextColor(this.resources.getColor(R.color.title_text));
		} else {
			holder.theme.setBackgroundColor(Color.parseColor("#2c3e50"));
			holder.iconWrapper.setBackgroundColor(Color.parseColor("#EA4B35"));
			holder.title.setTextColor(this.resources.getColor(R.color.title_text_dimmed));
		}
		return v;
	}

}
