/*
 * On the positive button, calls the optional callback's onConfirm and then finishes the given
 * activity, so confirming closes the screen even when the callback is null.
 */
package zw.co.mobility.commons;

import android.app.Activity;
import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    private final DialogCallback callback;
    private final Activity activity;

    ConfirmClickListener(DialogCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onConfirm();
        }

        this.activity.finish();
    }
}
