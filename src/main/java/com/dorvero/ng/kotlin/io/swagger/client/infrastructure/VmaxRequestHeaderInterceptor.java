/*
 * Adds identifying headers to every request before it continues down the OkHttp chain: a
 * User-Agent, X-Requested-With carrying the app package name, and a Referer taken from
 * ADSPOT_QUERY_URL.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import android.content.Context;

import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.utilities.Constant;
import com.dorvero.ng.utilities.Utility;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class VmaxRequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        String _userAgent = Utility.getUserAgent();
        // An empty user agent adds no header; addHeader appends, so a User-Agent already on the
        // request stays alongside the new one.
        if (_userAgent.length() > 0) {
            newBuilder.addHeader("User-Agent", _userAgent);
        }
        Context context = VmaxManager.Companion.getInstance().getApplicationContext();
        // A null application context throws here, outside the try, so the request is not sent.
        Intrinsics.checkNotNull(context);
        newBuilder.addHeader("X-Requested-With", Utility.INSTANCE.getPackageName(context));
        // Any failure while building the Referer, such as a null account key, is swallowed, and
        // the request proceeds without that header.
        try {
            String adspotQueryUrl = Constant.VmaxUrlConstant.Companion.getADSPOT_QUERY_URL();
            VmaxManager instance = VmaxManager.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            String accountKey = instance.getAccountKey();
            Intrinsics.checkNotNull(accountKey);
            // The Referer is sdk. followed by the domain of the query URL with the account key
            // filled in; if getDomainName returned example.com, the header would be
            // sdk.example.com.
            String domainName = Utility.getDomainName(StringsKt.replace(adspotQueryUrl, "{account-key}", accountKey.toString(), true));
            StringBuilder referer = new StringBuilder();
            referer.append("sdk.");
            referer.append(domainName);
            newBuilder.addHeader("Referer", referer.toString());
        } catch (Exception e) {
        }
        return chain.proceed(newBuilder.build());
    }
}
