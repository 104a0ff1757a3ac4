/*
 * An error reporter created through a registry. init must run before any logError call that
 * reaches the event path, because adapter is set only in init and is otherwise null.
 */
package o;

import jmjou.jmjou_2;

import rmqfk.qwsnv_2;

public final class RuntimeErrorReporter implements app.FactoryInitializable {
    public ViewStubBindingAdapter adapter;

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }

    @Override
    public final void init(jmjou_2 registry, jmjou_2.chmha options) {
        this.adapter = registry.invoke(ViewStubBindingAdapter.class);
    }

    // Logs the error; when the check passes, also sends it as a RUNTIME_ERROR event and throws.
    public final void logError(String tag, String errorMessage) {
        SdkLog.error(tag, errorMessage);
        if (DebugMode.isActive(1, 2)) {
            String format = String.format("tag = {%s}, errorMessage = {%s}",
                    tag, errorMessage);
            // For example, tag Net and message timeout give the errorMessage value tag = {Net},
            // errorMessage = {timeout}.
            qwsnv_2 event = adapter.createEvent("RUNTIME_ERROR").invoke("errorMessage", format);
            adapter.send(event);
            // The event is sent before the throw, so it goes out even though the caller then
            // receives a RuntimeException.
            throw new RuntimeException(errorMessage);
        }
    }


}
