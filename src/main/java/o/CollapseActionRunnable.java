/*
 * Holds an action provider wrapper and a collapsible action view wrapper; run passes only the
 * collapsible wrapper to the static method access$6400 on ActionProviderWrapper.
 */
package o;

public final class CollapseActionRunnable implements Runnable {
    public final ActionProviderWrapper actionProviderWrapper;
    public final CollapsibleActionViewWrapper collapsibleWrapper;

    public CollapseActionRunnable(ActionProviderWrapper actionProviderWrapper, CollapsibleActionViewWrapper collapsibleActionViewWrapper) {
        this.actionProviderWrapper = actionProviderWrapper;
        this.collapsibleWrapper = collapsibleActionViewWrapper;
    }

    @Override
    public final void run() {
        ActionProviderWrapper.access$6400(this.collapsibleWrapper);
    }
}
