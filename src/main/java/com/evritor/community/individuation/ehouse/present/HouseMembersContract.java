/*
 * A contract between a house-members screen and its presenter. The presenter pushes the member
 * list to showHouseMembers and accepts one member at a time for deletion, on top of what BaseView
 * and BasePresenter already declare.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.HouseMemberBean;

import java.util.List;

/**
 * 房屋成员：lists the members of one house and deletes one of them.
 */
public interface HouseMembersContract {

    interface View extends BaseView<Presenter> {
        void showHouseMembers(List<HouseMemberBean> members);
    }

    interface Presenter extends BasePresenter {
        void deleteHouseMember(HouseMemberBean member);
    }
}
