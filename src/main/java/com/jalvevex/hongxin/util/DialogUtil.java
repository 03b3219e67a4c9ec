/*
 * Builds the app's alert dialogs through one helper that sets the title, the message and a confirm
 * button. Each dialog has a 取消 button only when asked and cannot be cancelled by back or an
 * outside touch. The confirm action is one of two kinds: posting an EventBean carrying an action
 * string on the default EventBus, or starting an intent for login, certification, wireless
 * settings or the dialer. Dialogs given no action just close.
 */
package com.jalvevex.hongxin.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.jalvevex.hongxin.activity.mine.CertificationActivity;
import com.jalvevex.hongxin.activity.user.LoginActivity;
import com.jalvevex.hongxin.bean.EventBean;

import de.greenrobot.event.EventBus;

/**
 * The app's prompts. A dialog given an event action posts new EventBean(action) on EventBus when
 * its confirm button is pressed.
 */
public class DialogUtil {

    /**
     * The action string is captured when the dialog is built and posted exactly as given, null
     * included.
     */
    private static DialogInterface.OnClickListener post(final String eventAction) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new EventBean(eventAction));
            }
        };
    }

    private static DialogInterface.OnClickListener start(final Context context, final Intent intent) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(intent);
            }
        };
    }

    private static void show(Context context, String title, String msg, String ok,
                             DialogInterface.OnClickListener okListener, boolean withCancel) {
        // setCancelable(false) means the dialog closes only through its buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(ok, okListener);
        if (withCancel) {
            // A null listener makes the button just dismiss the dialog.
            builder.setNegativeButton("取消", null);
        }
        // The context must be able to host a window, as an activity does.
        builder.show();
    }

    //网络不可用
    public static void showNetWorkDialog(Context context) {
        // The confirm button opens the system wireless settings screen.
        show(context, "网络提示", "网络连接不可用，是否进行设置?", "设置",
                start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS)), true);
    }

    public static void showSuccessDialog(Context context, String msg, String eventAction) {
        show(context, "成功", msg, "确定", post(eventAction), false);
    }

    public static void showFailureDialog(Context context, String msg) {
        show(context, "失败", msg, "确定", null, false);
    }

    public static void showFailureDialog(Context context, String msg, String eventAction) {
        show(context, "失败", msg, "确定", post(eventAction), false);
    }

    //认证未通过，可重新申请
    public static void showCertificationDialog(Context context, String msg) {
        show(context, "实名认证", msg, "去认证",
                start(context, new Intent(context, CertificationActivity.class)), true);
    }

    //已认证或审核中
    public static void showCertificationSuccessDialog(Context context, String msg) {
        show(context, "实名认证", msg, "确定", null, false);
    }

    public static void showLoginDialog(Context context) {
        show(context, "提示", "您还没有登录，是否去登录?", "去登录",
                start(context, new Intent(context, LoginActivity.class)), true);
    }

    public static void showNormalDialog(Context context, String title, String msg, String eventAction) {
        show(context, title, msg, "确定", post(eventAction), true);
    }

    public static void showRechargeSuccessDialog(Context context, String msg, String eventAction) {
        show(context, "成功", msg, "确定", post(eventAction), false);
    }

    public static void exitAccountDialog(FragmentActivity activity) {
        // Posts the fixed action EVENT_EXIT_ACCOUNT; the logout itself is not done in this class.
        show(activity, "退出登录", "确定退出当前账号吗?", "确定", post("EVENT_EXIT_ACCOUNT"), true);
    }

    //拨打客服电话
    public static void showDialDialog(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer with the number and needs no call permission; the
        // user still places the call.
        show(context, "联系客服", "拨打客服电话: " + phone, "拨打",
                start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))), true);
    }
}
