/*
 * Pairs the building-list screen with its presenter. The presenter adds nothing beyond
 * BasePresenter, and the view adds one call to display the loaded buildings.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;

import java.util.List;

public interface HouseBuildingContract {


    interface View extends BaseView<Presenter> {

        /**
         * 显示楼栋信息
         * @param buildingList
         */
        void showBuildingList(List<HouseBuildingBean> buildingList);

    }

    interface Presenter extends BasePresenter {

    }
}
