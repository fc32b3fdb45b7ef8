/*
 * Downloads an APK with the system DownloadManager into a fixed public external folder, then opens
 * the package installer when the download is done. The constructor registers CompleteReceiver.
 * execute removes any download whose id is still stored in preferences, queues a new request and
 * stores the new id under APK_DOWNLOAD_ID. That stored id is the state shared with the receiver,
 * which ignores broadcasts for any other id. On success the receiver clears the id, unregisters
 * itself and calls install with a path built from the same folder and file-name constants that
 * execute used as the destination.
 */
package com.evritor.community.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

public class ApkDownLoadUtils {
    private static final String TAG = "ApkDownLoadUtils";
    private Context context;
    private String url;
    private String notificationTitle;
    private String notificationDescription;
    private DownloadManager downloadManager;
    private CompleteReceiver completeReceiver;
    /**
     * This path is relative to the external storage root. execute uses it as the download
     * destination and onReceive uses it again to rebuild the absolute path, so both uses must stay
     * in step.
     */
    public static final String DOWNLOAD_FOLDER_NAME = "EvriTor/Community/APK";
    public static final String DOWNLOAD_FILE_NAME = "Community.apk";
    /**
     * Preferences key for the id of the current download. execute treats a stored value of -1 as
     * meaning there is no earlier download.
     */
    public static final String APK_DOWNLOAD_ID = "apkDownloadId";

    public ApkDownLoadUtils(Context context, String url, String notificationTitle, String notificationDescription) {
        this.context = context;
        this.url = url;
        this.notificationTitle = notificationTitle;
        this.notificationDescription = notificationDescription;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registering here means each instance listens for completion broadcasts from the moment
        // it is built. The receiver unregisters itself only inside onReceive, once it sees a
        // matching success or failure status.
        completeReceiver = new CompleteReceiver();
        //注册广播接收者，

        /**
         * 参数说明
         * 第一个参数：BroadcastReceiver 广播接收者
         * 第二个参数：intentFilter，广播过滤器
         * 注册广播，监听下载完成的广播
         */
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }


    /**
     * Any exception from parsing the url or queuing the request goes to the caller. In that case
     * no new id is stored.
     */
    public void execute() throws Exception {
        long lastDownloadId = PreferencesUtils.getLong(context, APK_DOWNLOAD_ID);
        if (lastDownloadId != -1) {
            // An earlier request still on record is removed, and its key is cleared before the new
            // id is written at the end. This leaves at most one tracked download.
            downloadManager.remove(lastDownloadId);
            PreferencesUtils.removeSharedPreferenceByKey(context, APK_DOWNLOAD_ID);
        }
        //创建请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //下载显示的标题
        request.setTitle(notificationTitle);
        //下载显示的描述
        request.setDescription(notificationDescription);
        //设置可用的网络类型，移动网络和WLAN
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //下载中及下载完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置下载显示界面
        request.setVisibleInDownloadsUi(true);
        //设置下载文件的路径
        File file = Environment.getExternalStoragePublicDirectory(DOWNLOAD_FOLDER_NAME);
        // Creates the public folder if it is missing. The result of mkdirs is not checked.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        //如果文件存在 就删除
        try {
            // Any old APK at the target path is deleted so that install, which always opens this
            // exact path, finds the new file.
            File apkFile = new File(file, DOWNLOAD_FILE_NAME);
            if (apkFile.exists()) {
                apkFile.delete();
            }
        } catch (Exception e) {
            // A failed delete is only logged, and the download goes ahead anyway.
            e.printStackTrace();
        }
        request.setDestinationInExternalPublicDir(
                DOWNLOAD_FOLDER_NAME,
                DOWNLOAD_FILE_NAME);
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        // The MIME type comes from the url's extension: a url ending in ".apk" gives the extension
        // "apk". For an extension MimeTypeMap does not know, null is passed on.
        String mimeString = myMime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        //将下载请求加入下载队列
        long downloadId = downloadManager.enqueue(request);
        //下载ID
        PreferencesUtils.putLong(context, APK_DOWNLOAD_ID, downloadId);
    }

    /**
     * Reads the int in column `colume` of the row for downloadId. It returns -1 when there is no
     * such row or the query throws, and the same helper serves both COLUMN_STATUS and
     * COLUMN_REASON. The cursor is closed in the finally block on every path.
     */
    public static int queryDownloadStatus(DownloadManager downloadManager, long downloadId, String colume) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        int status = -1;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(colume));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return status;
    }

    /**
     * 广播接受者，接收下载状态
     */
    class CompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to 0 when the extra is missing, so such a broadcast matches only if the
            // stored id is also 0.
            long completeDownloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            long downloadId = PreferencesUtils.getLong(context, APK_DOWNLOAD_ID);

            // Completion broadcasts for unrelated downloads elsewhere on the device fail this
            // check and are ignored.
            if (completeDownloadId == downloadId) {
                int status = queryDownloadStatus(downloadManager, downloadId, DownloadManager.COLUMN_STATUS);
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // The id is cleared first so that a later execute does not call remove on this
                    // finished download.
                    PreferencesUtils.removeSharedPreferenceByKey(context, APK_DOWNLOAD_ID);
                    context.unregisterReceiver(completeReceiver);
                    try {
                        ToastUtil.shwoBottomToast(context, "下载完成!");
                        // Builds the absolute path as the external storage root + "/" +
                        // DOWNLOAD_FOLDER_NAME + "/" + DOWNLOAD_FILE_NAME, which matches the
                        // destination set in execute.
                        StringBuilder stringBuilder = new StringBuilder(Environment.getExternalStorageDirectory()
                                .getAbsolutePath()).append(File.separator).append(DOWNLOAD_FOLDER_NAME).append(File.separator).append(DOWNLOAD_FILE_NAME);
                        LogUtils.i(TAG, "apkFilePath:" + stringBuilder.toString());
                        install(context, stringBuilder.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (status == DownloadManager.STATUS_RUNNING) {
                    // A running status only logs, and the receiver stays registered.
                    LogUtils.i(TAG, "下载中");
                } else if (status == DownloadManager.STATUS_FAILED) {
                    ToastUtil.shwoBottomToast(context, "下载失败...");
                    context.unregisterReceiver(completeReceiver);
                    // The failure reason is read from the same row as a separate query. It is -1
                    // if the row has gone.
                    int reson = queryDownloadStatus(downloadManager, downloadId, DownloadManager.COLUMN_REASON);
                    LogUtils.i(TAG, "下载失败,reson:" + reson);
                } else {
                    // Any other status, including -1 when the row is no longer found, is handled
                    // as a failure.
                    ToastUtil.shwoBottomToast(context, "下载失败...");
                    context.unregisterReceiver(completeReceiver);
                }

            }
        }
    }

    /**
     * Returns false without starting anything unless filePath names a non-empty regular file.
     * Otherwise it starts the installer activity and returns true; if no activity can handle the
     * intent, startActivity's exception reaches the caller.
     */
    public static boolean install(Context context, String filePath) throws Exception {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        boolean result;
        File file = new File(filePath);
        if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
            // Below API 24 a plain file URI is used. From N on, a FileProvider content URI is used
            // instead, whose authority is the package name, and the receiving app is granted read
            // access.
            Uri uri = Uri.parse("file://" + filePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(filePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because the context may not be an Activity, for example the
            // receiver context passed in from onReceive.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            result = true;
        } else {
            result = false;
        }
        return result;

    }
}
