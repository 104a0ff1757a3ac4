package o;

/** An event of type T being put together for a tracker before it is sent. */
public interface EventBuilder<T> {
}
