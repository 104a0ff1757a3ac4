/*
 * Stateless marker type; the private constructor leaves INSTANCE as its only instance.
 */
package app;

public final class EmptyObject {
   public static final EmptyObject INSTANCE = new EmptyObject();

   private EmptyObject() {
   }
}
