/*
 * RecyclerView adapter for the category grid on a SpannableGridLayoutManager. createHolder
 * inflates a tile and wraps it in a CategoryViewHolder. bindItem fills the tile from the category
 * and from the first article of its first section. Categories named "Business", "News" or
 * "Entertainment" get an article preview and a 2x2 span; all others stay 1x1 with the preview
 * hidden.
 */
package zw.co.mobility.zimbr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.SpannableGridLayoutManager;

import com.squareup.picasso.Picasso;

import zw.co.mobility.commons.UiUtils;
import zw.co.mobility.zimbr.model.Article;
import zw.co.mobility.zimbr.model.Category;
import zw.co.mobility.zimbr.model.Section;

public class CategoryAdapter extends RecyclerView.Adapter {
    private final List items;
    private final Context context;

    /**
     * Starts with an empty list, so getItemCount is 0 and nothing binds.
     */
    public CategoryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public CategoryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder tViewHolder, int i) {
        bindItem((CategoryViewHolder) tViewHolder, i);
    }

    /**
     * Reads index 0 of both the sections and the articles. Under the List.get contract an empty
     * list throws IndexOutOfBoundsException, so each category needs at least one section holding
     * at least one article.
     */
    public void bindItem(CategoryViewHolder holder, int position) {
        Category category = (Category) items.get(position);
        Section section = (Section) category.getSections().get(0);
        Article article = (Article) section.getArticles().get(0);

        holder.title.setText(category.getName());
        holder.subtitle.setText(category.getDescription());

        Boolean showPreview = "Business".equals(category.getName()) || "News".equals(category.getName()) || "Entertainment".equals(category.getName());
        if (showPreview) {
            holder.preview.setText(article.getTitle());
            holder.preview.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the preview's space, so tile layouts stay uniform.
            holder.preview.setVisibility(View.INVISIBLE);
        }

        // A non-empty image URL gets a fixed query string appended before Picasso loads it. An
        // empty URL falls back to the launcher icon, not the placeholder.
        if (article.getImageUrl().length() > 0) {
            Picasso.with(context).load(article.getImageUrl() + "?w=120").placeholder(R.drawable.ic_placeholder).into(holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.ic_launcher);
        }

        View itemView = holder.itemView;
        // This cast requires the RecyclerView to use SpannableGridLayoutManager; other layout
        // params would throw ClassCastException.
        SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // For example, "News" gives colSpan 2 and rowSpan 2, while any other name such as "Sports"
        // gives 1 and 1. The name match is case-sensitive.
        int colSpan = "Business".equals(category.getName()) ? 2 : "News".equals(category.getName()) ? 2 : "Entertainment".equals(category.getName()) ? 2 : 1;
        int rowSpan = "Business".equals(category.getName()) ? 2 : "News".equals(category.getName()) ? 2 : "Entertainment".equals(category.getName()) ? 2 : 1;

        // setLayoutParams requests a new layout, so it runs only when a recycled tile's span
        // differs from the one this category needs.
        if ((lp.rowSpan != rowSpan) || (lp.colSpan != colSpan)) {
            lp.rowSpan = rowSpan;
            lp.colSpan = colSpan;
            itemView.setLayoutParams(lp);
        }

    }

    /**
     * The view type i is ignored; every tile uses the same layout and gets the same fonts.
     */
    public CategoryViewHolder createHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.two_way_item_category, viewGroup, false);
        UiUtils.applyBoldFont(context, (ViewGroup) itemView, "fonts/regular.ttf", "fonts/bold.ttf");
        CategoryViewHolder itemViewHolder = new CategoryViewHolder(itemView);
        return itemViewHolder;
    }
}
