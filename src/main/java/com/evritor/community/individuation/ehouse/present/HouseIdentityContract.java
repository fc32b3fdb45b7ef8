/*
 * View declares no methods, so it only marks a type.
 */
package com.evritor.community.individuation.ehouse.present;

/**
 * 房屋认证：the view HouseIdentityModule hands out.
 */
public interface HouseIdentityContract {

    interface View {
    }
}
