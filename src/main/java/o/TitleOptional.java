package o;

/** A parent screen that sets the toolbar's title itself, so its child screens leave it alone. */
public interface TitleOptional {
}
