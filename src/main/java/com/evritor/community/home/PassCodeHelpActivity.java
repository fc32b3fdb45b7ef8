/*
 * Lets a logged-in user type a suggestion and send it as feedback, over a background image of the
 * current project. onCreate reads the account and its stored picture path, then init wires the
 * views and prepares a FeedbackElement with the user's fixed details. submit adds the trimmed
 * text, shows a loading dialog and hands the element to HttpDownload. onDownloadFinished closes
 * the dialog and reacts to the result code. onDestroy clears both helpers.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetBase;
import com.evritor.community.download.FeedbackElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

public class PassCodeHelpActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener {

    private ImageView ivBackground;
    private EditText et_suggest;
    private Button btn_submit;


    private String projectPicturePath;//小区背景图
    private String mAccount;        //账号
    /**
     * Built in init with this activity and released in onDestroy; it sends mFeedbackElement and
     * reports back through onDownloadFinished.
     */
    private HttpDownload mHttpDownload;
    /**
     * Carries the fixed user parameters set once in init plus the suggestion added in submit; its
     * action and result are read back in onDownloadFinished.
     */
    private FeedbackElement mFeedbackElement;

    /**
     * Shows the typed length out of 500, kept current by the watcher in init.
     */
    private TextView tvCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code_help);

        initTitleBar();
        // Only the first entry is used, as the account that keys the stored project picture.
        String[] user = Utils.getAccountInfo(this);//取登录账号
        mAccount = user[0];
        projectPicturePath = PreferencesUtils.getCurrentProjectPicture(this, mAccount);
        // init loads the background from projectPicturePath, so the path has to be read before
        // this call.
        init();
        clearToast = false;


    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);

        tv_title.setText("使用帮助");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        ivBackground = (ImageView) findViewById(R.id.iv_bg_activity_code_indentity);
        et_suggest = (EditText) findViewById(R.id.et_suggest);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        tvCount = (TextView) findViewById(R.id.tv_count);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        mHttpDownload = new HttpDownload(this);
        mFeedbackElement = new FeedbackElement();
        // User id, name, token and phone come from CacheUtils once here; each submit only adds the
        // suggestion text.
        mFeedbackElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getLoginInfo().getUserName(), CacheUtils.getToken(), CacheUtils.getLoginInfo().getTel());
        et_suggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A text of only spaces is not empty here, so it enables the button, but submit
                // trims it to "" and shows the prompt toast instead of sending.
                if (TextUtils.isEmpty(text)) {
                    btn_submit.setEnabled(false);
                    tvCount.setText("0/500");
                } else {
                    btn_submit.setEnabled(true);
                    // For example, 12 typed characters show "12/500".
                    tvCount.setText(text.length() + "/500");
                }
            }
        });
        // The watcher only fires on changes, so the button starts disabled until the first
        // character is typed.
        btn_submit.setEnabled(false);
        //小区背景
        if (TextUtils.isEmpty(projectPicturePath)) {
            // With no saved picture, the bundled drawable is shown directly.
            Glide.with(this).load(R.drawable.bg_times_square).crossFade().into(ivBackground);
        } else {
            // The same drawable serves as placeholder while the remote picture loads; the
            // transformed result is kept in Glide's disk cache.
            Glide.with(this).load(projectPicturePath).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.bg_times_square).crossFade().into(ivBackground);
        }

    }

    private void submit() {
        String suggest = et_suggest.getText().toString().trim();
        if (suggest == null || suggest.equals("")) {
            ToastUtil.shwoBottomToast(PassCodeHelpActivity.this, "请输入您的建议!");
        } else {
            mFeedbackElement.setParams(suggest);
            // The dialog stays up until onDownloadFinished dismisses it.
            showLoadingDialog();
            mHttpDownload.downloadTask(mFeedbackElement);
        }
    }

    @Override
    public void onDownloadFinished(final String action, final int ret, final String describe) {
        Log.d("Download", "finished:" + action + "," + ret + "," + describe);
        // Dismissed first so the dialog closes for every outcome, including a result for another
        // action.
        dissmissLoadingDialog();
        if (ret != 0) {
            ToastUtil.shwoBottomToast(PassCodeHelpActivity.this, R.string.error_load_failed);
        } else {
            // Results whose action differs from the feedback request are ignored after the dialog
            // is closed.
            if (mFeedbackElement.getAction().equals(action)) {
                RetBase retBase = mFeedbackElement.getRet();
                // "000" means success and closes the screen; "10000" means the session expired;
                // any other code is shown as a load failure.
                if (retBase.getCode().equals("000")) {
                    ToastUtil.shwoBottomToast(PassCodeHelpActivity.this, R.string.thanks_for_your_comment);
                    finish();
                } else if (retBase.getCode().equals("10000")) {
                    ToastUtil.shwoBottomToast(PassCodeHelpActivity.this, R.string.error_login_timeout);
                    Utils.loginTimeout(PassCodeHelpActivity.this);
                }else {
                    ToastUtil.shwoBottomToast(PassCodeHelpActivity.this, R.string.error_load_failed);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both helpers are cleared and dropped before the base class teardown.
        mHttpDownload.clear();
        mHttpDownload = null;
        mFeedbackElement.clear();
        mFeedbackElement = null;
        super.onDestroy();
    }
}
