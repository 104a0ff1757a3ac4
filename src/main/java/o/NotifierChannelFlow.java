/*
 * Channel-backed flow operator that passes every upstream element through unchanged, while
 * kotlinx.coroutines applies the configured context, buffer capacity and overflow policy. When
 * fused with another context or buffer, the library calls create, which rebuilds the operator
 * around the same upstream flow.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public final class NotifierChannelFlow<T> extends ChannelFlowOperator<T, T> {
    public NotifierChannelFlow(Flow<? extends T> flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(flow, coroutineContext, i, bufferOverflow);
    }

    // Bits 2, 4 and 8 of the last argument select the defaults for context, capacity and overflow
    public NotifierChannelFlow(Flow flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int i2) {
        // Example: a mask of 6 uses EmptyCoroutineContext and capacity -3 but keeps the given
        // overflow policy.
        this(flow, (i2 & 2) != 0 ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : coroutineContext, (i2 & 4) != 0 ? -3 : i, (i2 & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
    }

    @Override
    protected ChannelFlow<T> create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return (ChannelFlow) new NotifierChannelFlow<>(this.flow, coroutineContext, i, bufferOverflow);
    }

    @Override
    protected Object flowCollect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // Collects the upstream flow directly into the downstream collector. A suspended marker is
        // passed back unchanged so the caller resumes later; any other result completes with Unit.
        Object collect = this.flow.collect(collector, continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
