package o;

import java.util.HashSet;

/**
 * How a failed request is retried: how many attempts, the delay between them, and the response
 * codes that are not retried.
 */
public interface RetrialSettings {
    DelaySettings getDelay();

    HashSet<Integer> getOmittedRetrialCodes();

    int getAttempts();
}
