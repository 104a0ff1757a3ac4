/*
 * Records a feed-banner click as an immutable analytics event holding eight typed property
 * objects. getProperties flattens them into a new string-keyed map by calling getValue on each,
 * and adds a fixed event name. equals, hashCode and toString cover all eight fields, so two events
 * built from equal properties compare as equal. Only the source property may be null; the
 * constructor rejects null for every other argument.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class FeedBannerClicked implements AnalyticsEvent
{

    /**
     * Each argument except sourceProperty goes through a Kotlin null check that throws, naming the
     * parameter, before any field is set; sourceProperty is stored unchecked, so null is accepted
     * there.
     */
    public FeedBannerClicked(BannerIdProperty bannerIdProperty, IdProperty idProperty, ImageUrlProperty imageUrlProperty, RedirectUrlProperty redirectUrlProperty, RegistrationSourceProperty registrationSourceProperty, SlotPositionProperty slotPositionProperty, SourceProperty sourceProperty, 
            UtmRedirectionProperty utmRedirectionProperty)
    {
        Intrinsics.checkNotNullParameter(bannerIdProperty, "_bannerId");
        Intrinsics.checkNotNullParameter(idProperty, "_id");
        Intrinsics.checkNotNullParameter(imageUrlProperty, "_imageUrl");
        Intrinsics.checkNotNullParameter(redirectUrlProperty, "_redirectUrl");
        Intrinsics.checkNotNullParameter(registrationSourceProperty, "_registrationSource");
        Intrinsics.checkNotNullParameter(slotPositionProperty, "_slotPosition");
        Intrinsics.checkNotNullParameter(utmRedirectionProperty, "_utm_redirection");
        bannerId = bannerIdProperty;
        id = idProperty;
        imageUrl = imageUrlProperty;
        redirectUrl = redirectUrlProperty;
        registrationSource = registrationSourceProperty;
        slotPosition = slotPositionProperty;
        source = sourceProperty;
        utmRedirection = utmRedirectionProperty;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // instanceof is false for a null argument, so equals(null) returns false without a
        // separate check.
        if(!(obj instanceof FeedBannerClicked))
            return false;
        obj = (FeedBannerClicked)obj;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // also handles the nullable source field without throwing.
        if(!Intrinsics.areEqual(bannerId, ((FeedBannerClicked) (obj)).bannerId))
            return false;
        if(!Intrinsics.areEqual(id, ((FeedBannerClicked) (obj)).id))
            return false;
        if(!Intrinsics.areEqual(imageUrl, ((FeedBannerClicked) (obj)).imageUrl))
            return false;
        if(!Intrinsics.areEqual(redirectUrl, ((FeedBannerClicked) (obj)).redirectUrl))
            return false;
        if(!Intrinsics.areEqual(registrationSource, ((FeedBannerClicked) (obj)).registrationSource))
            return false;
        if(!Intrinsics.areEqual(slotPosition, ((FeedBannerClicked) (obj)).slotPosition))
            return false;
        if(!Intrinsics.areEqual(source, ((FeedBannerClicked) (obj)).source))
            return false;
        if(!Intrinsics.areEqual(utmRedirection, ((FeedBannerClicked) (obj)).utmRedirection))
            return false;
        return true;
    }

    public int hashCode()
    {
        // The seven non-null fields are hashed directly; only source needs a guard.
        int k = bannerId.hashCode();
        int l = id.hashCode();
        int i1 = imageUrl.hashCode();
        int j1 = redirectUrl.hashCode();
        int k1 = registrationSource.hashCode();
        int l1 = slotPosition.hashCode();
        int i;
        // A null source contributes 0, which agrees with equals treating two null sources as
        // equal.
        if(source == null)
            i = 0;
        else
            i = source.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, in field
        // order. For example, with just two values 2 and 3 the result would be 2*31+3 = 65.
        // Overflow wraps silently.
        return ((((((k * 31 + l) * 31 + i1) * 31 + j1) * 31 + k1) * 31 + l1) * 31 + i) * 31 + utmRedirection.hashCode();
    }

    @Override
    public Map<String, Object> getProperties()
    {
        // A new map is built on every call, so a caller that changes it does not alter the event.
        Map<String, Object> map = (new HashMap<>());
        // The event name shares the map with the property values rather than being passed
        // separately.
        map.put("eventName", "FeedBannerClicked");
        map.put("bannerId", bannerId.getValue());
        map.put("id", id.getValue());
        map.put("imageUrl", imageUrl.getValue());
        map.put("redirectUrl", redirectUrl.getValue());
        map.put("registrationSource", registrationSource.getValue());
        map.put("slotPosition", slotPosition.getValue());
        // When source is null, the "source" key is left out entirely rather than mapped to null.
        if(source != null)
            map.put("source", source.getValue());
        // This key uses an underscore, unlike the camel-case keys above.
        map.put("utm_redirection", utmRedirection.getValue());
        return map;
    }

    public String toString()
    {
        // Labels carry leading underscores, matching the parameter names used in the null checks,
        // and a null source prints as "null".
        return (new StringBuilder()).append("FeedBannerClicked(_bannerId=").append(bannerId).append(", _id=").append(id).append(", _imageUrl=").append(imageUrl).append(", _redirectUrl=").append(redirectUrl).append(", _registrationSource=").append(registrationSource).append(", _slotPosition=").append(slotPosition).append(", _source=").append(source).append(", _utm_redirection=").append(utmRedirection).append(')').toString();
    }

    private final BannerIdProperty bannerId;
    private final IdProperty id;
    private final ImageUrlProperty imageUrl;
    private final RedirectUrlProperty redirectUrl;
    private final RegistrationSourceProperty registrationSource;
    private final SlotPositionProperty slotPosition;
    /**
     * The only field that may hold null; hashCode and getProperties both guard it.
     */
    private final SourceProperty source;
    private final UtmRedirectionProperty utmRedirection;
}
