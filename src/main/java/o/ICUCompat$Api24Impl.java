package o;

public final class ICUCompat$Api24Impl<V> extends isDigitsOnly.TrustedFuture<V> {
    public static <V> ICUCompat$Api24Impl<V> create() {
        return new ICUCompat$Api24Impl<>();
    }

    /**
     * Private, so instances come only from create(); set and setException are opened as public.
     */
    private ICUCompat$Api24Impl() {
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
