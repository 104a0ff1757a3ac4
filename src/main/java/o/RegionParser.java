/*
 * Maps a region code to the matching Region constant of the Amazon authorization API, accepting
 * only AUTO, NA, EU or FE.
 */
package o;

import com.amazon.identity.auth.device.api.authorization.Region;

public final class RegionParser
{
	public static Region parseRegion(final String regionString) {
		// Null and empty input are rejected before any comparison; the checks below use exact
		// equals, so lowercase or padded text such as "na" reaches the final throw.
		if (regionString == null || regionString.length() == 0) {
			throw new IllegalArgumentException("regionString cannot be null or empty");
		}

		// Global
		if ("AUTO".equals(regionString)) {
			return Region.AUTO;

		// North America (NA)
		} else if ("NA".equals(regionString)) {
			return Region.NA;

		// Europe (EU)
		} else if ("EU".equals(regionString)) {
			return Region.EU;

		// Far East (FE)
		} else if ("FE".equals(regionString)) {
			return Region.FE;

		// Throw an exception
		} else {
			throw new IllegalArgumentException("Undefined region for string: " + regionString);
		}
	}
}
