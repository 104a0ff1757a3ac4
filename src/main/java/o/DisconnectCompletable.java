/*
 * Completable that sends an MQTT disconnect over the client's current channel. On subscription it
 * looks up the connection config and the pipeline handler named "disconnect". If either is
 * missing, the observer gets a not-connected error at once. Otherwise a CompletableFlow wraps the
 * observer, and the handler performs the disconnect and reports the outcome through that flow.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.internal.mqtt.MqttClientConnectionConfig;
import com.hivemq.client.internal.mqtt.exceptions.MqttClientStateExceptions;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectHandler;
import com.hivemq.client.internal.mqtt.message.disconnect.MqttDisconnect;
import com.hivemq.client.internal.rx.CompletableFlow;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public class DisconnectCompletable extends Completable {
    private final MqttClientConfig channelHolder;
    private final MqttDisconnect scheduler;

    public DisconnectCompletable(MqttClientConfig channelHolder, MqttDisconnect scheduler) {
        this.channelHolder = channelHolder;
        this.scheduler = scheduler;
    }

    @Override // o.FlowableBase
    protected void subscribeActual(CompletableObserver subscriber) {
        // A null raw connection config leaves no channel to look up, so the observer gets the
        // not-connected error.
        MqttClientConnectionConfig info = this.channelHolder.getRawConnectionConfig();
        if (info == null) {
            EmptyDisposable.error(MqttClientStateExceptions.notConnected(), subscriber);
            return;
        }
        MqttDisconnectHandler pipelineHandler = (MqttDisconnectHandler) info.getChannel().pipeline().get("disconnect");
        if (pipelineHandler == null) {
            EmptyDisposable.error(MqttClientStateExceptions.notConnected(), subscriber);
            return;
        }
        CompletableFlow cancelOnSubscribe = new CompletableFlow(subscriber);
        // The observer must get onSubscribe before disconnect can signal completion or an error
        // through the flow, as the Completable protocol requires.
        subscriber.onSubscribe(cancelOnSubscribe);
        pipelineHandler.disconnect(this.scheduler, cancelOnSubscribe);
    }
}
