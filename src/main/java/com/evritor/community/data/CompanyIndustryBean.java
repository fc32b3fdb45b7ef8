package com.evritor.community.data;

import java.io.Serializable;

/**
 * 行业
 */
public class CompanyIndustryBean implements Serializable {
}
