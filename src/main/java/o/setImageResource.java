package o;

/**
 * The resource that an o.ResourceProvider supplies; no caller calls a member of it.
 */
public interface setImageResource {
}
