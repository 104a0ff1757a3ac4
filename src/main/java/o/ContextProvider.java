package o;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

/**
 * Implementation of {@link Factory} backed by a {@link ContextSource}.
 */
public final class ContextProvider implements Factory {
  private final ContextSource summary;

  public ContextProvider(ContextSource summary) {
    this.summary = summary;
  }

  /**
   * Reads the source afresh on every call and passes the context to Preconditions.checkNotNull before
   * returning; get() does the same.
   */
  public final Context getContext() {
    Context context = this.summary.currentContext();
    Preconditions.checkNotNull(context);
    return context;
  }

  @Override
  public final Object get() {
    Context context = this.summary.currentContext();
    Preconditions.checkNotNull(context);
    return context;
  }
}
