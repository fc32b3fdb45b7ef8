package com.evritor.community.data;

import java.io.Serializable;

/**
 * 企业搜索结果的一项
 */
public class CompanySearchBean implements Serializable {
}
