// Small stand-in replacement of Android-PickerView's CustomListener for this project (written from
// its callers): given the inflated custom layout, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
