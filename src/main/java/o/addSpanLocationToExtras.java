/*
 * Abstract generic base that adds a dispose step and a subscribe entry taking a
 * setAppearanceLightStatusBars subscriber.
 */
package o;

public abstract class addSpanLocationToExtras<T> extends mandatorySystemGestures<T> {
    public abstract void dispose();

    public abstract void subscribe(setAppearanceLightStatusBars<? super statusBars> subscriber);
}
