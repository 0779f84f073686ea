/*
 * Carries a successful result to the UI thread, where runOnUiThread runs it and it passes action
 * and result to onSuccess.
 */
package zw.co.mobility.zimbr;

class SuccessRunnable implements Runnable {
	final BaseDataActivity activity;
	
	private final int action;
	private final String result;
	
	SuccessRunnable(BaseDataActivity activity, int action, String result) {
		this.activity = activity;
		this.action = action;
		this.result = result;
	}
	
	@Override
	public void run() {
		this.activity.onSuccess(this.action, this.result);
	}
}
