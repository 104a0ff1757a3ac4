/*
 * Declares callbacks for an error, a subscription and a successful result.
 */
package o;

public interface perform {
    void onError(Throwable e);

    void onSubscribe(getTextSelectionStart subscription);

    void onSuccess(Object object);
}
