/*
 * Hosts a screen for editing which service modules are shown. onCreate applies white status and
 * navigation bars through ImmersionBar and binds views. On a fresh start it adds a
 * CommonServicePersonalFragment titled 全部应用 to fl_container. The two FunctionModuleInfo objects
 * the caller may put in the launching Intent are handed on unchanged to that fragment's arguments
 * under the same keys.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.gyf.immersionbar.ImmersionBar;
import com.ixdatec.community.office.R;

/**
    编辑已显示模块
 */
public class EditServiceActivity extends BaseSwipBackAppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_service);
        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_white)           //修改状态栏颜色
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.theme_white) //修改全面屏手势底部栏颜色
                .navigationBarDarkIcon(true)           //修改图标颜色
                .autoDarkModeEnable(true)               //自动模式，自动变色
                .init();
        ButterKnife.bind(this);
        // After a configuration change the restored fragment stays, so no second one is added.
        if (savedInstanceState == null) {
            initData();
        }
    }

    /**
     * Both extras are optional: a missing key leaves its value null, and null is still put into
     * the Bundle, so the fragment finds both keys either way.
     */
    private void initData() {
        Intent intent = getIntent();
        RetFunctionModuleNavigate.FunctionModuleInfo editHeadModule = null;
        RetFunctionModuleNavigate.FunctionModuleInfo fastModule = null;
        if (intent.hasExtra("key_code_edit_module_head")) {
            editHeadModule = (RetFunctionModuleNavigate.FunctionModuleInfo) intent.getSerializableExtra("key_code_edit_module_head");
        }
        if (intent.hasExtra("key_code_fast_module")) {
            fastModule = (RetFunctionModuleNavigate.FunctionModuleInfo) intent.getSerializableExtra("key_code_fast_module");
        }
        CommonServicePersonalFragment commonServicePersonalFragment = CommonServicePersonalFragment.newInstance("全部应用");
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_code_edit_module_head", editHeadModule);
        bundle.putSerializable("key_code_fast_module", fastModule);
        // setArguments runs before addFragment so the arguments are in place before the fragment
        // is attached.
        commonServicePersonalFragment.setArguments(bundle);
        addFragment(R.id.fl_container, commonServicePersonalFragment);
    }
}
