/*
 * Shows an update prompt built from JSON update data. It then either hands the APK download to
 * ApkDownLoadUtils or, for a forced update, downloads the APK inside the dialog with OkHttp and
 * launches the package installer. The caller sets the update JSON and status through the setters
 * before the dialog is created, and onCreateDialog reads them once. One inflated view holds two
 * panels, the notice and the download progress, and downloadAPK swaps between them. mustUpdate is
 * set only from an UnkonwStatusException whose code is "001", and it makes every dismissal close
 * the host activity.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.UpdateInfo;
import com.evritor.community.download.volley.OldVersionException;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.utils.ApkDownLoadUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 更新提示用的Dialog，包含2个视图，一个显示更新内容，一个显示下载进度。
 */
public class UpdateNoticeDialog extends DialogFragment {

    /**
     * Serves both as the log tag and as the OkHttp request tag, so cancelTag(TAG) here and in
     * onDismiss stops the download started by downloadAPK.
     */
    public static final String TAG = "UpdateNoticeDialog";

    /** Ok button */
    private TextView tvUpdateNow;
    /** Close dialog button */
    private TextView tvDissmissDialog;

    /** Update next time */
    private TextView tvUpdateNextTime;
    /** 更新信息列表 */
    private List<String> updateTips;
    /** 取消按钮 */
    private TextView tvCancelDownload;
    /** 进度条 */
    private DonutProgress downloadProgress;
    /** 更新内容容器 */
    private LinearLayout infoContainer;
    /**
     * Notice panel with the version and update tips; it is hidden once an in-dialog download
     * starts.
     */
    private View noticeView;
    /**
     * Progress panel, made visible only by downloadAPK.
     */
    private View downloadView;

    /** 强制更新起作用的code */
    private String code;
    /** 更新信息 */
    private String describe;
    /** 更新信息 */
    private String updateInfo;
    /** 是否强制更新 */
    private boolean mustUpdate = false;
    private VolleyError mVolleyError;

    private String downloadURL;
    private String lastVersion;
    private Typeface mTypeface;

    /**
     * The order matters: initData must run before initView, which shows lastVersion.
     * fillInfoContainer needs both the parsed updateTips and the infoContainer found by initView,
     * and initEvent runs last because it attaches listeners to the bound views.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.style_loading_dialog_check_update);

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_check_update, null);
        initData();
        initView(v);
        fillInfoContainer();
        initEvent();

        builder.setView(v);
        builder.setCancelable(false);

        return builder.create();
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Copies the update JSON and description out of the two known error types and ignores any
     * other VolleyError. Only UnkonwStatusException sets code and mustUpdate, so a forced update
     * needs its code to be exactly "001". This must be called before the dialog is created.
     */
    public void setVolleyError(VolleyError volleyError) {
        if(volleyError instanceof OldVersionException){
            updateInfo = ((OldVersionException)volleyError).getData();
            describe = ((OldVersionException)volleyError).getDescribe();

        }else if(volleyError instanceof UnkonwStatusException){
            updateInfo  = ((UnkonwStatusException)volleyError).getData();
            describe = ((UnkonwStatusException)volleyError).getDescribe();
            code  = ((UnkonwStatusException)volleyError).getCode();
            if (code.equals("001")) {
                mustUpdate = true;
            } else {
                mustUpdate = false;
            }
        }
    }

    /**
     * Loads the font and then parses updateInfo with Gson; any exception is printed and swallowed,
     * leaving the later fields at their defaults. Because the font loads first, a missing font
     * also skips the parsing, while null or unparsable JSON still leaves the font set.
     */
    private void initData() {
        Gson gson = new Gson();
        try {
            mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/LantingXihei.ttf");
            UpdateInfo updateBean = gson.fromJson(updateInfo, UpdateInfo.class);
            lastVersion = updateBean.getLastVersion();
            downloadURL = updateBean.getUrl();
            updateTips = updateBean.getUpdateList();
            // Replaces the default apkSize that inProgress divides by.
            apkSize = updateBean.getAppFileSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(View v) {
        noticeView = v.findViewById(R.id.container_update_description);
        downloadView = v.findViewById(R.id.container_download);
        tvDissmissDialog = (TextView) v.findViewById(R.id.tv_cancel);
        tvUpdateNow = (TextView) v.findViewById(R.id.tv_ok);
        tvUpdateNextTime = (TextView) v.findViewById(R.id.tv_delay);
        tvCancelDownload = (TextView) v.findViewById(R.id.tv_cancel_download);

        downloadProgress = (DonutProgress) v.findViewById(R.id.progressview_dialog_update);
        // The ring is scaled to whole percents from 0 to 100, and its starting angle is -90
        // degrees.
        downloadProgress.setMax(100);
        downloadProgress.setStartingDegree(-90);

        tv_version = (TextView) v.findViewById(R.id.tv_version_code);
        infoContainer = (LinearLayout) v.findViewById(R.id.ll_update_info_container);
        infoContainer.setGravity(Gravity.CENTER);
        /** 版本显示*/
        tv_version.setText("最新版本:" + lastVersion);
        // Code "001" marks a forced update, so the postpone button is removed. This checks code,
        // which setCode can also set, while the click handler chooses the download path by
        // mustUpdate.
        if (!TextUtils.isEmpty(code) && "001".equals(code)) {
            ViewUtil.gone(tvUpdateNextTime);
        }

    }

    private void initEvent() {
        /** 取消本次更新 */
        tvDissmissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /** 确认更新 */
        tvUpdateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shwoBottomToast(MyApplication.getInstance(),"开始下载");
                try {
                    // A forced update downloads inside the dialog, so progress stays visible and a
                    // later dismissal still closes the activity. Otherwise the download is handed
                    // to ApkDownLoadUtils with a title built from the new version, and the dialog
                    // closes at once.
                    if (mustUpdate) {
                        /** 强制更新不使用系统DownloadManager */
                        downloadAPK();
                        LogUtils.i(TAG, "自定义下载");
                    } else {
                        /** 不强制更新调用系统DownloadManager */
                        LogUtils.i(TAG, "系统自带下载");
                        new ApkDownLoadUtils(getActivity().getApplicationContext(), downloadURL, Utils.getString(R.string.new_version) + lastVersion, "版本升级,新版本下载中").execute();
                        dismiss();
                    }
                } catch (Exception e) {
                    // Any failure while starting either download ends with a toast and a
                    // dismissal.
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(),"下载失败...");
                    dismiss();
                }
            }
        });

        tvUpdateNextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });

        /** 取消下载 */
        tvCancelDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the request tagged TAG in downloadAPK before closing; under a forced
                // update, onDismiss then finishes the activity.
                OkHttpUtils.getInstance().cancelTag(TAG);
                dismiss();
            }
        });
    }

    /**
     * Switches the dialog to the progress panel and sets isDownloading so onDismiss knows to
     * cancel. It saves the APK as Community.apk in ConfigUtils.FILE_APK_CUSTOMER_DOWNLOAD. Both
     * the error callback and the response callback clear isDownloading and dismiss.
     */
    private void downloadAPK() throws Exception {
        ViewUtil.gone(noticeView);
        ViewUtil.gone(tvUpdateNow);
        ViewUtil.visiable(downloadView);
        ViewUtil.visiable(tvCancelDownload);
        ViewUtil.gone(tvUpdateNextTime);
        isDownloading = true;
        OkHttpUtils.get()//
                .url(downloadURL)//
                .addHeader("Content-Encoding", "identity")
                .tag(TAG)
                .build()//
                .execute(new FileCallBack(ConfigUtils.FILE_APK_CUSTOMER_DOWNLOAD, "Community.apk")//
                {

                    @Override
                    public void inProgress(float progress, long total) {
                        LogUtils.i(TAG, "progress:" + progress + ",total:" + total + ",apkSize:" + apkSize);
                        // Converts progress to a whole percent by dividing by apkSize and
                        // truncating; Math.abs keeps the result non-negative whatever the sign.
                        // For example, progress 3 with apkSize 6 gives 50.
                        int percent = (int) Math.abs(progress / apkSize * 100);
                        downloadProgress.setProgress(percent);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.e(TAG, "下载失败:" + e.toString());
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(),"下载失败...");
                        isDownloading = false;
                        dismiss();
                    }

                    @Override
                    public void onResponse(File file) {
                        try {
                            if (file != null) {
                                // install returns false only when the file is missing or empty; an
                                // exception from starting the installer goes to the catch below.
                                boolean installsuccess = install(UpdateNoticeDialog.this.getActivity(), file.getAbsolutePath());
                                if (installsuccess) {
                                    LogUtils.i(TAG, "安装成功,file:" + file.getAbsolutePath());
                                } else {
                                    LogUtils.e(TAG, "安装失败,file:" + file.getAbsolutePath());
                                    ToastUtil.shwoBottomToast(MyApplication.getInstance(),"安装失败...");
                                }
                            } else {
                                LogUtils.e(TAG, "下载失败:file==null");
                                ToastUtil.shwoBottomToast(MyApplication.getInstance(),"下载失败...");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.shwoBottomToast(MyApplication.getInstance(),"下载失败...");
                        }
                        // Runs on every outcome, so a forced update closes the activity once the
                        // installer has been launched or the download has failed.
                        isDownloading = false;
                        dismiss();
                    }
                });
    }

    /**
     * 填充内容
     */
    private void fillInfoContainer() {
        // Null tips, for example after a failed parse, become an empty list, so no rows are added.
        if (updateTips == null) {
            updateTips = new ArrayList<>();
        }

        TextView textView;
        for (int i = 0; i < updateTips.size(); i++) {
            // Adds one full-width TextView per tip, at 14sp with 1dip padding above and below,
            // using the loaded font when there is one.
            textView = new TextView(getActivity());
            textView.setText(updateTips.get(i));
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            if (mTypeface != null) {
                textView.setTypeface(mTypeface);
            }
            textView.setTextColor(getActivity().getResources().getColor(R.color.theme_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setPadding(0, Utils.getDip(1, getContext()), 0,Utils.getDip(1, getContext()));
            infoContainer.addView(textView);
        }
    }

    private TextView tv_version;
    /**
     * True from the start of downloadAPK until its error or response callback runs.
     */
    private boolean isDownloading = false;
    /**
     * Kept only until initData reads the file size from the update JSON.
     */
    private float apkSize = -2.3253916E07F;


    public boolean install(Context context, String filePath) throws Exception {

        boolean result = true;
        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(filePath);
        if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
            LogUtils.i(TAG, "文件路径:" + filePath);
            Uri uri = Uri.parse("file://" + filePath);
            //版本判断  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context,context.getPackageName(),new File(filePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //表示对目标应用临时授权该Uri所代表的文件
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            result = false;
        }

        return result;
    }
    /**
     * Dismissing a forced-update dialog, from any button or callback, cancels a running download
     * and finishes the host activity. Other dismissals only close the dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mustUpdate) {
            if (isDownloading) {
                OkHttpUtils.getInstance().cancelTag(TAG);
            }
            dismissAllowingStateLoss();
            getActivity().finish();
        } else {
            dismissAllowingStateLoss();
        }

    }

    interface ProgressListener {
        /**
         * @param bytesRead     已读取字节
         * @param contentLength 文件总长度
         * @param done          是否读取完毕
         */
        void update(long bytesRead, long contentLength, boolean done);
    }
}
