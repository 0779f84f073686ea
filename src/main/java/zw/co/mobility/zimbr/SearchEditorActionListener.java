/*
 * Starts a search when the keyboard's search action or a hardware Enter press arrives.
 */
package zw.co.mobility.zimbr;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean enter = false;
		
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			enter = true;
		}
		
		// Only the key-down of an unshifted Enter counts, so its key-up does not start a second
		// search; IME actions may bring a null event.
		if ((null != event) && (!event.isShiftPressed())
				&& (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			enter = true;
		}
		
		if (enter) {
			this.activity.search();
		}

		return enter;
	}
}
