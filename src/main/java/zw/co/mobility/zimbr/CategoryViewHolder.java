/*
 * Caches the icon, title, subtitle and article preview views of a category tile. It finds them
 * once, when CategoryAdapter.createHolder inflates the tile, so bindItem can set them directly.
 */
package zw.co.mobility.zimbr;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final TextView preview;
    public final ImageView icon;
    /**
     * findViewById returns null if the tile layout lacks one of these ids, and the failure only
     * shows later in bindItem.
     */
    public CategoryViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        preview = (TextView) itemView.findViewById(R.id.article_preview);
    }
}
