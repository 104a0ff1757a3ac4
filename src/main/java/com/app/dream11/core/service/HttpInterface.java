package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import common.ApiCall;
import common.ExperimentsResponse;
import o.ExperimentsWrapper;
import common.GetRequest;
import common.PostRequest;
import common.QueryParameter;
import common.QueryParameters;
import common.RequestPayload;

import okhttp3.ResponseBody;

/**
 * Endpoint declarations; each call returns an ApiCall wrapper for the typed response body.
 */
public interface HttpInterface {
    @GetRequest(path = "/games")
    ApiCall<List<GameConfig>> games(@QueryParameter(name = "country") final int country);
    
    @GetRequest(path = "/apicacheconfiguration")
    ApiCall<APICategoryResponse> getAPICacheConfiguration();
    
    /**
     * Every entry in the map is sent as a query parameter.
     */
    @GetRequest(path = "/configData")
    ApiCall<ClientConfigResponse> getClientConfigData(@QueryParameters final Map<String, Object> params);
    
    /**
     * Unlike the others, this path and user/experiments have no leading slash, so they may resolve
     * against the base URL differently.
     */
    @PostRequest(path = "user/experiments")
    ApiCall<ExperimentsResponse> getDRSExperiments(@RequestPayload final ExperimentsWrapper request);
    
    @GetRequest(path = "/init/v3")
    ApiCall<AppInit> init();
    
    /**
     * Returns the raw body so the caller parses it.
     */
    @PostRequest(path = "/refreshToken")
    ApiCall<ResponseBody> updateToken(@RequestPayload final TokenRequest tokenRequest);
    
    @GetRequest(path = "/timestamp")
    ApiCall<ServerTimeResponse> serverTime();
}
