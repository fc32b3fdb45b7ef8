/*
 * Shows the steward screen. It binds the top bar, sets its title, makes the back icon finish the
 * activity, and places a MyStewardFragment in fragmentContainer. The fragment is wired through a
 * Dagger component built with the cached project id.
 */
package com.evritor.community.individuation.ehouse.steward;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.di.components.DaggerMyStewardComponent;
import com.evritor.community.di.modules.MyStewardModule;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.CacheUtils;
import com.sina.weibo.sdk.utils.LogUtil;
import com.ixdatec.community.office.R;

/**
 * 我的管家
 */
public class MyStewardActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Back icon of the shared top bar; initEvent makes a tap on it close the activity.
     */
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_steward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initContentView and initEvent, which read tvTitle and imgBack.
        ButterKnife.bind(this);
        // This instance is created on every start, but it is used only when nothing was restored.
        MyStewardFragment fragment = new MyStewardFragment();
        // Only on a fresh start is the fragment added; after a restore the fragment manager
        // re-adds its own copy, which is wired instead, since adding again would stack a second
        // fragment over the first.
        if (savedInstanceState==null){
            initializeInjector(fragment);
            LogUtil.i(getClass().getSimpleName(), "initializeInjector");
	        addFragment(R.id.fragmentContainer, fragment);
        } else {
            // The cast assumes whatever occupies fragmentContainer is a MyStewardFragment.
            MyStewardFragment restored = (MyStewardFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
            if (restored != null) {
                initializeInjector(restored);
            }
        }
	    initContentView();
	    initEvent();
    }

    private void initContentView() {
	    tvTitle.setText("我的管家");
    }

    private void initEvent() {
	    imgBack.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    finish();
		    }
	    });
    }

	/**
	 * Builds the component for one fragment and requests its steward presenter. The returned
	 * presenter is not kept here, so the fragment only holds one once setPresenter has been called
	 * on it.
	 */
	private void initializeInjector(MyStewardFragment fragment) {
		DaggerMyStewardComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.myStewardModule(new MyStewardModule(fragment, CacheUtils.getProjectId()))
				.build()
				.getStewardPresenter();
	}
}
