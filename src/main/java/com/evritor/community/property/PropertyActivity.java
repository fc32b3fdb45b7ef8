/*
 * Shows the property-services screen. onCreate sets the layout, then wires the back button and
 * four tappable rows. The notice and repair rows open NoticeActivity and RepairActivity, the
 * complaint row only shows a bottom toast, and the carport row's listener does nothing. Each
 * active row first asks Utils.isFastDoubleClick, so a quick second tap is ignored instead of
 * starting a second screen.
 */
package com.evritor.community.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.notice.NoticeActivity;
import com.evritor.community.repair.RepairActivity;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

/**
 * Description:物业
 */
public class PropertyActivity  extends BaseNormalAppCompatActivity {

    private RelativeLayout rtly_notice;							//通知
    private RelativeLayout rtly_repair;							//报修
    private RelativeLayout rtly_complain;						//投诉
    private RelativeLayout rtly_carport;						//车位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar and init, because both look up views with
        // findViewById and would get null without it.
        setContentView(R.layout.activity_property);
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_property));
        // Back just finishes this activity, returning to whatever screen started it.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Description:各布局点击事件
     */
    private void init() {
        rtly_notice = (RelativeLayout) findViewById(R.id.id_notice);
        rtly_repair = (RelativeLayout) findViewById(R.id.id_repair);
        rtly_complain = (RelativeLayout) findViewById(R.id.id_complain);
        rtly_carport = (RelativeLayout) findViewById(R.id.id_carport);


        rtly_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A tap judged too soon after the previous one returns early, so a double tap does
                // not push two copies of the notice screen onto the back stack.
                if(Utils.isFastDoubleClick()){
                    return;
                }else {
                    Intent intent = new Intent(PropertyActivity.this, NoticeActivity.class);
                    startActivity(intent);
                }
            }
        });
        rtly_repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(Utils.isFastDoubleClick()){
                    return;
                }else {
                    Intent intent = new Intent(PropertyActivity.this, RepairActivity.class);
                    startActivity(intent);
                }
            }
        });
        rtly_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(Utils.isFastDoubleClick()){
                    return;
                }else {
                    // The complaint row opens nothing; after the same double-tap guard it only
                    // shows a toast at the bottom.
                    ToastUtil.shwoBottomToast(PropertyActivity.this, "该功能即将开放...");
                }
            }
        });
        rtly_carport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

            }
        });
    }
}
