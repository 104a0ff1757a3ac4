/*
 * The Retrofit service interface for game lists, cache and client configuration, app init,
 * experiments, token refresh and server time. An implementation is generated by Retrofit, and each
 * returned Call sends its request only when it is executed or enqueued.
 */
package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import common.ExperimentsResponse;
import o.ExperimentsWrapper;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Body;

import okhttp3.ResponseBody;

/**
 * Endpoint declarations; each call returns a Retrofit Call for the typed response body.
 */
public interface HttpInterface {
    @GET("/games")
    Call<List<GameConfig>> games(@Query("country") final int country);
    
    @GET("/apicacheconfiguration")
    Call<APICategoryResponse> getAPICacheConfiguration();
    
    @GET("/configData")
    Call<ClientConfigResponse> getClientConfigData(@QueryMap final Map<String, Object> params);
    
    /**
     * Without a leading slash, this path resolves relative to the base URL's path instead of the
     * host root.
     */
    @POST("user/experiments")
    Call<ExperimentsResponse> getDRSExperiments(@Body final ExperimentsWrapper request);
    
    @GET("/init/v3")
    Call<AppInit> init();
    
    @POST("/refreshToken")
    Call<ResponseBody> updateToken(@Body final TokenRequest tokenRequest);
    
    @GET("/timestamp")
    Call<ServerTimeResponse> serverTime();
}
