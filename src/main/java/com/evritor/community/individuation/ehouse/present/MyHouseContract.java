/*
 * Pairs the view and presenter for the house list screen. The view takes the loaded HouseBean list
 * through showHouseList, and the presenter adds nothing beyond the base lifecycle contract.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.HouseBean;

import java.util.List;

public interface MyHouseContract {
    abstract interface View extends BaseView<MyHouseContract.Presenter> {
        void showHouseList(List<HouseBean> houseBeanList);
    }

    public interface Presenter extends BasePresenter {

    }
}
