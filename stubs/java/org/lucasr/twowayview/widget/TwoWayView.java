// Stand-in for TwoWayView with a spannable grid: lays the item views out on square cells, three
// columns wide, each item in the first free place that fits its colSpan x rowSpan, and scrolls
// vertically when dragged.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures, places and scrolls its children itself rather than through a RecyclerView layout
 * manager, and a drag only moves the content by the finger's offset, with none of the fling that
 * RecyclerView performs after a drag.
 */
public class TwoWayView extends RecyclerView {
    private static final int COLUMNS = 3;
    private float lastY;
    private int contentHeight;

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Cell (column, row) of each child, in child order. */
    private int[][] place() {
        List<boolean[]> taken = new ArrayList<>();
        int[][] cells = new int[getChildCount()][];
        for (int i = 0; i < getChildCount(); i++) {
            SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) getChildAt(i).getLayoutParams();
            int cols = Math.min(lp.colSpan, COLUMNS);
            for (int cell = 0; cells[i] == null; cell++) {
                int col = cell % COLUMNS, row = cell / COLUMNS;
                if (col + cols <= COLUMNS && free(taken, col, row, cols, lp.rowSpan)) {
                    for (int r = row; r < row + lp.rowSpan; r++) {
                        for (int c = col; c < col + cols; c++) {
                            taken.get(r)[c] = true;
                        }
                    }
                    cells[i] = new int[]{col, row};
                }
            }
        }
        return cells;
    }

    private static boolean free(List<boolean[]> taken, int col, int row, int cols, int rows) {
        for (int r = row; r < row + rows; r++) {
            while (taken.size() <= r) {
                taken.add(new boolean[COLUMNS]);
            }
            for (int c = col; c < col + cols; c++) {
                if (taken.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cell = MeasureSpec.getSize(widthMeasureSpec) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) getChildAt(i).getLayoutParams();
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.min(lp.colSpan, COLUMNS) * cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.rowSpan * cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / COLUMNS;
        int[][] cells = place();
        contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = cells[i][0] * cell, top = cells[i][1] * cell;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            contentHeight = Math.max(contentHeight, child.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int top = getScrollY() + (int) (lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(top, contentHeight - getHeight())));
        }
        lastY = event.getY();
        return true;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new SpannableGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new SpannableGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof SpannableGridLayoutManager.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // The passed params are dropped in favour of fresh match-parent ones, whereas RecyclerView
        // has its layout manager convert the given params.
        return generateDefaultLayoutParams();
    }
}
