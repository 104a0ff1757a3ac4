package o;

/** The marker type that o.PostMessageChannelExtras extends; it has no members. */
public interface SessionExtras {
}
