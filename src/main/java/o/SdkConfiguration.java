package o;

/** The engagement SDK's configuration holder, as InsightsManager keeps it. */
public class SdkConfiguration {
}
