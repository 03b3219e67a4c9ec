// Small stand-in replacement of Android-PickerView's OptionsPickerView for this project (written
// from its callers): the custom layout over a one-column NumberPicker, shown in a Dialog or laid
// over the decor view (by default the activity's content).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Shows a single wheel, while the library's options picker can also show second and third wheels.
 */
public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final boolean isDialog;
    private final ViewGroup decorView;
    private final LinearLayout contentView;
    private final NumberPicker picker;
    private FrameLayout overlay;
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean isDialog, ViewGroup decorView) {
        this.listener = listener;
        this.isDialog = isDialog;
        if (decorView == null && context instanceof Activity) {
            decorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        }
        this.decorView = decorView;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.setClickable(true);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, contentView, false);
            contentView.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        contentView.addView(picker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each item is shown by String.valueOf; the library shows getPickerViewText() for items that
     * implement IPickerViewData.
     */
    public void setPicker(List<T> optionsItems) {
        int size = optionsItems == null ? 0 : optionsItems.size();
        String[] values = new String[size];
        for (int i = 0; i < size; i++) {
            values[i] = String.valueOf(optionsItems.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, size - 1));
        picker.setDisplayedValues(size == 0 ? null : values);
        picker.setValue(0);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (isDialog) {
            if (dialog == null) {
                dialog = new Dialog(contentView.getContext());
                dialog.setContentView(contentView);
            }
            dialog.show();
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(contentView.getContext());
            overlay.setBackgroundColor(0x60000000);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            overlay.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        decorView.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        if (isDialog) {
            return dialog != null && dialog.isShowing();
        }
        return overlay != null && overlay.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** Reports the option shown in the picker to the OnOptionsSelectListener. */
    public void returnData() {
        if (listener != null) {
            // The second and third options are always 0 because only one wheel exists.
            listener.onOptionsSelect(picker.getValue(), 0, 0, contentView);
        }
    }
}
