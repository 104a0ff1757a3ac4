/*
 * Passes the given function on to minorAxisDistance and answers true from all four boolean hooks
 * it overrides, so each of those checks is fixed at true for this subclass.
 */
package o;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RendezvousChannel<E> extends minorAxisDistance<E> {
    public RendezvousChannel(Function1<? super E, Unit> resource) {
        super(resource);
    }

    @Override // o.minorAxisDistance
    protected final boolean $values() {
        return true;
    }

    @Override // o.minorAxisDistance
    protected final boolean CampaignStorageManager$storage$2() {
        return true;
    }

    @Override // o.minorAxisDistance
    protected final boolean mapFromClass() {
        return true;
    }

    @Override // o.minorAxisDistance
    protected final boolean mapFromOnnxTensorType() {
        return true;
    }
}
