package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * An IInterface, so calls may cross a Binder boundary and throw RemoteException. Both methods
 * report results through the callback, not a return value.
 */
public interface ContentChannel extends IInterface {

    /**
     * Sends a message on the given channel.
     *
     * @param channel the name of the channel.
     * @param data the data for this message.
     * @param callback the callback for the result.
     */
    void send(String channel, Bundle data, ResultCallback callback) throws RemoteException;

    /**
     * Sends a request on the given channel.
     *
     * @param channel the name of the channel.
     * @param data the data for the request.
     * @param callback the callback for the result.
     */
    void request(String channel, Bundle data, ResultCallback callback) throws RemoteException;

}
