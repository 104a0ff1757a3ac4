// Stand-in for the PhonePe intent SDK's config repository (not served by any registry): where a
// synced config would go; there is no PhonePe server to sync with here, so it holds none.
package data;

public class ConfigRepository {
}
