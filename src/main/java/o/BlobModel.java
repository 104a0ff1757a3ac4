package o;

/** A binary payload (an image, a log) handed to the analytics trackers. */
public class BlobModel {
}
