// Small stand-in replacement of recyclerview-v7's DefaultItemAnimator for this project (written
// from its callers): the stand-in RecyclerView changes its items without animation.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
