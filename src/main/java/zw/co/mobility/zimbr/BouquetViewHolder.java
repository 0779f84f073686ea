/*
 * Holds one bouquet row's icon, theme strip, title and summary views, so BouquetAdapter fills
 * recycled rows through the view tag instead of searching again.
 */
package zw.co.mobility.zimbr;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class BouquetViewHolder {
    final BouquetAdapter adapter;

    public ImageView icon;
    public LinearLayout theme;
    public TextView title;
    public TextView summary;

    BouquetViewHolder(BouquetAdapter adapter) {
        this.adapter = adapter;
    }
}
