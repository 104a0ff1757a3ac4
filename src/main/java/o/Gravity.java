package o;

/**
 * The placement state an ad handler keeps for its ad; no caller shows a value of it, so it has
 * none.
 */
public enum Gravity {
    ;

    /** The gravity values a {@link GravityCallback} is made with; no caller reads a member of them. */
    public interface Values {
    }
}
