package com.evritor.community.home;

import android.os.Bundle;

import com.evritor.community.BaseNormalAppCompatActivity;
import com.ixdatec.community.office.R;

/**
 * The home screen.
 */
public class HomeActivity extends BaseNormalAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    public void updateView() {
    }
}
