package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.FunctionModuleNavigateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.home.callback.IRefreshFragment;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.push.PushNotification;
import com.evritor.community.supero.MineFragment;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.supero.invoice.CheckMsgNumEvent;
import com.evritor.community.supero.invoice.ElementCheckMsgNum;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 主界面: a bar of tabs at the bottom, each showing its fragment above it. A result that comes
 * back to this screen (the tabs start their screens from it) is handed to the shown tab when it
 * takes refreshes (IRefreshFragment). The update notice found by an earlier screen is shown here
 * unless that screen has shown it already ("key_show_update_dialog").
 */
public class HomeActivity extends BaseNormalAppCompatActivity {
    private static final String KEY_CURRENT_TAB = "key_current_tab";

    /**
     * One tab: its title, its icon and the fragment it shows.
     */
    private static class Tab {
        final int title;
        final int icon;
        final Fragment fragment;

        Tab(int title, int icon, Fragment fragment) {
            this.title = title;
            this.icon = icon;
            this.fragment = fragment;
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private int mCurrent = -1;
    private final FunctionModuleNavigateElement mModuleElement = new FunctionModuleNavigateElement();
    private RetFunctionModuleNavigate.FunctionModuleInfo mMineModule;
    private final ElementCheckMsgNum mCheckMsgNumElement = new ElementCheckMsgNum();

    /**
     * The tabs, in bar order; a tab is added with one line here. A fragment already kept by the
     * fragment manager (after a restart) is used instead of the new one.
     */
    private void initTabs() {
        addTab(R.string.tab_home, R.drawable.ic_tab_home, new com.evritor.community.supero.PersonalServiceFragment());
        addTab(R.string.tab_enterprise, R.drawable.ic_tab_enterprise, new com.evritor.community.supero.EnterpriseServiceFragment());
        addTab(R.string.home_tab_pass_code, R.drawable.ic_tab_pass_code, PassCodeFragment.newInstance(""));
        addTab(R.string.tab_circle, R.drawable.ic_tab_circle, new com.evritor.community.supero.CircleFragment());
        addTab(R.string.tab_top_line, R.drawable.ic_tab_top_line, HumorFragment.newInstance(""));
        addTab(R.string.tab_property, R.drawable.ic_tab_property, NewWaveBallFragment.newInstance(""));
        addTab(R.string.tab_food, R.drawable.ic_tab_food, new FoodFragment());
        addTab(R.string.mine, R.drawable.ic_tab_mine, new MineFragment());
    }

    private void addTab(int title, int icon, Fragment fragment) {
        mTabs.add(new Tab(title, icon, fragment));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initTabs();
        initTabBar();
        int current = savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_CURRENT_TAB, 0);
        if (!mTabs.isEmpty()) {
            selectTab(current);
        }
        checkUpdate();
        loadModules();
        openPushPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPushPage(intent);
    }

    /**
     * A tapped push message opens the screen it names: NotificationReceiver hands it in the intent
     * while the app runs, or keeps it in CacheUtils when the tap starts the app.
     */
    private void openPushPage(Intent intent) {
        ParserPushData.PushInfo info = (ParserPushData.PushInfo) intent.getSerializableExtra(PushNotification.KEY_PUSH_INFO);
        if (info == null) {
            info = CacheUtils.getPushInfo();
            CacheUtils.setPushInfo(null);
        }
        if (info != null) {
            CommonJumpUtils.jumpto(this, info);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkMessages();
    }

    /**
     * Whether there are unread messages; the "my" tab shows its red point from the (sticky) event.
     */
    private void checkMessages() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCheckMsgNumElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                int unread = 0;
                try {
                    unread = Integer.parseInt(response);
                } catch (NumberFormatException e) {
                    LogUtils.e("HomeActivity", "checkMsgNum: " + response);
                }
                EventBus.getDefault().postSticky(new CheckMsgNumEvent(unread > 0));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * The module tree; the "my" tab (M05) builds its menu from its branch, so a "my" tab made
     * before the tree came is built again with it.
     */
    private void loadModules() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mModuleElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mModuleElement.parseResponseData(response);
                List<RetFunctionModuleNavigate.FunctionModuleInfo> modules = mModuleElement.getRet().getList();
                for (int i = 0; modules != null && i < modules.size(); i++) {
                    if ("M05".equals(modules.get(i).getCode())) {
                        mMineModule = modules.get(i);
                    }
                }
                for (int i = 0; i < mTabs.size(); i++) {
                    Fragment tab = getTabFragment(i);
                    if (tab instanceof MineFragment && mMineModule != null) {
                        ((MineFragment) tab).setFunctionModule(mMineModule);
                        getSupportFragmentManager().beginTransaction().detach(tab).attach(tab).commitAllowingStateLoss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, HomeActivity.this);
            }
        }));
    }

    private void initTabBar() {
        LinearLayout tabBar = (LinearLayout) findViewById(R.id.ll_tab_bar_home);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < mTabs.size(); i++) {
            final int position = i;
            TextView tabView = (TextView) inflater.inflate(R.layout.item_tab_home, tabBar, false);
            tabView.setText(mTabs.get(i).title);
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, mTabs.get(i).icon, 0, 0);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            tabBar.addView(tabView);
            mTabViews.add(tabView);
        }
    }

    /**
     * Shows the fragment of the tab, made the first time it is chosen, and hides the others.
     */
    public void selectTab(int position) {
        if (position == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getTabFragment(mCurrent);
        if (current != null) {
            transaction.hide(current);
            current.setUserVisibleHint(false);
        }
        Fragment next = getTabFragment(position);
        if (next == null) {
            next = mTabs.get(position).fragment;
            if (next instanceof MineFragment) {
                ((MineFragment) next).setFunctionModule(mMineModule);
            }
            transaction.add(R.id.fl_container_home, next, tabTag(position));
        } else {
            transaction.show(next);
        }
        transaction.commitAllowingStateLoss();
        next.setUserVisibleHint(true);
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setSelected(i == position);
        }
        mCurrent = position;
    }

    public int getCurrentTab() {
        return mCurrent;
    }

    private Fragment getTabFragment(int position) {
        return position < 0 ? null : getSupportFragmentManager().findFragmentByTag(tabTag(position));
    }

    private String tabTag(int position) {
        return "home_tab_" + position;
    }

    private void checkUpdate() {
        boolean showUpdateDialog = getIntent().getBooleanExtra("key_show_update_dialog", true);
        if (showUpdateDialog && PreferencesUtils.getCheckUpdateCompleted(this)
                && PreferencesUtils.getIsNeedUpdate(this)) {
            UpdateNoticeDialog dialog = new UpdateNoticeDialog();
            dialog.setCode(PreferencesUtils.getLatestUpdateCode(this));
            dialog.setDescribe(PreferencesUtils.getLatestVersionnumber(this));
            dialog.setUpdateInfo(PreferencesUtils.getLatestUpdateInfo(this));
            dialog.show(getSupportFragmentManager(), UpdateNoticeDialog.TAG);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment current = getTabFragment(mCurrent);
        if (current instanceof IRefreshFragment) {
            Bundle bundle = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
            ((IRefreshFragment) current).refreshFragment(resultCode == RESULT_OK, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mModuleElement);
        MyApplication.getInstance().cancelPendingRequests(mCheckMsgNumElement);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, mCurrent);
    }

    /**
     * Called after a new sign-in in the background: the shown tab reloads what it shows.
     */
    public void updateView() {
        Fragment current = getTabFragment(mCurrent);
        if (current instanceof IRefreshFragment) {
            ((IRefreshFragment) current).reloadFragment(0);
        }
    }
}
