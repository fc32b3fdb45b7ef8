/*
 * Shows the signed-in user's nick name and head picture, fetched with one Volley request. onCreate
 * makes the request element once, and onCreateView inflates and binds the layout. onViewCreated
 * then starts reload, which switches the load-state view to loading and sends the request; on
 * reply it swaps that view for the content container. onDestroyView unbinds the views and cancels
 * pending requests for the same element, so reload and the cancel must share that object.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

/**
 * 个人tab, the newer form with a tool bar: the user's head picture and nick name.
 */
public class PersonalFragmentNew extends Fragment {

    LoadStateView mLoadStateView;
    RelativeLayout uiContainer;
    RecyclerView mRecyclerView;
    Toolbar mTbContent;
    CircularImage cImagePersonal;
    ImageView ivBackground;
    TextView tvUserName;

    private Unbinder mUnbinder;
    private PersonInfoElement mPersonInfoElement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once for the fragment's life, not on each reload, so onDestroyView cancels with the
        // same object that every request was built from.
        mPersonInfoElement = new PersonInfoElement();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_new, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reload();
    }

    public void reload() {
        // While a request is in flight, a second reload returns at once, so repeated calls send at
        // most one request.
        if (mLoadStateView.isLoading()) {
            return;
        }
        mLoadStateView.loading();
        // User id and token are read from the cache on every reload, so a change of sign-in shows
        // up on the next reload.
        mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
            @Override
            public void onResponse(RetPersonalInfo.PersonalInfo response) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(uiContainer);
                // A null reply still hides the loading view but leaves the name and picture as
                // they were.
                if (response != null) {
                    tvUserName.setText(response.getNickName());
                    // Glide is tied to this fragment, and the placeholder shows until the head
                    // photo arrives.
                    Glide.with(PersonalFragmentNew.this).load(response.getHeadPhoto()).placeholder(R.drawable.pic_headplaceholder).into(cImagePersonal);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                // The content container stays hidden, and the load-state view shows its failure
                // state instead.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
    }
}
