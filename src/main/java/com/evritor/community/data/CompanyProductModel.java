package com.evritor.community.data;

import java.io.Serializable;

/**
 * 企业的商品
 */
public class CompanyProductModel implements Serializable {
}
