/*
 * Hosts the notice list. It builds the notice injection graph from the application component, an
 * activity module and a notice module, and keeps it for fragments to read through getComponet. It
 * also sets up the title bar and adds the list fragment, on first creation only.
 */
package com.evritor.community.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.di.components.DaggerNoticeComponet;
import com.evritor.community.di.components.NoticeComponet;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.NoticeModule;
import com.ixdatec.community.office.R;

/**
 * 公告: the notice list of the current project, in a NoticeListFragment that takes its presenter
 * and adapter from this screen's component.
 */
public class NoticeActivity extends BaseSwipBackAppCompatActivity {
    private NoticeComponet mNoticeComponet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, which brings back a saved fragment that injects itself.
        mNoticeComponet = DaggerNoticeComponet.builder()
                .applicationComponent(MyApplication.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .noticeModule(new NoticeModule())
                .build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Runs after setContentView, since the title and the back button are looked up in that
        // layout.
        initTitleBar();
        // After a restore the fragment manager brings back the list fragment itself; adding
        // another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, new NoticeListFragment())
                    .commit();
        }
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_notice));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Read by NoticeBaseFragment through a cast; it stays null until onCreate has run.
     */
    public NoticeComponet getComponet() {
        return mNoticeComponet;
    }
}
