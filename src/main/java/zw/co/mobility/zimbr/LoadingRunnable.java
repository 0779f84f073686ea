/*
 * Runs the activity's onLoading callback on the UI thread when posted through runOnUiThread.
 */
package zw.co.mobility.zimbr;

class LoadingRunnable implements Runnable {
	final BaseDataActivity activity;
	
	LoadingRunnable(BaseDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.onLoading();
	}
}
