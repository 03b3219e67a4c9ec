// Small stand-in replacement of recyclerview-v7's DividerItemDecoration for this project (written
// from its callers): leaves a divider-high gap between the rows (VERTICAL) or columns (HORIZONTAL).
package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.GridView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private final int mSize;

    public DividerItemDecoration(Context context, int orientation) {
        // Unlike the library, which throws on other values, any value but VERTICAL acts as
        // HORIZONTAL here.
        mOrientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        a.recycle();
        int size = divider == null ? 0 : (orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
        // With no divider drawable this still leaves a 1-pixel gap, where the library leaves none.
        mSize = size > 0 ? size : 1;
    }

    @Override
    void applyTo(GridView gridView) {
        if (mOrientation == VERTICAL) {
            gridView.setVerticalSpacing(mSize);
        } else {
            gridView.setHorizontalSpacing(mSize);
        }
    }
}
