/*
 * Builds the OkHttp clients and Retrofit service proxies used by the ehouse screens, and wraps
 * each EHouseApis endpoint as an Observable passed through RxUtil.handleHttpResult(). Construction
 * runs init(), which first fills four static client fields and then creates three EHouseApis
 * proxies from them, each bound to a different base host. The proxy getters read those static
 * clients, so the clients must be built before the proxies. All clients share one disk Cache from
 * getSharedCache, plus the same common-parameter and cache interceptors, and all but the upload
 * client also add a TokenInterceptor. Every public method below goes through the mEHouseApis
 * proxy.
 */
package com.evritor.community.individuation.ehouse.http;

import com.evritor.community.audio.RxUtil;
import com.evritor.community.audio.UploadAudioHelper;
import com.evritor.community.individuation.ehouse.Constants;
import com.evritor.community.individuation.ehouse.bean.BillDataBean;
import com.evritor.community.individuation.ehouse.bean.HouseAllMembersBean;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityAuthCodeResultBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.bean.PaymentDataBean;
import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    /**
     * Static, so each new RetrofitHelper overwrites these in init(); each field is filled by
     * exactly one init method below.
     */
    private static OkHttpClient okHttpClient = null;
    private static OkHttpClient okHttpsClient = null;
    private static OkHttpClient uploadClient = null;
    private static OkHttpClient crmHttpsClient = null;
    /**
     * Created lazily by getSharedCache so that every client, including the ones TokenInterceptor
     * builds, writes through one Cache object on the same directory.
     */
    private static Cache sharedCache = null;

    /**
     * Assigned in init() from the clients above: mEHouseApis uses okHttpClient, mEHouseLoginApis
     * uses okHttpsClient and mEHouseCrmApis uses crmHttpsClient.
     */
    private static EHouseApis mEHouseApis = null;
    private static EHouseApis mEHouseLoginApis = null;
    private static EHouseApis mEHouseCrmApis = null;


    /**
     * Dagger calls this through RetrofitHelper_Factory on every request for a helper, so each
     * construction rebuilds all static clients and proxies.
     */
    @Inject
    public RetrofitHelper() {
        init();
    }



    /**
     * The order matters because the three proxy getters read okHttpsClient, okHttpClient and
     * crmHttpsClient; creating a proxy before its client would pass null to
     * Retrofit.Builder.client.
     */
    private void init() {
        initOkHttps();
        initUploadHttps();
        initOkHttp();
        initCrmApiOkHttps();
        mEHouseLoginApis = getEHouseLoginApiService();
        mEHouseApis = getEHouseApiService();
        mEHouseCrmApis = getEHouseCrmApiService();
    }


    /**
     * Synchronized so that concurrent callers, including TokenInterceptor on a network thread,
     * still get a single instance. The first caller's directory wins and later cacheFile arguments
     * are ignored. The size limit is 1024 * 1024 * 50 = 52,428,800 bytes.
     */
    static synchronized Cache getSharedCache(File cacheFile) {
        if (sharedCache == null) {
            sharedCache = new Cache(cacheFile, 1024 * 1024 * 50);
        }
        return sharedCache;
    }

    /**
     * Client for the CRM host; its setup is the same as initOkHttps and it differs only in the
     * field it fills.
     */
    private void initCrmApiOkHttps() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor addQueryParameterInterceptor = UploadAudioHelper.getCommonParameterInterceptor();
        builder.addInterceptor(addQueryParameterInterceptor);
        String httpCacheDirectory = Constants.PATH_NET_CACHE;
        File cacheFile = new File(httpCacheDirectory);
        Cache cache = getSharedCache(cacheFile);
        Interceptor cacheInterceptor = UploadAudioHelper.getCacheInterceptor();
        builder.cache(cache);
        // The same cache interceptor is registered twice: as a network interceptor it sees real
        // network responses, and as an application interceptor it also sees calls answered from
        // the cache.
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);

        // Added last among application interceptors, so when it calls chain.proceed again for a
        // retry, the retry skips the common-parameter and cache application interceptors but still
        // passes through the cache and the network interceptor.
        builder.addInterceptor(new TokenInterceptor());

        // 10 s to connect, and 20 s for each read or write.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        crmHttpsClient = builder.build();


    }

    /**
     * Upload client, set up like the others but without TokenInterceptor, so a response asking for
     * a new token is returned to the caller unchanged.
     */
    private void initUploadHttps() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor addQueryParameterInterceptor = UploadAudioHelper.getCommonParameterInterceptor();
        builder.addInterceptor(addQueryParameterInterceptor);
        String httpCacheDirectory = Constants.PATH_NET_CACHE;
        File cacheFile = new File(httpCacheDirectory);
        Cache cache = getSharedCache(cacheFile);
        Interceptor cacheInterceptor = UploadAudioHelper.getCacheInterceptor();
        builder.cache(cache);
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        uploadClient = builder.build();

    }


    /**
     * Client for the HTTPS login host, used by getEHouseLoginApiService.
     */
    private void initOkHttps() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor addQueryParameterInterceptor = UploadAudioHelper.getCommonParameterInterceptor();
        builder.addInterceptor(addQueryParameterInterceptor);
        String httpCacheDirectory = Constants.PATH_NET_CACHE;
        File cacheFile = new File(httpCacheDirectory);
        Cache cache = getSharedCache(cacheFile);
        Interceptor cacheInterceptor = UploadAudioHelper.getCacheInterceptor();
        builder.cache(cache);
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);

        builder.addInterceptor(new TokenInterceptor());

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        okHttpsClient = builder.build();


    }

    /**
     * Client for the plain database-centre host that backs mEHouseApis and so every public call in
     * this class.
     */
    private void initOkHttp() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //指定缓存路径
        Interceptor addQueryParameterInterceptor = UploadAudioHelper.getCommonParameterInterceptor();
        builder.addInterceptor(addQueryParameterInterceptor);
        String httpCacheDirectory = Constants.PATH_NET_CACHE;
        File cacheFile = new File(httpCacheDirectory);
        Cache cache = getSharedCache(cacheFile); //50Mb

        //设置缓存
        Interceptor cacheInterceptor = UploadAudioHelper.getCacheInterceptor();
        builder.cache(cache);
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);

        builder.addInterceptor(new TokenInterceptor());

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
        // A failed connection is retried by OkHttp before the call reports an error.
        okHttpClient = builder.build();
    }


    /**
     * Static, so it reads the static okHttpClient and gives a usable proxy only after initOkHttp
     * has run. Gson decodes the JSON bodies, and the RxJava2 adapter lets EHouseApis methods
     * return Observables.
     */
    private static EHouseApis getEHouseApiService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(EHouseApiAdapter.getDbCenterHost());
        Retrofit ehouseRetrofit = builder
                .client(okHttpClient)
                //设置json转换器
                .addConverterFactory(GsonConverterFactory.create())
                //设置rxJava转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return ehouseRetrofit.create(EHouseApis.class);
    }

    /**
     * Same construction as getEHouseApiService, but bound to the CRM host and crmHttpsClient.
     */
    private static EHouseApis getEHouseCrmApiService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(EHouseApiAdapter.getCrmHost());
        Retrofit ehouseRetrofit = builder
                .client(crmHttpsClient)
                //设置json转换器
                .addConverterFactory(GsonConverterFactory.create())
                //设置rxJava转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return ehouseRetrofit.create(EHouseApis.class);
    }



    /**
     * Bound to the HTTPS host through okHttpsClient; TokenInterceptor.getNewToken builds an
     * equivalent Retrofit on the same host for its login call.
     */
    private EHouseApis getEHouseLoginApiService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(EHouseApiAdapter.getHttpsDbCenterHost());
        Retrofit ehouseRetrofit = builder
                .client(okHttpsClient)
                //设置json转换器
                .addConverterFactory(GsonConverterFactory.create())
                //设置rxJava转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return ehouseRetrofit.create(EHouseApis.class);
    }


    /**
     * Each wrapper returns the proxy's Observable composed with RxUtil.handleHttpResult().
     * Retrofit's RxJava observables are cold, so no request is sent until something subscribes.
     */
    public Observable<BillDataBean> getBillDetails(String unitCode, String paymentStatus, String paymentMonth) {
        return mEHouseApis.getBillDetails(unitCode, paymentStatus, paymentMonth)
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<String> getBillOrder(String unitCode, String paymentMonth) {
        return mEHouseApis.getBillOrder(unitCode, paymentMonth)
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<List<PaymentBean>> getTotalPayment(String userId) {
        return mEHouseApis.getTotalPayment(userId)
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<PaymentDataBean> getPaymentDetails(String unitCode, String paymentStatus) {
        return mEHouseApis.getPaymentDetails(unitCode, paymentStatus)
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<List<HouseBean>> myHouse() {
        return mEHouseApis.myHouse()
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<List<HouseBuildingBean>> houseBuildingByProject(String projectId) {
        return mEHouseApis.houseBuildingByProject(projectId)
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<String> propertyServiceNumber(String projectId) {
        return mEHouseApis.propertyServiceNumber(projectId)
                .compose(RxUtil.handleHttpResult());
    }


    public Observable<String> confirmHouseIdentityAuthCode(String phone, String authcode) {
        return mEHouseApis.confirmHouseIdentityAuthCode(phone, authcode)
                .compose(RxUtil.handleHttpResult());
    }



    public Observable<HouseIdentityAuthCodeResultBean> requestHouseIdentityAuthCode(String name, String phone, String unitId) {
        return mEHouseApis.requestHouseIdentityAuthCode(name, phone, unitId)
                .compose(RxUtil.handleHttpResult());
    }

    /**
     * The arguments are forwarded in the order phone, name, unitId, authcode, reviewType; the next
     * two methods take unitId first, so callers must match each signature.
     */
    public Observable<HouseIdentityResultBean> identityHouseOwner(String phone, String name, String unitId, String authcode, String reviewType) {
        return mEHouseApis.identityHouseOwner(phone, name, unitId, authcode, reviewType)
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<HouseIdentityResultBean> identityHouseFamilyOrRenter(String unitId, String name, String phone, String reviewType) {
        return mEHouseApis.identityHouseFamilyOrRenter(unitId, name, phone, reviewType)
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<HouseIdentityResultBean> addHouseMember(String unitId, String custName, String custPhone, String reviewType) {
        return mEHouseApis.addHouseMember(unitId, custName, custPhone, reviewType)
                .compose(RxUtil.handleHttpResult());
    }

    public Observable<HouseAllMembersBean> houseMembers(String unitId) {
        return mEHouseApis.houseMembers(unitId)
                .compose(RxUtil.handleHttpResult());
    }

    /**
     * The id is passed through unchanged, as a String, to EHouseApis.deleteHouseMember.
     */
    public Observable<String> deleteHouseMember(String id) {
        return mEHouseApis.deleteHouseMember(id)
                .compose(RxUtil.handleHttpResult());
    }

    /**
     * Like the others, it hands back only what handleHttpResult emits for the project's steward
     * list.
     */
    public Observable<List<StewardBean>> mySteward(String projectId) {
        return mEHouseApis.mySteward(projectId)
                .compose(RxUtil.handleHttpResult());
    }

}
