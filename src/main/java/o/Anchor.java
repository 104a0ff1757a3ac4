/*
 * A closed set of two singleton values, End and Start. Each prints as its Kotlin simple class
 * name, and hashes from that name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public abstract class Anchor {
  private Anchor() {
  }
  
  @Override
  public String toString() {
    // getSimpleName is nullable in Kotlin terms, so checkNotNull fails fast if it ever returns
    // null.
    String str = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
    Intrinsics.checkNotNull((Object)str);
    return str;
  }
  
  @Override
  public int hashCode() {
    // equals is not overridden, so equality is by identity, which matches because each subclass
    // has exactly one instance.
    return toString().hashCode();
  }
  
  // Lets the nested subclasses reach the private constructor.
  public Anchor(byte marker) {
    this();
  }
  
  public static final class End extends Anchor {
    public static final End INSTANCE = new End();
    
    private End() {
      super((byte)0);
    }
  }
  
  public static final class Start extends Anchor {
    public static final Start INSTANCE = new Start();
    
    private Start() {
      super((byte)0);
    }
  }
}
