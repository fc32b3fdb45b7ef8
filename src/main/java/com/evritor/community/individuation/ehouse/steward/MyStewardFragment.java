/*
 * Shows one steward's card (photo, name, unit, phone, WeChat id and service range) and lets the
 * user switch stewards from a full-screen popup list. The presenter drives loading. It calls
 * start() when the view is created, when the loading view is tapped and after the identity screen
 * returns OK, then answers through showLoading, hideLoading, loadFail and showStewardList. Phone
 * and WeChat taps go back to the presenter to act on the steward in its focus. The card and the
 * popup share mStewardBeanList and lastPosition, and the beans' select flags mirror lastPosition.
 * resume, pause and destroy follow the fragment lifecycle.
 */
package com.evritor.community.individuation.ehouse.steward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.individuation.ehouse.adapter.PopupwindowRcyAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.evritor.community.individuation.ehouse.house.HouseIdentityActivity;
import com.evritor.community.individuation.ehouse.present.MyStewardContract;
import com.evritor.community.individuation.ehouse.view.CallPhoneDialog;
import com.evritor.community.individuation.ehouse.view.IdentityNoticeDialog;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.sina.weibo.sdk.utils.LogUtil;
import com.ixdatec.community.office.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyStewardFragment extends BaseFragment implements MyStewardContract.View {
    private static final String TAG = "MyStewardFragment";
    @BindView(R.id.loadingView)
    LoadStateView mLoadingView;
    @BindView(R.id.tv_steward_service_range)
    TextView mTvStewardServiceRange;
    @BindView(R.id.tv_steward_phone)
    TextView mTvStewardPhone;
    @BindView(R.id.rl_steward_phone)
    RelativeLayout mRlStewardPhone;
    @BindView(R.id.tv_steward_wechat)
    TextView mTvStewardWechat;
    @BindView(R.id.rl_steward_wechat)
    RelativeLayout mRlStewardWechat;

    @BindView(R.id.uicontainer)
    LinearLayout mUicontainer;
    /**
     * Set through setPresenter and expected before onViewCreated, which calls start() on it.
     * onDestroyView still checks it for null.
     */
    private MyStewardContract.Presenter mPresenter;
    @BindView(R.id.iv_head_view)
    CircleImageView iv_head_view;
    @BindView(R.id.tv_steward_name)
    TextView tv_steward_name;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.ll_steward_addr)
    LinearLayout ll_steward_addr;
    @BindView(R.id.tv_steward_addr)
    TextView tv_steward_addr;
    @BindView(R.id.iv_steward_addr)
    ImageView iv_steward_addr;
    /**
     * The adapter, list and window are rebuilt on every tap of the address row. These fields point
     * at the latest set so the listeners can reach them.
     */
    private PopupwindowRcyAdapter mPopupwindowRcyAdapter;
	private RecyclerView popRecyclerView;
	private PopupWindow popWindow;
	/**
	 * Index of the steward on the card. It starts at 0 to match the default chosen in
	 * showStewardList.
	 */
	private int lastPosition =0;
	/**
	 * Filled by showStewardList. The popup and the selection listener read it and change select
	 * flags on these same beans.
	 */
	List<StewardBean> mStewardBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_steward;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
		initView();
		// Views are styled first, so data the presenter pushes lands on prepared text.
		mPresenter.start();
        LogUtil.i(getClass().getSimpleName(), "onViewCreated");
    }

    private void initView() {
        tv_link.getPaint().setFakeBoldText(true);
        tv_service.getPaint().setFakeBoldText(true);
        tv_steward_name.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.loadingView, R.id.rl_steward_phone, R.id.rl_steward_wechat,R.id.ll_steward_addr})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.loadingView:
                // The loading view doubles as a retry button after a failed or empty load.
                mPresenter.start();
                break;

            case R.id.rl_steward_phone:
                mPresenter.callphone();
                break;

            case R.id.rl_steward_wechat:
                mPresenter.copyWechatId();
                break;
            case R.id.ll_steward_addr:
                // Opens the steward chooser.
                inITPopupwindow();
                break;
        }
    }

	/**
	 * Inflates a fresh popup each time. It uses a one-column grid, which acts as a vertical list.
	 * The adapter receives lastPosition so the current steward shows as selected.
	 */
	private void inITPopupwindow() {
		View contentView = getActivity().getLayoutInflater().inflate(R.layout.rcy_popupwindow, null);
		popRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
		GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),1);
		popRecyclerView.setLayoutManager(gridLayoutManager);
		mPopupwindowRcyAdapter = new PopupwindowRcyAdapter();
		mPopupwindowRcyAdapter.setLastPosition(lastPosition);
		mPopupwindowRcyAdapter.setStewardBeanList(mStewardBeanList);
		popRecyclerView.setAdapter(mPopupwindowRcyAdapter);
		// Full width and height plus focus make the popup cover the screen and take all touches
		// while open.
		popWindow = new PopupWindow(contentView,
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		popWindow.update();
		// A translucent dark backdrop. Its alpha byte, 0xc9, lets the screen behind show through.
		ColorDrawable dw = new ColorDrawable(0xc9303642);
		popWindow.setBackgroundDrawable(dw);
		if (!popWindow.isShowing()) {
			// mUicontainer only supplies the window to attach to. With zero offsets and full-size
			// content, the popup fills the screen.
			popWindow.showAtLocation(mUicontainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		// Listeners are attached after showing. They read the popWindow and adapter fields set
		// just above.
		initEvent(contentView);
	}

	private void initEvent(View contentView) {
		// A tap on the backdrop, outside any row, closes the chooser.
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popWindow.isShowing()) {
					popWindow.dismiss();
				}
			}
		});
		mPopupwindowRcyAdapter.setSelctListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each row's tag must hold its position as an Integer for this cast and unboxing
				// to work.
				int position = (int) view.getTag();
				// Example: lastPosition 0 and row 2 tapped. Bean 0 is unselected, lastPosition
				// becomes 2, bean 2 is selected and the list redraws. Tapping the already-selected
				// row skips this block.
				if (position != lastPosition) {
					mStewardBeanList.get(lastPosition).setSelect(false);
					lastPosition = position;
					mStewardBeanList.get(position).setSelect(true);
					mPopupwindowRcyAdapter.notifyDataSetChanged();
				}
				if (popWindow.isShowing()) {
					popWindow.dismiss();
				}
                // Redraws the main card from the chosen bean and puts it in the presenter's focus,
                // which call and copy read; since lastPosition was updated above, this is right
                // even when nothing changed.
                initContentView(mStewardBeanList,lastPosition);
                mPresenter.showCurrentSteward(lastPosition);
			}
		});
	}

    @Override
    public void setPresenter(MyStewardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showStewardList(List<StewardBean> stewardBeanList) {
        mStewardBeanList=stewardBeanList;
		//默认显示第一个管家
		int position = 0;
		initContentView(stewardBeanList,position);
	}

    /**
     * position must be a valid index, so an empty list throws at the first get. The arrow shows
     * only for two or more stewards; with size 1 it is hidden.
     */
    private void initContentView(List<StewardBean> stewardBeanList,int position) {
        GlideUtil.loadPic(getActivity(),stewardBeanList.get(position).getImgUrl(),iv_head_view);
        tv_steward_name.setText(stewardBeanList.get(position).getName());
        iv_steward_addr.setVisibility(stewardBeanList.size()>1?View.VISIBLE:View.GONE);
        tv_steward_addr.setText(stewardBeanList.get(position).getUnitName());
        mTvStewardPhone.setText(stewardBeanList.get(position).getTelephone());
        mTvStewardWechat.setText(stewardBeanList.get(position).getWechatid());
        mTvStewardServiceRange.setText(stewardBeanList.get(position).getContent());
    }

    @Override
    public void showStewardBean(StewardBean stewardBean) {
        if (mTvStewardServiceRange != null) {
            mTvStewardServiceRange.setText(stewardBean.getContent());
        }

        if (mTvStewardPhone != null) {
            mTvStewardPhone.setText(stewardBean.getTelephone());
        }

        if (mTvStewardWechat != null) {
            mTvStewardWechat.setText(stewardBean.getWechatid());
        }
    }

    @Override
    public void callPhone(String telephone) {
        // Pauses auto-play while the call dialog is open, and the dismiss listener resumes it.
        // Both calls reach startAutoPlay, whose body here is empty.
        startAutoPlay(false);
        // The dialog gets an empty first argument and the steward's number.
        CallPhoneDialog callPhoneDialog = CallPhoneDialog.newInstance("", telephone);
        callPhoneDialog.setOnDismissListener(new CallPhoneDialog.OnDismissListener() {
            @Override
            public void dimiss() {
                startAutoPlay(true);
            }
        });
        callPhoneDialog.show(getFragmentManager());

    }

    @Override
    public void showIndicator(boolean onlyOneManager) {


    }

    @Override
    public void showIdentityDialog() {
        IdentityNoticeDialog identityNoticeDialog = new IdentityNoticeDialog();
        identityNoticeDialog.setIdentityListener(new IdentityNoticeDialog.IdentityListener() {
            @Override
            public void indentity() {
                Intent intent = new Intent(getActivity(), HouseIdentityActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        identityNoticeDialog.show(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code is accepted. Only an OK result carrying data reloads, so a cancelled
        // verification leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mPresenter.start();
        }
    }

    @Override
    public void showLoading() {
        mLoadingView.loading();
    }

    @Override
    public void hideLoading() {
        // The card container stays hidden until loading ends, then replaces the loading view.
        ViewUtil.gone(mLoadingView);
	    ViewUtil.visiable(mUicontainer);
    }

    @Override
    public void loadFail(boolean isEmptyDate) {
        // An empty result shows the no-steward state and other failures show the load-error state.
        // Either can be tapped to retry.
        if (isEmptyDate) {
            mLoadingView.loadEmptySteward();
        } else {
            mLoadingView.loadDataFail();
        }


    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dimissDialog() {

    }

    @Override
    public void showToast(String toast) {
        ToastUtil.shwoBottomToast(getActivity(), toast);
    }

    @Override
    public void startAutoPlay(boolean start) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the presenter tracks the fragment's visibility.
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pause runs before destroy, the same order onPause uses. The null check covers a fragment
        // whose presenter was never set.
        if (mPresenter != null) {
            mPresenter.pause();
            mPresenter.destroy();
        }
    }
}
