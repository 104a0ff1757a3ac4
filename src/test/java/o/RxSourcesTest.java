package o;

import java.io.IOException;
import org.junit.Test;

public class RxSourcesTest {

    @Test
    public void callableSourceEmitsTheValueAndErrorsOnNullOrFailure() {
        new CallableSource(() -> 5).test().assertResult(5);
        new CallableSource(() -> null).test().assertError(NullPointerException.class);
        new CallableSource(() -> { throw new IOException("down"); }).test().assertError(IOException.class);
    }

    @Test
    public void errorAndEmptySourcesEndAtOnce() {
        new ErrorObservable(() -> new IOException("down")).test().assertNoValues().assertError(IOException.class);
        EmptyObservable.INSTANCE.test().assertResult();
    }
}
