/*
 * Records in succeeded whether the latest callback was onSuccess or onFailure, and reports itself
 * sharable only while holder is null.
 */
package o;

public abstract class AbstractSharedDrawable extends SharedDrawableBase {
  protected boolean succeeded;

  public void onSuccess(ResultSource resultSource, ResultValue resultValue) {
    this.succeeded = true;
  }

  public void onFailure(Throwable throwable) {
    this.succeeded = false;
  }

  @Override
  public boolean isSharable() {
    return holder == null;
  }

  @Override
  protected void handleResult(CallbackTarget callbackTarget, CallbackData callbackData) {
  }
}
