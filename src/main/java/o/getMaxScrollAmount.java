/*
 * A generic interface that extends three others and adds two $values overloads plus two
 * String-returning methods.
 */
package o;

import java.util.Collection;

public abstract interface getMaxScrollAmount<T>
  extends fullScroll, fling, getTopFadingEdgeStrength
{
  public abstract Collection<getScrollRange<?>> $values();
  
  public abstract boolean $values(Object value);
  
  public abstract String InstrumentAction();
  
  public abstract String ag$a();
}
