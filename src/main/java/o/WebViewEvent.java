/*
 * JSON event holding eventType and redirectUrl, read from keys of the same names. There are no
 * setters, so the fields are filled by Gson reflection. Equality and hashing both use the two
 * fields and treat null as a value.
 */
package o;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewEvent {
    @SerializedName("eventType") private String eventType;
    @SerializedName("redirectUrl") private String redirectUrl;

    @Override
    public boolean equals(Object other) {
        if(this == (other)) {
            return true;
        }

        if(!(other instanceof o.WebViewEvent)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.eventType, ((o.WebViewEvent)other).eventType)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.redirectUrl, ((o.WebViewEvent)other).redirectUrl)) {
            return false;
        }

        return true;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the eventType hash plus the redirectUrl hash, with null counting as 0,
        // so two all-null events both hash to 0.
        return (this.eventType == null ? 0 : this.eventType.hashCode()) * 0x1F + (this.redirectUrl == null ? 0 : this.redirectUrl.hashCode());
    }

    @Override
    public String toString() {
        return "WebViewEvent(eventType=" + this.eventType + ", redirectUrl=" + this.redirectUrl + ")";
    }
}
