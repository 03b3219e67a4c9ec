/*
 * Connects ConfirmWithdrawalActivity to its layout: it finds the three text fields by id, stores
 * them in the activity's fields, and routes taps on the submit button to confirmwithdrawalsubmit.
 * unbind clears those fields and the listener, and it throws IllegalStateException if called a
 * second time.
 */
package com.jalvevex.hongxin.activity.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

public class ConfirmWithdrawalActivity_ViewBinding implements Unbinder {
    private ConfirmWithdrawalActivity target;

    private View submitBtnView;

    @UiThread
    public ConfirmWithdrawalActivity_ViewBinding(ConfirmWithdrawalActivity target) {
        // With only the activity given, the search root is the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmWithdrawalActivity_ViewBinding(final ConfirmWithdrawalActivity target, View source) {
        this.target = target;

        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mZFBCardEt = Utils.findRequiredViewAsType(source, R.id.card_zfb_et, "field 'mZFBCardEt'", EditText.class);
        target.mWXCardEt = Utils.findRequiredViewAsType(source, R.id.card_wx_et, "field 'mWXCardEt'", EditText.class);
        submitBtnView = Utils.findRequiredView(source, R.id.submit_btn, "method 'confirmwithdrawalsubmit'");
        // The debouncing listener guards against rapid repeated taps, so a quick double tap does
        // not submit twice.
        submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.confirmwithdrawalsubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmWithdrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameEt = null;
        target.mZFBCardEt = null;
        target.mWXCardEt = null;

        // Removing the listener drops the button's reference to the activity, which the anonymous
        // listener class holds.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
