package o;

/**
 * A verification flow's state, as VerifyPresenterCallback hears each change; its callers read no member of it.
 */
public interface VerificationState {
}
