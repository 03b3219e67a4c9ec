// Small stand-in replacement of Android-PickerView's OnOptionsSelectListener for this project
// (written from its callers).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
