/*
 * Declares the house server's endpoints for Retrofit: every call is a GET with query parameters,
 * relative to a base address such as the ones EHouseApiAdapter gives. Each returns an RxJava
 * Observable wrapping HttpResult, and nothing is sent until a caller subscribes to it.
 */
package com.evritor.community.individuation.ehouse.http;

import com.evritor.community.individuation.ehouse.bean.BillDataBean;
import com.evritor.community.individuation.ehouse.bean.HouseAllMembersBean;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityAuthCodeResultBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.bean.PaymentDataBean;
import com.evritor.community.individuation.ehouse.bean.StewardBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The house server: houses, buildings, identity, members, bills and stewards. The signed-in
 * user's token is added to every request by the client.
 */
public interface EHouseApis {

    /**
     * All three values go into the query string; Retrofit leaves out any query parameter whose
     * value is null.
     */
    @GET("ehome/billDetails")
    Observable<HttpResult<BillDataBean>> getBillDetails(@Query("unitCode") String unitCode,
                                                        @Query("paymentStatus") String paymentStatus,
                                                        @Query("paymentMonth") String paymentMonth);

    /**
     * Takes the same unitCode and paymentMonth as getBillDetails, but no payment status.
     */
    @GET("ehome/billOrder")
    Observable<HttpResult<String>> getBillOrder(@Query("unitCode") String unitCode,
                                                @Query("paymentMonth") String paymentMonth);

    /**
     * Keyed by userId, unlike the bill calls, which take a unitCode.
     */
    @GET("ehome/totalPayment")
    Observable<HttpResult<List<PaymentBean>>> getTotalPayment(@Query("userId") String userId);

    @GET("ehome/paymentDetails")
    Observable<HttpResult<PaymentDataBean>> getPaymentDetails(@Query("unitCode") String unitCode,
                                                              @Query("paymentStatus") String paymentStatus);

    /**
     * Takes no parameters, so the server answers for the user the request is made as.
     */
    @GET("ehome/myHouse")
    Observable<HttpResult<List<HouseBean>>> myHouse();

    @GET("ehome/houseBuilding")
    Observable<HttpResult<List<HouseBuildingBean>>> houseBuildingByProject(@Query("projectId") String projectId);

    @GET("ehome/propertyServiceNumber")
    Observable<HttpResult<String>> propertyServiceNumber(@Query("projectId") String projectId);

    @GET("ehome/confirmAuthCode")
    Observable<HttpResult<String>> confirmHouseIdentityAuthCode(@Query("phone") String phone,
                                                                @Query("authcode") String authcode);

    @GET("ehome/requestAuthCode")
    Observable<HttpResult<HouseIdentityAuthCodeResultBean>> requestHouseIdentityAuthCode(@Query("name") String name,
                                                                                          @Query("phone") String phone,
                                                                                          @Query("unitId") String unitId);

    /**
     * All parameters are Strings, so a call that swaps phone and name still compiles; arguments
     * must follow this declared order, which differs from identityHouseFamilyOrRenter.
     */
    @GET("ehome/identityOwner")
    Observable<HttpResult<HouseIdentityResultBean>> identityHouseOwner(@Query("phone") String phone,
                                                                       @Query("name") String name,
                                                                       @Query("unitId") String unitId,
                                                                       @Query("authcode") String authcode,
                                                                       @Query("reviewType") String reviewType);

    /**
     * Here unitId comes first; the member form's module is given the review type "2" or "3" chosen
     * in HouseIdentityActivity.
     */
    @GET("ehome/identityFamilyOrRenter")
    Observable<HttpResult<HouseIdentityResultBean>> identityHouseFamilyOrRenter(@Query("unitId") String unitId,
                                                                                @Query("name") String name,
                                                                                @Query("phone") String phone,
                                                                                @Query("reviewType") String reviewType);

    /**
     * The query names here are custName and custPhone, matching HouseMemberBean's getters, unlike
     * name and phone in the identity calls.
     */
    @GET("ehome/addHouseMember")
    Observable<HttpResult<HouseIdentityResultBean>> addHouseMember(@Query("unitId") String unitId,
                                                                   @Query("custName") String custName,
                                                                   @Query("custPhone") String custPhone,
                                                                   @Query("reviewType") String reviewType);

    /**
     * Returns a HouseAllMembersBean rather than a list, while the members view receives a List of
     * HouseMemberBean.
     */
    @GET("ehome/houseMembers")
    Observable<HttpResult<HouseAllMembersBean>> houseMembers(@Query("unitId") String unitId);

    /**
     * Deletes by a single member id.
     */
    @GET("ehome/deleteHouseMember")
    Observable<HttpResult<String>> deleteHouseMember(@Query("id") String id);

    @GET("ehome/mySteward")
    Observable<HttpResult<List<StewardBean>>> mySteward(@Query("projectId") String projectId);
}
