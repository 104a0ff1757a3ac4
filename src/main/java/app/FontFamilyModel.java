package app;

/**
 * Font family model that FontFamilyModelProvider provides, a new one per call.
 */
public class FontFamilyModel {
}
