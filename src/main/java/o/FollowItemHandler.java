package o;

/**
 * What a follow row hands its taps to (o.FollowItem's handler); the row's layouts call it.
 */
public interface FollowItemHandler {
}
