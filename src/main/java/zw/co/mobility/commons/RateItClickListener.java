/*
 * Handles the rating dialog's rate button. It builds a market intent for this app's package, read
 * from AppRater.context, so appLaunched must have run first. When IntentUtils.isIntentAvailable
 * rejects that intent, it opens the Play Store web URL for the same package instead. In either
 * case it then commits dont_show_again and dismisses the dialog.
 */
package zw.co.mobility.commons;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateItClickListener implements View.OnClickListener {

	private final Context context;
	private final SharedPreferences.Editor editor;
	private final Dialog dialog;

	RateItClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
		this.context = context;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String appPackage = AppRater.context.getPackageName();
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
		if (IntentUtils.isIntentAvailable(context, goToMarket)) {
			context.startActivity(goToMarket);
		} else {
			IntentUtils.openUrl(context, "http://play.google.com/store/apps/details?id=" + appPackage);
		}
		// The editor is the one appLaunched filled, so this commit also covers any launch values
		// still pending on it.
		if (editor != null) {
			editor.putBoolean("dont_show_again", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}
