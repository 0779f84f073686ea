package zw.co.mobility.zimbr;

import android.view.View;
import android.widget.AdapterView;

import zw.co.mobility.zimbr.model.Bouquet;

/**
 * Toggles the subscription of the bouquet at the tapped position in activity.papers, then
 * redraws.
 */
class PaperBouquetClickListener implements AdapterView.OnItemClickListener {
	final PaperBouquetActivity activity;

	PaperBouquetClickListener(PaperBouquetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// not really an action
		((Bouquet) this.activity.papers.get(position)).setSubscribed(
				!((Bouquet) this.activity.papers.get(position)).isSubscribed());
		
		// Result code 1 is set on every tap, even when a later tap undoes the change.
		this.activity.setResult(1);
		this.activity.refreshList();
	}
}
