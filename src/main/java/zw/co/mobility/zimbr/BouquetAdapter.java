/*
 * Fills a list with bouquet rows. getView inflates a row layout, or reuses a recycled one, and
 * then paints it from the Bouquet at that position: it sets the icon, title and summary, and picks
 * the theme background and text colours from the bouquet's active flag. BouquetViewHolder caches
 * the row's child views between binds.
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
import zw.co.mobility.zimbr.model.Bouquet;

public class BouquetAdapter extends BaseAdapter {
    final Context context;
    final Resources resources;
    final List items;

    public BouquetAdapter(Context context, List items) {
        resources = context.getResources();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BouquetViewHolder holder;
        View resultView;
        // A fresh row is inflated only when no recycled view is passed in. Its child lookups are
        // stored in a holder set as the view's tag, so recycled rows skip findViewById.
        if (view == null) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_paper_bouquet, null);
            holder = new BouquetViewHolder(this);
            holder.icon = (ImageView) itemView.findViewById(R.id.icon);
            holder.theme = (LinearLayout) itemView.findViewById(R.id.theme);
            holder.title = (TextView) itemView.findViewById(R.id.title);
            holder.summary = (TextView) itemView.findViewById(R.id.summary);
            itemView.setTag(holder);

            // Fonts are applied only when a row is first created; recycled rows keep the typefaces
            // they already have.
            UiUtils.applyBoldFont(context, (ViewGroup) itemView, "fonts/regular.ttf", "fonts/bold.ttf");

            resultView = itemView;
        } else {
            holder = (BouquetViewHolder) view.getTag();
            resultView = view;
        }
        Bouquet bouquet = (Bouquet) items.get(position);

        // An empty icon URL sets the placeholder at once. Otherwise Picasso shows the placeholder
        // until the remote image loads into the reused ImageView.
        if (bouquet.getIconUrl().length() > 0) {
            Picasso.with(context).load(bouquet.getIconUrl()).placeholder(R.drawable.ic_placeholder).into(holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.ic_placeholder);
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as an
        // empty theme colour, so every bouquet needs a valid colour string.
        holder.theme.setBackgroundColor(Color.parseColor(bouquet.getThemeColor()));
        holder.title.setText(bouquet.getTitle());
        holder.summary.setText(bouquet.getSummary());

        // This branch sets the theme background again, so the colour that shows depends on the
        // active flag. Inactive bouquets also get the dimmed title and summary colours.
        if (bouquet.isActive()){
            holder.theme.setBackgroundColor(Color.parseColor("#1FCF6D"));
            holder.title.setTextColor(resources.getColor(R.color.title_text));
            holder.summary.setTextColor(resources.getColor(R.color.summary_text));
        } else {
            holder.theme.setBackgroundColor(Color.parseColor("#EA4B35"));
            holder.title.setTextColor(resources.getColor(R.color.title_text_dimmed));
            holder.summary.setTextColor(resources.getColor(R.color.summary_text_dimmed));
        }

        return resultView;
    }
}
