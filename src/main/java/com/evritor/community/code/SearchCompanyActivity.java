/*
 * Overrides the search screen's click hook to turn the chosen CompanySearchBean into a new
 * RetEnterprise.EnterpriseInfo and end the screen. Because it uses the same extra and code as
 * ChooseCompanyActivity, that screen forwards the result unchanged.
 */
package com.evritor.community.code;

import android.content.Intent;

import com.evritor.community.data.CompanySearchBean;
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.search.CompanySearchActivity;

/**
 * The company search of the certification: the tapped company goes back under "ENTERPRISE" with
 * result code 1.
 */
public class SearchCompanyActivity extends CompanySearchActivity {

    @Override
    protected void onCompanyClick(CompanySearchBean bean) {
        // Only id and name are copied; every other field of the new info keeps its default.
        RetEnterprise.EnterpriseInfo info = new RetEnterprise.EnterpriseInfo();
        info.setId(bean.getId());
        info.setEnterpriseName(bean.getEnterpriseName());
        Intent data = new Intent();
        data.putExtra("ENTERPRISE", info);
        setResult(1, data);
        finish();
    }
}
