/*
 * Checks how ProductLinkResolver flags story products whose keys name no known product group.
 * resolve matches each group's key lists against groupsByKey and clears unresolved on a product
 * when any one of its keys names a known group. It records key fields in selectedFields, which
 * each call rebuilds. AUTOMATED_SHOPPABLE groups are skipped and keep their flag.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentavio.storyly.StoryGroupType;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ProductLinkResolverTest {
    /**
     * Builds a group with one key list and one product; a null type is passed for groups that are
     * not shoppable.
     */
    private static StoryGroupInfo group(StoryGroupType type, StoryProduct product, ProductKey... keys) {
        StoryGroupInfo group = new StoryGroupInfo();
        group.type = type;
        group.productKeyGroups = Collections.singletonList(Arrays.asList(keys));
        group.products = Collections.singletonList(product);
        return group;
    }

    @Test
    public void aProductWhoseKeysNameNoKnownGroupIsFlaggedAndShoppableGroupsAreSkipped() {
        ProductLinkResolver resolver = new ProductLinkResolver();
        // At first only "shoes" is known.
        resolver.groupsByKey.get().put("shoes", Collections.singletonList(new ProductEntry("p1", "Shoe")));
        StoryProduct shoe = new StoryProduct("p1");
        StoryProduct hat = new StoryProduct("p2");
        StoryProduct shoppable = new StoryProduct("p3");
        shoppable.unresolved = true;

        // The shoe has one key naming hats and one naming shoes; a single known group name is
        // enough to resolve it.
        resolver.resolve(Arrays.asList(
                group(null, shoe, new ProductKey("sku", "1", "hats", "p1"), new ProductKey("sku", "1", "shoes", "p1")),
                group(null, hat, new ProductKey("sku", "2", "hats", "p2")),
                group(StoryGroupType.AUTOMATED_SHOPPABLE, shoppable, new ProductKey("sku", "3", "bags", "p3"))));

        assertFalse(shoe.unresolved);
        assertTrue(hat.unresolved);
        // The shoppable group is skipped, so the flag set beforehand stays.
        assertTrue(shoppable.unresolved);
        assertEquals(3, resolver.selectedFields.get().size());
        assertTrue(resolver.selectedFields.get().contains(new SelectedField("sku", "2", "hats")));

        // A known key with an empty entry list still resolves the hat, so it is the key's presence
        // that counts.
        resolver.groupsByKey.get().put("hats", Collections.emptyList());
        resolver.resolve(Collections.singletonList(group(null, hat, new ProductKey("sku", "2", "hats", "p2"))));
        assertFalse(hat.unresolved);
        // selectedFields holds only this call's one key, so each resolve replaces it rather than
        // adding to it.
        assertEquals(1, resolver.selectedFields.get().size());
    }
}
