package zw.co.mobility.zimbr;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;

import zw.co.mobility.theme.FontActivity;

/**
 * Sends requests to DataManagementService and relays the broadcast result to onSuccess or
 * onFailure on the UI thread.
 */
public abstract class BaseDataActivity extends FontActivity {

	/**
	 * The last request action.
	 */
	int requestAction;

	/**
	 * The intent used to start the data service.
	 */
	private Intent serviceIntent;
	
	/**
	 * The broadcast receiver awaiting a result from the service.
	 */
	private BroadcastReceiver resultReceiver = new DataResultReceiver(this);
	
	/**
	 * Lets the result receiver report a successful outcome.
	 */
	static void dispatchSuccess(BaseDataActivity activity, int action, String result) {
		// A static hook, so DataResultReceiver can reach the private notifySuccess.
		activity.notifySuccess(action, result);
	}
	
	/**
	 * Notify by the data layer container of a successful outcome.
	 */
	private void notifySuccess(int action, String result) {
		this.runOnUiThread(new SuccessRunnable(this, action, result));
	}
	
	/**
	 * Notify by the data layer container of an unsuccessful outcome.
	 */
	final void notifyFailure(int action, String result) {
		this.runOnUiThread(new FailureRunnable(this, action, result));
	}
	
	/**
	 * Switches into the loading state on the UI thread.
	 */
	private void notifyLoading() {
		this.runOnUiThread(new LoadingRunnable(this));
	}
	
	/**
	 * Load with the cache allowed.
	 */
	public void load(int action) {
		this.load(action, true);
	}
	
	/**
	 * Subclasses should implement this method to publish the data being fetched by the service.
	 */
	public abstract void onSuccess(int action, String result);
	
	/**
	 * Posts the given parameters for the action, bypassing the cache.
	 */
	public void post(int action, HashMap params) {
		// The receiver is registered and the intent built on the first request only; later calls
		// reuse both.
		if (this.serviceIntent == null) {
			LocalBroadcastManager.getInstance(this).registerReceiver(this.resultReceiver, new IntentFilter("data_result_action"));
			this.serviceIntent = new Intent(this, DataManagementService.class);
		}
		
		// Extras persist on the reused intent; load removes request_method and request_parameters
		// left by an earlier post.
		this.serviceIntent.putExtra("request_action", action);
		this.serviceIntent.putExtra("request_from_cache", false);
		this.serviceIntent.putExtra("request_method", "post");
		this.serviceIntent.putExtra("request_parameters", params);

		// Only the result for this action is delivered; the receiver drops results of earlier
		// requests.
		this.requestAction = action;
		
		this.notifyLoading();
		startService(this.serviceIntent);
	}
	
	/**
	 * Load with a from-cache flag.
	 */
	public void load(int action, boolean fromCache) {
		if (this.serviceIntent == null) {
			LocalBroadcastManager.getInstance(this).registerReceiver(this.resultReceiver, new IntentFilter("data_result_action"));
			this.serviceIntent = new Intent(this, DataManagementService.class);
		}
		
		this.serviceIntent.putExtra("request_action", action);
		this.serviceIntent.putExtra("request_from_cache", fromCache);
		this.serviceIntent.removeExtra("request_method");
		this.serviceIntent.removeExtra("request_parameters");


		this.requestAction = action;
		// Called directly, so it runs on whatever thread called load, unlike post, which goes
		// through runOnUiThread.
		this.onLoading();
		startService(this.serviceIntent);
	}
	
	/**
	 * Stops the results of requests still running from reaching this activity.
	 */
	@Override
	protected void onDestroy() {
		if (this.serviceIntent != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(this.resultReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Subclasses should implement this method to indicate a failed data load effort.
	 */
	public abstract void onFailure(int action, String result);

	/**
	 * Subclasses should implement this with an immediate response (UI) to indicate that
	 * data load flow is in execution.
	 */
	public abstract void onLoading();
}
