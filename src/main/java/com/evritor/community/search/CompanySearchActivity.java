package com.evritor.community.search;

/**
 * The company search of the home page's search box. The box searches buildings and companies
 * together in this build (ConfigUtils.isBuildingSearchEnabled), so it is the same screen.
 */
public class CompanySearchActivity extends CompanyOrBuildingSearchActivity {
}
