package com.evritor.community.individuation.ehouse;

import android.os.Bundle;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.ixdatec.community.office.R;

/**
 * 通行码 of the house edition, which the start screen would open for a pass type 4 (its type is
 * fixed at 0, so it opens ShowPassCodeActivity instead); the house issue gives it its content.
 */
public class CommonPassCodActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pass_code);
    }
}
