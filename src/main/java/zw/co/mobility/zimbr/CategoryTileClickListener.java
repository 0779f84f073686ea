/*
 * Grid tap handler: opens CategoryActivity with the tapped adapter position in the int extra "i",
 * the same key the drawer menu uses. The row id argument goes unused.
 */
package zw.co.mobility.zimbr;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.lucasr.twowayview.ItemClickSupport;

class CategoryTileClickListener implements ItemClickSupport.OnItemClickListener {
    final MainActivity activity;

    CategoryTileClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int i, long l) {
        Intent intent = new Intent(this.activity, CategoryActivity.class);
        intent.putExtra("i", i);
        activity.startActivity(intent);
    }
}
