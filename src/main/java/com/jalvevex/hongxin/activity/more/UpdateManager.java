/*
 * Shows a dialog that offers a newer version, using the server's comment as its text. On
 * confirmation it downloads the apk with the system DownloadManager into the public Downloads
 * folder and shows a toast. The download runs in the system and shows a notification when it
 * completes. No install step happens here.
 */
package com.jalvevex.hongxin.activity.more;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.ToastUtil;

/**
 * Offers the newer version that system/upgrade reported, and downloads its apk with the system
 * DownloadManager into the Downloads folder.
 */
public class UpdateManager {

    /**
     * Must be an Activity context, because an AlertDialog shown from an application context fails.
     */
    private Context mContext;
    private String mVersionCode;
    private String mUrl;
    private String mComment;

    public UpdateManager(Context context, String localVersionCode, String url, String comment) {
        mContext = context;
        // This value is used only to build the name of the downloaded file.
        mVersionCode = localVersionCode;
        mUrl = url;
        mComment = comment;
    }

    /**
     * Called only when the server has a newer version: asks whether to update now.
     */
    public void checkUpdate() {
        // Performs no version comparison of its own. The caller decides that an update exists
        // before calling.
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(mComment)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadApk();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void downloadApk() {
        String appName = mContext.getString(R.string.app_name);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));
        request.setTitle(appName);
        request.setDescription(mComment);
        // Keeps the notification visible during the download and after it completes, so the user
        // can open the file from there.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // For an app name A and a version 3, the file is saved as Downloads/A_3.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                appName + "_" + mVersionCode + ".apk");
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is only logged, so nothing here tracks whether the download completes.
        long id = manager.enqueue(request);
        LogsUtil.normal("UpdateManager.download id=" + id + ", url=" + mUrl);
        ToastUtil.DisplayToast(mContext, "正在下载新版本...");
    }
}
