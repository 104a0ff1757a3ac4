/*
 * Stateless class whose private constructor leaves INSTANCE, created at class load, as its only
 * instance.
 */
package o;

public final class ContentLoadingProgressBar$$ExternalSyntheticLambda2 {
    public static final ContentLoadingProgressBar$$ExternalSyntheticLambda2 INSTANCE = new ContentLoadingProgressBar$$ExternalSyntheticLambda2();

    private ContentLoadingProgressBar$$ExternalSyntheticLambda2() {
    }
}
