// Stand-in for TwoWayView's ItemClickSupport: a tap on an item view of the RecyclerView reports
// that item's position.
package org.lucasr.twowayview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reports each tapped child's index as both position and id, while the library takes the id from
 * the adapter.
 */
public class ItemClickSupport implements ViewGroup.OnHierarchyChangeListener, View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        ItemClickSupport support = new ItemClickSupport(recyclerView);
        recyclerView.setOnHierarchyChangeListener(support);
        return support;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        child.setOnClickListener(this);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        child.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        int position = recyclerView.indexOfChild(view);
        if (listener != null && position >= 0) {
            listener.onItemClick(recyclerView, view, position, position);
        }
    }
}
