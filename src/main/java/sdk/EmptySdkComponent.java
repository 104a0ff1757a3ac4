/*
 * An SdkComponent implementation that declares nothing of its own.
 */
package sdk;

public final class EmptySdkComponent implements SdkComponent {
}
