package o;

/**
 * The item that DreamRecyclerBinding binds (its @Bindable item); no binding or caller reads a
 * member of it.
 */
public class createCheckBox {
}
