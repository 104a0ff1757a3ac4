/*
 * Callback contract that receives a single string value through onValue.
 */
package o;

public interface ValueCallback {
   void onValue(String value);
}
