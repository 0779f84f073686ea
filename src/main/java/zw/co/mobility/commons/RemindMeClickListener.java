/*
 * Dismisses the rating dialog without touching preferences, so the dialog shows again on the next
 * launch.
 */
package zw.co.mobility.commons;

import android.app.Dialog;
import android.view.View;

class RemindMeClickListener implements View.OnClickListener {

	private final Dialog dialog;

	RemindMeClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
