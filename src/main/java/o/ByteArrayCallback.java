/*
 * Callback interface with one method that receives a byte array.
 */
package o;

public interface ByteArrayCallback {
    void onBytes(byte[] bytes);
}
