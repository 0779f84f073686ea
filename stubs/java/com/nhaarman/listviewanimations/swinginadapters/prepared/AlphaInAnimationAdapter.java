// Stand-in for ListViewAnimations' AlphaInAnimationAdapter: wraps a BaseAdapter, follows its
// changes, and fades each row in the first time it is shown.
package com.nhaarman.listviewanimations.swinginadapters.prepared;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * setAbsListView ignores its list and only resets the highest faded position, while the library
 * needs the list set before use and staggers fades with delays; duration stays zero until set.
 */
public class AlphaInAnimationAdapter extends BaseAdapter {
    private final BaseAdapter adapter;
    private long duration;
    private int lastAnimated = -1;

    public AlphaInAnimationAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public void setAnimationDurationMillis(long duration) {
        this.duration = duration;
    }

    /** The list the rows are shown in. */
    public void setAbsListView(AbsListView listView) {
        lastAnimated = -1;
    }

    public BaseAdapter getDecoratedBaseAdapter() {
        return adapter;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = adapter.getView(position, convertView, parent);
        if (position > lastAnimated) {
            lastAnimated = position;
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(duration);
        }
        return view;
    }
}
