/*
 * Calls the optional callback's onCancel when the dialog's negative button is pressed, and unlike
 * the confirm listener it leaves the activity open.
 */
package zw.co.mobility.commons;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    private final DialogCallback callback;

    CancelClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
