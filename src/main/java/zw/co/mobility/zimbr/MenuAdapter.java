/*
 * Binds Category items to menu rows showing a title, a summary and a theme-coloured strip. getView
 * inflates a row and fills a MenuHolder only when no recycled view is given. On every call it then
 * sets the strip colour and texts, and picks visibility and text colours from the selected flag.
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

import zw.co.mobility.commons.UiUtils;
import zw.co.mobility.zimbr.model.Category;

public class MenuAdapter extends BaseAdapter {
	
	final Context context;
	/**
	 * Must hold only Category objects; getView casts each element without checking.
	 */
	final List items;
	final Resources resources;
	
	public MenuAdapter(Context context, List items) {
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
		MenuHolder holder;

		if (v == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			v = inflater.inflate(R.layout.list_item_menu, null);

			holder = new MenuHolder(this);
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.theme = (LinearLayout) v.findViewById(R.id.theme);
			holder.title = (TextView) v.findViewById(R.id.title);
			holder.summary = (TextView) v.findViewById(R.id.summary);
			v.setTag(holder);
			// Fonts are set once per inflated row and kept when it is recycled.
			UiUtils.applyBoldFont(this.context, (ViewGroup) v,
					"fonts/regular.ttf",
					"fonts/bold.ttf");
		} else {
			holder = (MenuHolder) v.getTag();
		}

		// getThemeColor must be a colour string that Color.parseColor accepts, or binding throws
		// IllegalArgumentException.
		Category item = (Category) this.items.get(i);

		// color
		holder.theme.setBackgroundColor(Color.parseColor(item.getThemeColor()));

		// label
		holder.title.setText(item.getTitle());
		holder.summary.setText(item.getSummary());

		// selected
		if (item.isSelected()) {
			holder.theme.setVisibility(View.VISIBLE);
			holder.title.setTextColor(this.resources.getColor(R.color.menu_text_dimmed));
			holder.summary.setTextColor(this.resources.getColor(R.color.summary_text_dimmed));
		} else {
			holder.theme.setVisibility(View.INVISIBLE);
			holder.title.setTextColor(this.resources.getColor(R.color.menu_text));
			holder.summary.setTextColor(this.resources.getColor(R.color.summary_text));
		}
		return v;
	}

}
