package o;

/** The host's data provider of the engagement SDK, as InsightsManager keeps it. */
public interface DataProvider {
}
