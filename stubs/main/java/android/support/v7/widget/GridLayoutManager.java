// Small stand-in replacement of recyclerview-v7's GridLayoutManager for this project (written
// from its callers): gives the RecyclerView its number of columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // A count below 1 becomes 1 here; the library throws instead.
        mSpanCount = spanCount < 1 ? 1 : spanCount;
    }

    @Override
    int getColumns() {
        return mSpanCount;
    }
}
