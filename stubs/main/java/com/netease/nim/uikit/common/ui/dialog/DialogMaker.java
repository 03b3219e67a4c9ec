// Plain stand-in of NetEase's NIM UIKit for this project (see NimUIKit): one progress dialog at a
// time.
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;

public final class DialogMaker {

    private static EasyProgressDialog dialog;

    private DialogMaker() {
    }

    public static EasyProgressDialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, message, true);
    }

    public static EasyProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        dismissProgressDialog();
        dialog = new EasyProgressDialog(context, message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
