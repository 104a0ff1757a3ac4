/*
 * Holds the error object that Gson reads from a response's "error" JSON field, and gives it value
 * equality, hashing and a readable string form.
 */
package o;
import com.app.dream11.model.ErrorModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ServerApiError {
    @SerializedName("error")
    @Expose
    private ErrorModel.Error error;

    public final ErrorModel.Error getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object r3) {
        if (this != r3) {
            if (!(r3 instanceof ServerApiError)) {
                return false;
            }
            // areEqual is null-safe, so two instances whose errors are both null compare equal.
            if (!Intrinsics.areEqual(this.error, ((ServerApiError) r3).error)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is taken directly from error's own hash, or 0 when error is absent.
        ErrorModel.Error error = this.error;
        return error == null ? 0 : error.hashCode();
    }

    @Override
    public String toString() {
        return "ServerAPIError(error=" + this.error + ')';
    }
}
