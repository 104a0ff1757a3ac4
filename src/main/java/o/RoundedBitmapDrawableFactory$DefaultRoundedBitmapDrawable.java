package o;

public abstract class RoundedBitmapDrawableFactory$DefaultRoundedBitmapDrawable extends isFromSource {
    /**
     * Non-null from handlerAdded until the first matching event clears it.
     */
    protected dispatchNestedFling ctx;

    @Override
    public void handlerAdded(dispatchNestedFling ctx) {
        this.ctx = ctx;
    }

    // Handles the first matching event once, then passes every event on
    @Override
    public void userEventTriggered(dispatchNestedFling context, Object event) {
        // Clearing ctx before handleEvent means later matching events only pass through, even if
        // handleEvent throws.
        if ((event instanceof getConstellationType) && this.ctx != null) {
            this.ctx = null;
            handleEvent(context, (getConstellationType) event);
        }
        context.fireUserEventTriggered(event);
    }

    protected abstract void handleEvent(dispatchNestedFling context, getConstellationType event);

    /**
     * The single ctx field ties an instance to one pipeline.
     */
    @Override
    public boolean isSharable() {
        return false;
    }
}
