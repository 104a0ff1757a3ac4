package sdk;

/** A component of the SDK, marked as such. */
public interface SdkComponent {
}
