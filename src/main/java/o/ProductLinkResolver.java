/*
 * Marks story products whose key lists point at no known group. A first pass over the groups that
 * are not automated shoppable rebuilds the shared selectedFields set from every product key. It
 * also collects the product id of each key list whose group keys are all missing from groupsByKey.
 * A second pass then sets each product's unresolved flag from that collection. groupsByKey is only
 * read here, so its contents at call time decide the outcome.
 */
package o;

import com.fentavio.storyly.StoryGroupType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProductLinkResolver {
    public StateHolder<ProductItems> items = new StateHolder(new ProductItems());
    public StateHolder<Map<String, List<ProductEntry>>> groupsByKey = new StateHolder(MapFactory.create());
    public StateHolder<Set<SelectedField>> selectedFields = new StateHolder(new LinkedHashSet());


    public final void resolve(List<StoryGroupInfo> groups) {
        // Cleared first so fields from an earlier call do not linger; with null groups the method
        // ends with this set empty and no product flags touched.
        selectedFields.get().clear();

        // Product ids of key lists in which no key matches a known group
        Set productsNoIds = new LinkedHashSet();
        if(groups != null) {
            for(StoryGroupInfo group : groups) {
                if(group.type == StoryGroupType.AUTOMATED_SHOPPABLE)
                    continue;

                Iterable keys = group.productKeyGroups;
                if(keys == null)
                    continue;

                // Each key list is handled on its own, and its fields are added to selectedFields
                // whether or not any of its group keys turn out to be known.
                for(List key : (Iterable<List>) keys) {
                    Set resolvedKeys = selectedFields.get();

                    List<SelectedField> newFields = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(key, 10));
                    for(ProductKey productKey : (List<ProductKey>) key) {
                        newFields.add(new SelectedField(productKey.name, productKey.value, productKey.groupKey));
                    }
                    resolvedKeys.addAll(newFields);

                    Iterator keysIte = key.iterator();

                    boolean exist = false;

                    while(true) {
                        if(!keysIte.hasNext())
                            break;

                        ProductKey sk = (ProductKey) keysIte.next();

                        // Stops at the first key whose groupKey is a key of groupsByKey, because
                        // one match is enough to count the whole list as known.
                        if(kotlin.collections.CollectionsKt.contains(groupsByKey.get().keySet(), sk.groupKey)) {
                            exist = true;
                            break;
                        }
                    }

                    // Only the first key's productId stands for the list, and an empty list or a
                    // null id adds nothing. Example: keys with groupKeys a and b, groupsByKey
                    // holding only c, and a first productId p1 mean that p1 is collected.
                    if(!exist) {
                        ProductKey ski = (ProductKey) kotlin.collections.CollectionsKt.firstOrNull(key);
                        if(ski == null)
                            continue;

                        String newId = ski.productId;
                        if(newId == null)
                            continue;

                        productsNoIds.add(newId);
                    }
                }
            }
        }

        if(groups != null) {
            for(StoryGroupInfo group : groups) {
                if(group.type == StoryGroupType.AUTOMATED_SHOPPABLE) {
                    continue;
                } else {
                    for(StoryProduct product : group.products) {
                        // Assigned both ways, so a product flagged by an earlier call is cleared
                        // when its id is no longer collected.
                        product.unresolved = productsNoIds.contains(product.id);
                    }
                }
            }
        }
    }
}
