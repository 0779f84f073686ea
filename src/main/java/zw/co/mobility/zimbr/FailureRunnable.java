/*
 * Carries a failed result onto the UI thread, where runOnUiThread runs it and it hands action and
 * result to the activity's onFailure.
 */
package zw.co.mobility.zimbr;

class FailureRunnable implements Runnable {
	final BaseDataActivity activity;
	
	private final int action;
	private final String result;
	
	FailureRunnable(BaseDataActivity activity, int action, String result) {
		this.activity = activity;
		this.action = action;
		this.result = result;
	}
	
	@Override
	public void run() {
		this.activity.onFailure(this.action, this.result);
	}
}
