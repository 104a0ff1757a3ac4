/*
 * Base for a chained builder whose only option is a transition factory. transition stores a
 * non-null factory and returns the builder cast to CHILD, so calls chain on the subclass type.
 * copy and clone both make a field-by-field copy.
 */
package o;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public abstract class BaseRequestBuilder<CHILD extends BaseRequestBuilder<CHILD, TranscodeType>, TranscodeType>
  implements Cloneable {
  /**
   * Starts as NoTransition's factory, so a builder that never calls transition still holds a
   * non-null factory.
   */
  private TransitionFactory<? super TranscodeType> transitionFactory =
    NoTransition.getFactory();

  @Override public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  /**
   * Sets the transition factory and returns this builder.
   */
  public final CHILD transition(
    TransitionFactory<? super TranscodeType> transition) {
    transitionFactory = Preconditions.checkNotNull(transition);

    return self();
  }

  /**
   * Returns a shallow copy of this builder with the same options.
   */
  public final CHILD copy() {
    try {
      // Object.clone copies fields only, so the copy shares the same factory instance as this
      // builder.
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  final TransitionFactory<? super TranscodeType> getTransitionFactory() {
    return transitionFactory;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof BaseRequestBuilder<?, ?>) {
      BaseRequestBuilder<?, ?> other = (BaseRequestBuilder<?, ?>) o;
      // Builders of any subclass are equal when their factories are equal; hashCode also uses only
      // the factory, keeping the two consistent.
      return Util.bothNullOrEqual(transitionFactory, other.transitionFactory);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transitionFactory != null ? transitionFactory.hashCode() : 0;
  }

  private CHILD self() {
    return (CHILD) this;
  }
}
