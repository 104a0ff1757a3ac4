package o;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.disposables.EmptyDisposable;

public class GnssStatusCompat extends Flowable {
    private final ChannelHolder channelHolder;
    private final Scheduler scheduler;

    public GnssStatusCompat(ChannelHolder channelHolder, Scheduler scheduler) {
        this.channelHolder = channelHolder;
        this.scheduler = scheduler;
    }

    @Override // o.FlowableBase
    protected void subscribeActual(Subscriber subscriber) {
        // With no channel info, or no "disconnect" handler in its pipeline, the subscriber gets an
        // error and no subscription.
        PathUtils$Api26Impl info = this.channelHolder.getInfo();
        if (info == null) {
            EmptyDisposable.error(MissingNode.create(), subscriber);
            return;
        }
        PipelineHandler pipelineHandler = (PipelineHandler) info.channel().pipeline().get("disconnect");
        if (pipelineHandler == null) {
            EmptyDisposable.error(MissingNode.create(), subscriber);
            return;
        }
        CancelOnSubscribe cancelOnSubscribe = new CancelOnSubscribe(subscriber);
        // onSubscribe runs before the handler starts so the subscriber can cancel the work.
        subscriber.onSubscribe(cancelOnSubscribe);
        pipelineHandler.handle(this.scheduler, cancelOnSubscribe);
    }
}
