/*
 * Screen that hosts NewsCommonFragment in its fl_container. It hands the fragment the
 * FunctionModuleInfo it was started with. onCreate sets the layout and system-bar colours and
 * binds views. On a first launch it adds the fragment, with the module info copied from the intent
 * extra into the fragment's arguments.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixdatec.community.office.R;

public class NewsCommonActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "NewsCommonActivity";
    /**
     * One key used both for the incoming intent extra and for the fragment's arguments bundle.
     */
    public static final String MODULE_INFO_STATE = "module_info_state";

    public NewsCommonActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_kind);

        ImmersionBar.with(this)
                .statusBarColor(R.color.home_page_blue_new)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.back_white)
                .navigationBarDarkIcon(true)
                .init();
        ButterKnife.bind(this);
        // After a configuration change the restored fragment stays, so no second one is added.
        if (savedInstanceState == null) {
            initData();
        }
    }

    /**
     * The starting intent must carry a FunctionModuleInfo under MODULE_INFO_STATE, because the two
     * log lines call methods on it right away.
     */
    private void initData() {
        Intent intent = getIntent();
        RetFunctionModuleNavigate.FunctionModuleInfo moduleInfoState = (RetFunctionModuleNavigate.FunctionModuleInfo) intent.getSerializableExtra(MODULE_INFO_STATE);
        LogUtils.i(TAG, "name: " + moduleInfoState.getName());
        LogUtils.i(TAG, "busName " + moduleInfoState.getBusName());

        NewsCommonFragment newsCommonFragment = NewsCommonFragment.newInstance();

        Bundle bundle = new Bundle();
        // The fragment framework keeps arguments across recreation, so the fragment can read the
        // module info again after a restore. The intent alone would not supply it then.
        bundle.putSerializable(MODULE_INFO_STATE, moduleInfoState);
        newsCommonFragment.setArguments(bundle);
        addFragment(R.id.fl_container, newsCommonFragment);
    }
}
