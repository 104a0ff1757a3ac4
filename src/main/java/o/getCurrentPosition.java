/*
 * Static methods that return a null okhttp Interceptor and false respectively. Neither has any
 * other effect.
 */
package o;

import okhttp3.Interceptor;

public class getCurrentPosition {

    public static Interceptor invoke() {
        return null;
    }

    public static boolean valueOf() {
        return false;
    }
}
