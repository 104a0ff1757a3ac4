package app;

/**
 * Font family model of the system fonts, a new one per SystemFontFamilyModelProvider call.
 */
public class SystemFontFamilyModel {
}
