package o;

/**
 * The plugger's experiments plugin: the client it was started with.
 */
public interface ExperimentsPlugin {
    ExperimentsClient getClient();
}
