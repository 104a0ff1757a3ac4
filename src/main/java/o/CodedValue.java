package o;

/**
 * A value that carries a numeric code, which VersionChecks reads.
 */
public interface CodedValue {
    int getCode();
}
