/*
 * Lottie model of a named group of shape items with a hidden flag. toContent turns the group into
 * a ContentGroup for drawing within the given layer, passing itself as the model. The items list
 * is stored by reference, so later changes to the caller's list show through.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Arrays;
import java.util.List;

public class ShapeGroupModel implements ContentModel {
    private final String name;
    private final List<ContentModel> items;
    private final boolean hidden;

    public ShapeGroupModel(String name, List<ContentModel> items, boolean hidden) {
        super();
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    public String getName() {
        return this.name;
    }

    public List<ContentModel> getItems() {
        return this.items;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return new ContentGroup(drawable, layer, this, composition);
    }

    /**
     * For example, name "g" with items a and b gives ShapeGroup{name='g' Shapes: [a, b]}.
     */
    @Override
    public String toString() {
        return "ShapeGroup{name=\'" + this.name + "\' Shapes: " + Arrays.toString(this.items.toArray()) + '}';
    }
}
