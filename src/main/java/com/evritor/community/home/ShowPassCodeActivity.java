/*
 * Hosts the pass-code fragment for the cached project id under a fixed title and offers two
 * buttons: one opens the help page, and the other moves on to the home screen and closes this one.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

/**
 * The pass code shown after sign-in: the PassCodeFragment of the current project, a help page, and
 * the way on to the home screen.
 */
public class ShowPassCodeActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pass_code);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.passcode_title);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, PassCodeFragment.newInstance(CacheUtils.getProjectId()))
                    .commit();
        }
        findViewById(R.id.btn_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so the help page is not opened twice.
                if (!Utils.isFastDoubleClick()) {
                    startActivity(new Intent(ShowPassCodeActivity.this, PassCodeHelpActivity.class));
                }
            }
        });
        findViewById(R.id.btn_enter_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShowPassCodeActivity.this, HomeActivity.class));
                // Finishing removes this screen from the back stack, so Back from home does not
                // return to the pass code.
                finish();
            }
        });
    }
}
