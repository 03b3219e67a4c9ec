// Small stand-in replacement of Glide 4's ViewTarget for this project (written from its callers):
// what into() returns, holding the view that is loaded into.
package com.bumptech.glide.request.target;

import android.view.View;

public class ViewTarget<T extends View> {
    private final T view;

    public ViewTarget(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }
}
