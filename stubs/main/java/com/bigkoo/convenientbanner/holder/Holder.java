// Small stand-in replacement of ConvenientBanner's Holder for this project (written from its
// callers): makes and fills the view of one banner page.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
