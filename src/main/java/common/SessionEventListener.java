/*
 * Callback contract for resets, a flag, coded events and session notices.
 */
package common;

public interface SessionEventListener {
   void reset();

   void setFlag(Boolean flag);

   void onEvent(int code, String name, String value);

   void onSession(String first, String second);
}
