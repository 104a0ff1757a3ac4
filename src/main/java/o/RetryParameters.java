/*
 * Validates and holds a retry interval and limit, read through package-private getters.
 */
package o;

import com.alneren.video.quickmarkview.BadParameterException;

class RetryParameters {
    private final int interval;
    private final int limit;

    RetryParameters(int interval, int limit) throws BadParameterException {
        // Bounds are an interval of at least 100 and a limit of at most 300, so (100, 300) passes
        // and (99, 5) throws.
        if (interval < 100 || limit > 300) {
            throw new BadParameterException("invalid retry parameter");
        }
        this.interval = interval;
        this.limit = limit;
    }

    int getInterval() {
        return this.interval;
    }

    int getLimit() {
        return this.limit;
    }
}
