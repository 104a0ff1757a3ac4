package common;

/**
 * The variable bound by {@link ImageTitleBinding} (an image above a title); the bound layout reads
 * no member of it in the tree.
 */
public class ImageTitleViewModel {
}
