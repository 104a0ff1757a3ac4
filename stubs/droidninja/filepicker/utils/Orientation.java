package droidninja.filepicker.utils;

/**
 * Stand-in for the file picker library's screen orientation setting (droidninja FilePicker, not
 * served): the orientation the picker's screens are locked to.
 */
public enum Orientation {
    PORTRAIT_ONLY,
    LANDSCAPE_ONLY,
    UNSPECIFIED
}
