package o;

/** Reports which variant of an experiment a screen showed. */
public interface VariantTracker {
    void track(String variant);
}
