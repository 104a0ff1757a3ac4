/*
 * Retrofit endpoint that posts an analytics event batch as the request body and expects no
 * response body.
 */
package com.alralin.analytics;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import o.AnalyticsEventBatch;

public interface AnalyticsApi {
    @POST(value = "/contentListener")
    Call<Void> trackEvent(@Body AnalyticsEventBatch setcontainer);
}
