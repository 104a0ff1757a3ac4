/*
 * Stateless class whose private constructor leaves INSTANCE, created at class load, as its only
 * instance.
 */
package o;

public final class ContentLoadingProgressBar$$ExternalSyntheticLambda1 {
    public static final ContentLoadingProgressBar$$ExternalSyntheticLambda1 INSTANCE = new ContentLoadingProgressBar$$ExternalSyntheticLambda1();

    private ContentLoadingProgressBar$$ExternalSyntheticLambda1() {
    }
}
