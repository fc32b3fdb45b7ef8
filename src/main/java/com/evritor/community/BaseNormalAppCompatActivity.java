/*
 * Ties each AppCompat screen to ActivityUtils for its lifetime and gives it its own loading
 * dialog, created in onCreate and shown or hidden through the support fragment manager.
 */
package com.evritor.community;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.utils.ActivityUtils;

/**
 * Base of the AppCompat screens: registers the screen with ActivityUtils while it is alive and
 * shows the shared loading dialog. The flags mean what they mean in BaseNormalActivity.
 */
public class BaseNormalAppCompatActivity extends AppCompatActivity {
    protected boolean clearToast = true;
    protected boolean checkToken = true;
    protected LoadingDialogFragment mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        // A new dialog for each screen instance; the null checks below cover calls made before
        // onCreate.
        mLoadingDialog = new LoadingDialogFragment();
    }

    /**
     * 显示加载框
     * Shown at once, so a second call straight after sees it added and does not add it twice.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null && !mLoadingDialog.isAdded()) {
            mLoadingDialog.showNow(getSupportFragmentManager(), "loading");
        }
    }

    /**
     * 关闭加载框
     */
    public void dissmissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            // Allows dismissal after the state is saved, for example when a request finishes while
            // the screen is in the background.
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().removeActivity(this);
    }
}
