/*
 * Holds an instrument, an action, a string identifier and a typed result, and exposes them through
 * getters. equals, hashCode and toString cover all four fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
/**
 * Unique identifiable action constraints
 *
 * @param <T> the type associated with the unique action as response
 */
public final class ActionResponse<T> {

    private unnamed.Instrument instrument;
    private unnamed.InstrumentAction action;
    private String identifier;
    private ActionResult<T> response;

    public final unnamed.Instrument getInstrument() {
        return instrument;
    }

    public final unnamed.InstrumentAction getAction() {
        return action;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final ActionResult<T> getResponse() {
        return response;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if ((object instanceof ActionResponse) == false) return false;
        ActionResponse<?> other = (ActionResponse<?>) object;
        // Instrument and action are compared by reference rather than with equals, so only the
        // same instances match.
        if (this.instrument != other.instrument) return false;
        if (this.action != other.action) return false;
        // Identifier and response use Intrinsics.areEqual, which tolerates null, so two null
        // fields count as equal.
        if ((Intrinsics.areEqual((Object) this.identifier, (Object) other.identifier) == false)) return false;
        if ((Intrinsics.areEqual(this.response, other.response) == false)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in declaration order with multiplier 31; for example,
        // hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.instrument.hashCode();
        result = 31 * result + this.action.hashCode();
        result = 31 * result + this.identifier.hashCode();
        result = 31 * result + this.response.hashCode();
        return result;
    }

    @Override
    public String toString() {
        unnamed.Instrument instrument = this.instrument;
        unnamed.InstrumentAction action = this.action;
        String identifier = this.identifier;
        ActionResult<T> resp = this.response;
        return "ActionResponse(instrument=" + instrument + ", action=" + action + ", identifier=" + identifier + ", response=" + resp + ")";
    }
}
