package zw.co.mobility.zimbr;

import zw.co.mobility.commons.Callback;

/**
 * Keeps the activity but does nothing on either success or failure.
 */
class ActivityCallbacks extends Callback {
    final MainActivity activity;

    ActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
