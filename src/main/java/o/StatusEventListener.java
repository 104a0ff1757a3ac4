/*
 * Listener that receives one Apollo call status event per onEvent call.
 */
package o;

import com.apollographql.apollo.ApolloCall.StatusEvent;

public interface StatusEventListener {
    void onEvent(StatusEvent event);
}
