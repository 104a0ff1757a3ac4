/*
 * Stateless class whose private constructor leaves INSTANCE, created at class load, as its only
 * instance.
 */
package o;

public final class ContentLoadingProgressBar$$ExternalSyntheticLambda3 {
    public static final ContentLoadingProgressBar$$ExternalSyntheticLambda3 INSTANCE = new ContentLoadingProgressBar$$ExternalSyntheticLambda3();

    private ContentLoadingProgressBar$$ExternalSyntheticLambda3() {
    }
}
