/*
 * Immutable value that holds one image source string. Its equality, hash code and text form all
 * depend on that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class ActionBarDrawerToggle$FrameworkActionBarDelegate {
    private final String imgSrc;

    public ActionBarDrawerToggle$FrameworkActionBarDelegate(String str) {
        // Null is rejected at construction, so hashCode can call imgSrc.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(str, "imgSrc");
        this.imgSrc = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionBarDrawerToggle$FrameworkActionBarDelegate)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.imgSrc, (Object) ((ActionBarDrawerToggle$FrameworkActionBarDelegate) obj).imgSrc);
    }

    @Override
    public String toString() {
        return "Badge(imgSrc=" + this.imgSrc + ")";
    }

    @Override
    public int hashCode() {
        return this.imgSrc.hashCode();
    }
}
