/*
 * Shows the pass code screen as a plain activity. It inflates a layout with a fragment container
 * and adds a PassCodeFragment, created with an empty string argument, on first creation. It closes
 * itself when the back button is pressed.
 */
package com.evritor.community.supero;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.home.PassCodeFragment;
import com.ixdatec.community.office.R;

public class PassCodeNormalActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_normal);
        // Binding must follow setContentView because btnBack is looked up in the inflated layout,
        // and it is used below.
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            PassCodeFragment passcodeFragment = PassCodeFragment.newInstance("");
            // The fragment is added only on first creation; after a configuration change the
            // restored fragment is kept in the container.
            trans.add(R.id.fragment_container, passcodeFragment);
            trans.commit();
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing removes this activity, and the fragment hosted in its container goes
                // with it.
                finish();
            }
        });
    }
}
