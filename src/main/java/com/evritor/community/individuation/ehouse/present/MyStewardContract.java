/*
 * Defines both sides of the steward screen. The presenter handles calling, copying a WeChat id and
 * switching to a steward by position. The view shows the current steward, the list and the
 * indicator, opens the identity dialog, toggles auto-play and dials a number.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.StewardBean;

import java.util.List;

public interface MyStewardContract {

    public interface View extends BaseView<MyStewardContract.Presenter> {

        void showStewardBean(StewardBean stewardBean);

        void showStewardList(List<StewardBean> stewardBeanList);

        void startAutoPlay(boolean isStart);

        void callPhone(String telephone);

        void showIndicator(boolean b);

        void showIdentityDialog();
    }

    public interface Presenter extends BasePresenter {
        void callphone();
        void copyWechatId();
        void showCurrentSteward(int i);
    }
}
