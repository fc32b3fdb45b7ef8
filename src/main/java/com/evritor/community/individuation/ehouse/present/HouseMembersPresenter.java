/*
 * Drives the house members screen through two use cases: each request from the view runs a use
 * case, and a private observer turns its result into calls on the view. A successful delete calls
 * start() again, so deleting leads straight into a fresh load, and destroy() disposes both use
 * cases.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.text.TextUtils;

import com.evritor.community.individuation.ehouse.bean.HouseAllMembersBean;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseMemberBean;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;
import com.evritor.community.interactor.UseCase;
import com.evritor.community.net.exception.ApiException;
import com.ixdatec.community.office.R;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * 房屋成员：loads the members of the house on start() and reloads them after a delete.
 */
public class HouseMembersPresenter implements HouseMembersContract.Presenter {
    /**
     * Injected after the constructor runs, so it must not be used there; it only supplies the
     * delete toast strings.
     */
    @Inject
    Activity mActivity;
    private final HouseMembersContract.View mView;
    private final UseCase mHouseMembersUseCase;
    private final HouseBean mHouseBean;
    private final DeleteHouseMemberUseCase mDeleteHouseMemberUseCase;

    @Inject
    public HouseMembersPresenter(HouseMembersContract.View view, UseCase houseMembersUseCase,
                                 HouseBean houseBean, DeleteHouseMemberUseCase deleteHouseMemberUseCase) {
        mView = view;
        mHouseMembersUseCase = houseMembersUseCase;
        mHouseBean = houseBean;
        mDeleteHouseMemberUseCase = deleteHouseMemberUseCase;
    }

    /**
     * Dagger calls injected methods after the constructor and the field injection, so the view
     * gets the presenter only once mActivity is set.
     */
    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        mHouseMembersUseCase.execute(new MembersSubscriber(), "");
    }

    @Override
    public void deleteHouseMember(HouseMemberBean member) {
        mView.showDialog();
        // The id is set on the same delete use case before every execute, so a new delete
        // overwrites the previous member's id.
        mDeleteHouseMemberUseCase.setId(member.getId());
        mDeleteHouseMemberUseCase.execute(new DeleteSubscriber(), "");
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        if (mHouseMembersUseCase != null) {
            mHouseMembersUseCase.dispose();
        }
        if (mDeleteHouseMemberUseCase != null) {
            mDeleteHouseMemberUseCase.dispose();
        }
    }

    private final class MembersSubscriber extends DisposableObserver<HouseAllMembersBean> {
        @Override
        public void onNext(HouseAllMembersBean bean) {
            // A null bean, a null list and an empty list all end in loadFail(true) without
            // hideLoading; a house with zero members takes this path.
            if (bean == null || bean.getPeoples() == null || bean.getPeoples().isEmpty()) {
                mView.loadFail(true);
                return;
            }
            mView.hideLoading();
            mView.showHouseMembers(bean.getPeoples());
        }

        @Override
        public void onError(Throwable e) {
            // Request errors pass false, while the empty case above passes true.
            mView.loadFail(false);
        }

        @Override
        public void onComplete() {
        }
    }

    private final class DeleteSubscriber extends DisposableObserver<String> {
        @Override
        public void onNext(String s) {
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_delete_member_success));
            // start() shows the loading state again and fetches the whole list, rather than
            // removing the member locally.
            start();
        }

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // An ApiException with a non-empty description shows the server's text; other errors,
            // or an empty description, show the generic failure string.
            if (e instanceof ApiException && !TextUtils.isEmpty(((ApiException) e).getErrorDescription())) {
                mView.showToast(((ApiException) e).getErrorDescription());
            } else {
                mView.showToast(mActivity.getString(R.string.toast_delete_member_fail));
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
