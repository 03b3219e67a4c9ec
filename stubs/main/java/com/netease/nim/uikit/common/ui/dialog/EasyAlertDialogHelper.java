// Plain stand-in of NetEase's NIM UIKit for this project (see NimUIKit): a one-button alert.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class EasyAlertDialogHelper {

    public interface OnDialogActionListener {

        void doCancelAction();

        void doOkAction();
    }

    private EasyAlertDialogHelper() {
    }

    public static AlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                  CharSequence okText, boolean cancelable,
                                                  final OnDialogActionListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.doOkAction();
                        }
                    }
                })
                .show();
    }

    public static AlertDialog showOneButtonDiolag(Context context, int titleResId, int messageResId,
                                                  int okTextResId, boolean cancelable,
                                                  OnDialogActionListener listener) {
        return showOneButtonDiolag(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(okTextResId), cancelable, listener);
    }
}
