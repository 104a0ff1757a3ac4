/*
 * Immutable value holding a login's outcome: the access token, an optional authentication token,
 * and the sets of newly granted and newly denied permissions. Equality covers all four fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;

import java.util.Set;

public final class LoginResult {
    private final AccessToken accessToken;
    /**
     * The only nullable field: the constructor does not check it, and hashCode counts it as 0 when
     * it is null.
     */
    private final AuthenticationToken authenticationToken;
    private final Set<String> recentlyDeniedPermissions;
    private final Set<String> recentlyGrantedPermissions;

    public LoginResult(AccessToken accessToken, AuthenticationToken authenticationToken, Set<String> recentlyGrantedPermissions, Set<String> recentlyDeniedPermissions) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(recentlyGrantedPermissions, "recentlyGrantedPermissions");
        Intrinsics.checkNotNullParameter(recentlyDeniedPermissions, "recentlyDeniedPermissions");
        this.accessToken = accessToken;
        // The sets are stored as given rather than copied, so later changes the caller makes to
        // them alter this result and its hash.
        this.authenticationToken = authenticationToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
        this.recentlyDeniedPermissions = recentlyDeniedPermissions;
    }

    public final AccessToken getAccessToken() {
        return this.accessToken;
    }

    public final Set<String> getRecentlyGrantedPermissions() {
        return this.recentlyGrantedPermissions;
    }

    public final Set<String> getRecentlyDeniedPermissions() {
        return this.recentlyDeniedPermissions;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResult)) {
            return false;
        }
        LoginResult other = (LoginResult) obj;
        return Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.authenticationToken, other.authenticationToken) && Intrinsics.areEqual(this.recentlyGrantedPermissions, other.recentlyGrantedPermissions) && Intrinsics.areEqual(this.recentlyDeniedPermissions, other.recentlyDeniedPermissions);
    }

    public int hashCode() {
        // This is the 31-multiplier fold in field order. With field hashes a, b, g, d the result
        // is ((a*31 + b)*31 + g)*31 + d, so a=1, b=0, g=2, d=3 gives 29856.
        int hashCode = ((this.accessToken.hashCode() * 31) + (this.authenticationToken == null ? 0 : this.authenticationToken.hashCode())) * 31;
        return ((hashCode + this.recentlyGrantedPermissions.hashCode()) * 31) + this.recentlyDeniedPermissions.hashCode();
    }

    public String toString() {
        return "LoginResult(accessToken=" + this.accessToken + ", authenticationToken=" + this.authenticationToken + ", recentlyGrantedPermissions=" + this.recentlyGrantedPermissions + ", recentlyDeniedPermissions=" + this.recentlyDeniedPermissions + ')';
    }
}
