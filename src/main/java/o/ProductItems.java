package o;

import java.util.ArrayList;

/** The products the stories hold. */
public class ProductItems extends ArrayList<StoryProduct> {
}
