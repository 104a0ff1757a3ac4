package o;

public final class LoggerProvider {
    /**
     * Checked once, when the class loads.
     */
    private static final boolean SLF4J_PRESENT = getMinUpdateDistanceMeters.Instrument("org.slf4j.Logger");

    /**
     * Without SLF4J on the classpath every class shares one fallback instance.
     */
    public static PathParser$ExtractFloatResult forClass(Class<?> cls) {
        return SLF4J_PRESENT ? new getEndFraction(cls) : getParams.Instrument;
    }
}
