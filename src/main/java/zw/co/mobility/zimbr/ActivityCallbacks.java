/*
 * Dialog callback tied to the main activity; both its confirm and its cancel handler return
 * without doing anything.
 */
package zw.co.mobility.zimbr;

import zw.co.mobility.commons.DialogCallback;

class ActivityCallbacks extends DialogCallback {
    final MainActivity activity;

    ActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
