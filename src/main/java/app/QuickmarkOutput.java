package app;

/** Where a parsed watermark timeline's surfaces go; the parser is handed one but keeps none. */
public interface QuickmarkOutput {
}
