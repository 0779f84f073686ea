/*
 * Routes data-service result broadcasts back to a BaseDataActivity, keeping only the answer to its
 * latest request.
 */
package zw.co.mobility.zimbr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DataResultReceiver extends BroadcastReceiver {
	final BaseDataActivity activity;
	
	DataResultReceiver(BaseDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing action reads as -1; results for any action other than the last one requested
		// are dropped.
		int action = intent.getIntExtra("request_action", -1);
		if (action == this.activity.requestAction) {
			// Any status other than "success", including none, counts as failure.
			if ("success".equals(intent.getStringExtra("status"))) {
				BaseDataActivity.dispatchSuccess(this.activity, action, intent.getStringExtra("result"));
			}
			else {
				this.activity.notifyFailure(action, intent.getStringExtra("result"));
			}
		}
	}
}
