/*
 * Listener that keeps a name and a shared AtomicBoolean, and on each invoke passes both to a
 * static method of ResultReporter; the value it receives is ignored.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultWriter implements ResultListener {
    public final String name;
    public final AtomicBoolean flag;

    public ResultWriter(String str, AtomicBoolean atomicBoolean) {
        super();
        this.name = str;
        this.flag = atomicBoolean;
    }

    @Override
    public final void invoke(Object value) {
        ResultReporter.access$6300(this.name, this.flag);
    }
}
