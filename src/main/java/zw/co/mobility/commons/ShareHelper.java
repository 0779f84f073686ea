package zw.co.mobility.commons;

import android.content.Context;
import android.content.Intent;

public class ShareHelper {

	/**
	 * Offers the text, with its subject, to the apps that take plain text.
	 */
	public static void share(Context context, String subject, String text) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(sendIntent, "Share via"));
	}
}
