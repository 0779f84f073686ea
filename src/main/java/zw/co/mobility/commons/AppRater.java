/*
 * Counts app launches in the private preferences file "app_rater". From the seventh launch, once
 * three days have passed since the first recorded launch, it shows a dialog asking the user to
 * rate the app. appLaunched must run first, because it stores the context that showRateDialog and
 * RateItClickListener read. The dialog's three buttons share one preferences editor. Two of them
 * set dont_show_again, after which appLaunched returns at once.
 */
package zw.co.mobility.commons;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AppRater {

	/**
	 * Set by each appLaunched call and read by showRateDialog and RateItClickListener in place of
	 * their own context arguments; it is null until appLaunched runs.
	 */
	static Context context;

	public static void appLaunched(Context context) {
		AppRater.context = context;

		SharedPreferences prefs = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);

		if (prefs.getBoolean("dont_show_again", false)) {
			return;
		}

		while (true) {
			// Increment launch counter
			SharedPreferences.Editor editor = prefs.edit();
			long launch_count = prefs.getLong("launch_count", 0) + 1;
			editor.putLong("launch_count", launch_count);

			// Get date of first launch
			Long date_firstLaunch = prefs.getLong("date_first_launched", 0);

			// A stored 0 means no first launch is recorded yet, so the current time starts the
			// waiting period.
			if (date_firstLaunch == 0) {
				date_firstLaunch = System.currentTimeMillis();
				editor.putLong("date_first_launched", date_firstLaunch);
			}

			// Wait at least n days before opening
			if (launch_count >= 7) {
				// 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, or three days, and fits in an int. A
				// seventh launch two days after the first shows nothing, while the next launch
				// after day three shows the dialog.
				if (System.currentTimeMillis() >= date_firstLaunch + (3 * 24 * 60 * 60 * 1000)) {
					showRateDialog(context, editor);
				}
			}

			// Commits the count and the first-launch time; the listeners commit the same editor
			// again when a button is pressed.
			editor.commit();
			return;
		}
	}

	public static void showRateDialog(Context context, SharedPreferences.Editor editor) {

		String appTitle = AppRater.context.getString(AppRater.context.getApplicationInfo().labelRes);
		int theme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_Dialog;
		final Dialog dialog = new Dialog(context,theme);
		dialog.setTitle("Rate * " + appTitle);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(LayoutIds.dialog_rating, null);

		TextView tv = (TextView) layout.findViewById(ViewIds.prompt);
		tv.setText("If you enjoy using " + appTitle + ", please take a moment to rate it. Thanks for your support!");

		Button b1 = (Button) layout.findViewById(ViewIds.rate_it);
		b1.setText("Rate " + appTitle);
		b1.setOnClickListener(new RateItClickListener(context, editor, dialog));

		Button b2 = (Button) layout.findViewById(ViewIds.remind_me);
		b2.setOnClickListener(new RemindMeClickListener(dialog));

		Button b3 = (Button) layout.findViewById(ViewIds.no_thanks);
		b3.setOnClickListener(new NoThanksClickListener(editor, dialog));

		dialog.setContentView(layout);
		dialog.show();
	}

}
