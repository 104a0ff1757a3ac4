// Stand-in for the PhonePe intent SDK's config observer (not served by any registry): what a
// synced config would be reported to; there is no PhonePe server to sync with here.
package observer;

public class ConfigObserver {
}
