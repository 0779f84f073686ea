// Stand-in for TwoWayView's SpannableGridLayoutManager: only its layout params, the number of
// grid cells an item spans.
package org.lucasr.twowayview.widget;

import android.view.ViewGroup;

public class SpannableGridLayoutManager {

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int rowSpan = 1;
        public int colSpan = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
