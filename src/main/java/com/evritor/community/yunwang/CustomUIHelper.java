/*
 * Customizes the IM chat page's title bar. needHideTitleView always returns false, so the bar
 * stays visible. getCustomTitleView supplies the bar: a layout with a fixed title and a back
 * button that closes the hosting activity. The class is bound to the chatting fragment UI pointcut
 * by CustomSampleHelper.
 */
package com.evritor.community.yunwang;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

public class CustomUIHelper extends IMChattingPageUI{

    public CustomUIHelper(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 是否隐藏标题栏
     * @param fragment 聊天页面fragment
     * @param conversation 当前会话
     * @return  默认false。
     *          true:隐藏；false:显示。
     */
    @Override
    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }
    /**
     * 聊天页面上方标题栏
     * @param fragment 聊天页面fragment
     * @param context 标题栏view的上下文
     * @param inflater 用于加载标题栏view的inflater
     * @param conversation 当前会话
     * @return 自定义标题栏view。
     */
    @Override
    public View getCustomTitleView(final Fragment fragment, final Context context, LayoutInflater inflater, YWConversation conversation){
        // A throwaway RelativeLayout is passed as parent with attachToRoot false, so the layout
        // root's params are resolved without attaching the view. The SDK places the returned view
        // itself.
        View customTitleView = inflater.inflate(R.layout.action_bar_top, new RelativeLayout(context), false);
        ((TextView)customTitleView.findViewById(R.id.tv_title_action_bar_top)).setText("超级前台");
        ImageView imgBack=(ImageView)customTitleView.findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition has to follow finish to replace the exit animation.
                // The 0 means the activity being revealed gets no enter animation, while the
                // closing one plays activity_exit.
                fragment.getActivity().finish();
                fragment.getActivity().overridePendingTransition(0, R.anim.activity_exit);
            }
        });
        return customTitleView;
    }
}
