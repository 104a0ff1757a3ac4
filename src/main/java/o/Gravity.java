package o;

/**
 * The placement state an ad handler keeps for its ad; no caller shows a value of it, so it has
 * none.
 */
public enum Gravity {
}
