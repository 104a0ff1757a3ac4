package o;

/**
 * Told how far an image download has got; it is told again only after the download has moved on
 * by its granularity (a percentage; 0 tells every step).
 */
public interface DownloadProgressListener {
    void onProgress(String key, long bytesRead, long expectedLength);

    float getGranularityPercentage();
}
