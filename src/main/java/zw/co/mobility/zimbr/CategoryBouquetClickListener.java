/*
 * Flips the subscription of the tapped category and returns result code 1 to the starting
 * activity; the position must index activity.categories in list order.
 */
package zw.co.mobility.zimbr;

import android.view.View;
import android.widget.AdapterView;

import zw.co.mobility.zimbr.model.Category;

class CategoryBouquetClickListener implements AdapterView.OnItemClickListener {
	final CategoryBouquetActivity activity;

	CategoryBouquetClickListener(CategoryBouquetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// not really an action
		((Category) this.activity.categories.get(position)).setSubscribed(
				!((Category) this.activity.categories.get(position)).isSubscribed());
		
		// Result code 1 reaches the caller when this activity finishes.
		this.activity.setResult(1);
		this.activity.notifyLoading();
	}
}
