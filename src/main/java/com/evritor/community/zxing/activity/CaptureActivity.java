/*
 * Lets the user type scan text by hand and returns it to the starting activity. The back button
 * finishes with no result set, which Android reports to the caller as RESULT_CANCELED. The done
 * button finishes only when the trimmed text is not empty.
 */
package com.evritor.community.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.ixdatec.community.office.R;

/**
 * The scan screen. The camera is a device this build does not drive: the scanned text is typed
 * in, and "done" hands it back to the caller under "result" with RESULT_OK.
 */
public class CaptureActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.passcode_scan);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText etResult = (EditText) findViewById(R.id.et_scan_result);
        findViewById(R.id.btn_scan_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so "  AB12 " comes back as "AB12" and text made only of spaces
                // counts as empty.
                String result = etResult.getText().toString().trim();
                // Empty input leaves the screen open with no result set, so the user can keep
                // typing.
                if (!TextUtils.isEmpty(result)) {
                    Intent data = new Intent();
                    data.putExtra("result", result);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }
}
