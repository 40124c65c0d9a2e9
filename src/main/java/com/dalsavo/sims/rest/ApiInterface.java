/*
 * Declares the app's HTTP calls for Retrofit: five GET endpoints and two form-encoded POSTs, for a
 * device report and a login. Each method returns an unexecuted Call that the caller must execute
 * or enqueue. The relative paths resolve against the base URL of the Retrofit instance that
 * creates this interface. Only the GETs carry the two constant headers.
 */
package com.dalsavo.sims.rest;

import com.dalsavo.sims.callback.CallbackBlok;
import com.dalsavo.sims.callback.CallbackLoginCbt;
import com.dalsavo.sims.callback.CallbackSettings;
import com.dalsavo.sims.callback.CallbackUrl;
import com.dalsavo.sims.models.Value;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Header constants use Retrofit's "Name: value" form and are attached only to the GET methods
     * below.
     */
    String AGENT = "Data-Agent:com.dalsavo.sims";
    /**
     * A max-age of zero asks caches to revalidate, so each fetch reflects the server's current
     * data.
     */
    String CACHE = "Cache-Control: max-age=0";

    @Headers({CACHE, AGENT})
    @GET("apk_config2/get_config")
    Call<CallbackSettings> getSettings(
            @Query("package_name") String package_name,
            @Query("api_key") String api_key
    );

    @Headers({CACHE, AGENT})
    @GET("new/api/get_conf")
    Call<CallbackLoginCbt> getConf(
            @Query("package_name") String package_name
    );

    @Headers({CACHE, AGENT})
    @GET("api/get_userv2")
    Call<CallbackLoginCbt> getuser(
            @Query("id") String id
    );

    @Headers({CACHE, AGENT})
    @GET("api/get_url")
    Call<CallbackUrl> getUrl(
            @Query("api_key") String api_key,
            @Query("id") String id
    );

    @Headers({CACHE, AGENT})
    @GET("apk_config2/get_blok")
    Call<CallbackBlok> get_blok();

    @POST("apk_config2/post_report")
    @FormUrlEncoded
    Call<Value> PostReport(
            @Field("device") String device,
            @Field("manufacturer") String manufacturer,
            @Field("model") String model,
            @Field("versi_android") String versi_android,
            @Field("package_name") String package_name,
            @Field("versi_apk") String versi_apk,
            @Field("report") String report
    );

    @POST("api/login_cbt")
    @FormUrlEncoded
    Call<CallbackLoginCbt> Login(
            @Field("username") String username
    );
}
