package o;

/**
 * Watches the transfers whose bandwidth a BandwidthMeter estimates.
 */
public interface TransferMonitor {
}
