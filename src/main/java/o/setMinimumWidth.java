/*
 * Gson model with a single exposed data field, read through valueOf.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class setMinimumWidth {
    @SerializedName(value = "data")
    @Expose
    private setPreventCornerOverlap data;

    public final setPreventCornerOverlap valueOf() {
        return this.data;
    }
}
