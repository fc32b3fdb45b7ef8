/*
 * Complaint-only variant of the release form: it swaps in its own layout and shows only the
 * complaint description box.
 */
package com.evritor.community.repair;

import com.evritor.community.download.ReleaseRepairOrComplainElement;
import com.ixdatec.community.office.R;

/**
 * 发布投诉: the complaint form alone (a layout without the kind labels, the publish button and the
 * picture row), always sending a complaint.
 */
public class ReleaseComplainActivity extends ReleaseRepairOrComplainActivity {

    @Override
    protected int getLayoutId() {
        // getLayoutId runs before onCreate reads the type from the intent, so this extra makes
        // every launch a complaint.
        getIntent().putExtra(KEY_INCIDENT_TYPE, ReleaseRepairOrComplainElement.TYPE_RELEASE_COMPLAIN);
        return R.layout.activity_release_complain;
    }

    @Override
    protected void initKindViews() {
        edComplainDs.setVisibility(android.view.View.VISIBLE);
        edDescription.setVisibility(android.view.View.GONE);
    }
}
