/*
 * Tests OffersQuery in both directions. Its variables include an enum, an enum list and the nested
 * BannerUtmParams object. Its parse reads a banner whose metaData is resolved by __typename. An
 * enum value the server sends but the build lacks becomes UNKNOWN__, and only the fragment
 * matching the typename is populated.
 */
package com.app.dream11.core.service.graphql.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import java.util.Collections;
import okio.Buffer;
import org.junit.Test;

/** The banner queries: the link's UTM values sent with them, and banners parsed by their metadata's type. */
public class OffersQueryTest {

    @Test
    public void utmParamsAreSentWithOnlyTheValuesTheLinkHad() throws Exception {
        // Only the first, fourth and fifth inputs are defined, so only those keys appear. Zero is
        // written as 0 and a defined null as null.
        BannerUtmParams utm = new BannerUtmParams(Input.fromNullable("spring"), Input.absent(), Input.absent(),
                Input.fromNullable(0), Input.fromNullable(null), Input.absent());
        // Enum inputs are written as their raw string values, and the list is written as a JSON
        // array.
        OffersQuery query = new OffersQuery("cricket", Input.fromNullable(Size.BIG),
                Input.fromNullable(Collections.singletonList(FeedBannerType.CHAT_BANNER)), Input.fromNullable(utm));
        assertEquals("{\"slug\":\"cricket\",\"bannerSize\":\"BIG\",\"types\":[\"CHAT_BANNER\"],"
                + "\"utmParams\":{\"utmCampaign\":\"spring\",\"utmRef\":0,\"utmSource\":null}}",
                query.variables().marshal());
        // The composed body names the operation as Offers.
        assertTrue(query.composeRequestBody().utf8().contains("\"operationName\":\"Offers\""));
    }

    @Test
    public void bannerMetadataIsReadAsTheFragmentOfItsType() throws Exception {
        // The banner's type NEW_KIND is outside FeedBannerType, and its metaData's __typename is
        // BannerSideNav. That typename decides which fragment is read.
        OffersQuery.Site site = new OffersQuery("cricket", Input.absent(), Input.absent(), Input.absent())
                .parse(new Buffer().writeUtf8("{\"data\":{\"site\":{\"__typename\":\"Site\",\"slug\":\"cricket\","
                        + "\"banners\":[{\"__typename\":\"Banner\",\"type\":\"CHAT_BANNER\",\"data\":[{\"__typename\":\"BannerData\","
                        + "\"id\":5,\"artwork\":[],\"redirectUrl\":null,\"title\":\"Hi\",\"size\":\"BIG\",\"type\":\"NEW_KIND\","
                        + "\"isExternal\":false,\"redirectionType\":\"UNKNOWN__\",\"metaData\":{\"__typename\":\"BannerSideNav\","
                        + "\"header\":\"Top\",\"subHeader\":null},\"companyName\":null}]}]}}}"))
                .getData().getSite();
        OffersQuery.Data1 banner = site.getBanners().get(0).getData().get(0);
        assertEquals(5, banner.getId());
        // NEW_KIND has no enum constant, so it maps to UNKNOWN__ instead of failing the parse.
        assertEquals(FeedBannerType.UNKNOWN__, banner.getType());
        assertEquals("Top", banner.getMetaData().getAsBannerSideNav().getHeader());
        // The fragment for another type stays null because the typename did not match it.
        assertNull(banner.getMetaData().getAsBannerDSAdsHome());
    }
}
