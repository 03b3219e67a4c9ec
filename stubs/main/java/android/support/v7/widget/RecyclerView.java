// Small stand-in replacement of recyclerview-v7's RecyclerView for this project (written from its
// callers): a GridView inside a FrameLayout, its columns taken from the layout manager and its
// cells made and bound through the RecyclerView.Adapter.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the adapter's items in a GridView that is its only child; the layout manager only sets the
 * column count and a decoration only sets the spacing, while in recyclerview-v7 these lay out and
 * draw the items themselves.
 */
public class RecyclerView extends FrameLayout {
    private final GridView mGridView;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridView = new GridView(context);
        mGridView.setNumColumns(1);
        addView(mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        mGridView.setNumColumns(layout.getColumns());
    }

    public void addItemDecoration(ItemDecoration decor) {
        decor.applyTo(mGridView);
    }

    public void setItemAnimator(ItemAnimator animator) {
        // the GridView changes its cells without animation
    }

    public void setAdapter(Adapter adapter) {
        mGridView.setAdapter(adapter == null ? null : new AdapterBridge(adapter));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mGridView.canScrollVertically(direction);
    }

    /** Lets the GridView show the RecyclerView.Adapter's items. */
    private static class AdapterBridge<VH extends ViewHolder> extends BaseAdapter {
        private final Adapter<VH> mAdapter;
        private final Map<View, VH> mHolders = new HashMap<View, VH>();

        AdapterBridge(Adapter<VH> adapter) {
            mAdapter = adapter;
            adapter.mBridge = this;
        }

        @Override
        public int getCount() {
            return mAdapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder = convertView == null ? null : mHolders.get(convertView);
            if (holder == null) {
                // The view type passed is always 0, because this adapter has no getItemViewType;
                // recyclerview-v7 passes whatever the adapter's getItemViewType returns.
                holder = mAdapter.onCreateViewHolder(parent, 0);
                mHolders.put(holder.itemView, holder);
            }
            mAdapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        BaseAdapter mBridge;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (mBridge != null) {
                mBridge.notifyDataSetChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int getColumns() {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        void applyTo(GridView gridView) {
        }
    }

    public abstract static class ItemAnimator {
    }
}
