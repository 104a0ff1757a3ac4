package o;

/** Hears that a download ended, whether or not it worked. */
public interface DownloadListener {
    void onComplete();
}
