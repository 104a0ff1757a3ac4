package o;

/**
 * Listener that ButtonIconInfo holds for the dismissal of the button or icon it describes.
 */
public interface DismissListener {
}
