/*
 * Finds @{p_<key>...} placeholders in a story's JSON text and turns each into a typed template
 * field. parse scans the serialized story with templateRegex and groups the results under the
 * alphanumeric key captured after p_. It passes each placeholder's inner text to classify, which
 * tests the suffix patterns one after another. The LinkedHashMap keeps keys in order of first
 * appearance.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;

import org.json.JSONObject;

public final class TemplateParser {
    /**
     * Group 1 is the text inside @{...} and group 2 the alphanumeric run after p_. The lazy .+?
     * ends a match at the first closing brace, so "@{p_ab12_title}" gives "p_ab12_title" and
     * "ab12".
     */
    public final Regex templateRegex = new Regex("@\\{(p_(\\p{Alnum}+).+?)\\}");
    public final Regex titleRegex = new Regex("p_\\p{Alnum}+_title");
    public final Regex imageRegex = new Regex("p_\\p{Alnum}+_image_(\\d+)");
    public final Regex ctaRegex = new Regex("p_\\p{Alnum}+_cta");
    public final Regex descriptionRegex = new Regex("p_\\p{Alnum}+_desc");
    public final Regex priceRegex = new Regex("p_\\p{Alnum}+_price");
    /**
     * The key part cannot contain an underscore, so p_ab_s_price fails priceRegex's full match and
     * reaches this pattern; likewise p_ab_cta_text skips ctaRegex.
     */
    public final Regex salesPriceRegex = new Regex("p_\\p{Alnum}+_s_price");
    public final Regex discountRegex = new Regex("p_\\p{Alnum}+_discount");
    public final Regex ctaTextRegex = new Regex("p_\\p{Alnum}+_cta_text");
    public final Regex productsRegex = new Regex("p_\\p{Alnum}+_products");
    public final Regex productGroupRegex = new Regex("p_\\p{Alnum}+_pgid");
    public final Regex productIdRegex = new Regex("p_\\p{Alnum}+_pid");

    // Groups the template fields found in the story by their product key.
    public final Map<String, List<TemplateField>> parse(JSONObject story) {
        Intrinsics.checkNotNullParameter(story, "story");
        try {
            var result = new LinkedHashMap<String, List<TemplateField>>();
            var matches = templateRegex.findAll(story.toString(), 0).iterator();

            while (matches.hasNext()) {
                var current_match = matches.next();
                var match_groups = current_match.getGroupValues();
                var group_id = match_groups.get(2);

                // The key is registered before classification, so a placeholder with an
                // unrecognized suffix still leaves an empty list under its key.
                if (result.containsKey(group_id) == false) {
                    result.put(group_id, new ArrayList<TemplateField>());
                }

                var field = classify(match_groups.get(1));
                if (field == null) {
                    continue;
                }

                var field_list = result.get(group_id);
                if (field_list == null) {
                    continue;
                }

                field_list.add(field);
            }
            return result;
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }

    
    /**
     * Each test requires a full match, so a string such as p_ab_title_x matches nothing and
     * returns null.
     */
    public final TemplateField classify(String template) {
        if (titleRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.Title);
            return field;
        } else if (imageRegex.matches(template)) {
            var match_result = imageRegex.matchEntire(template);
            if (match_result == null) {
                return null;
            }

            var match_groups = match_result.getGroupValues();
            // p_ab_image_3 gives image number 3; a digit run beyond int range makes parseInt
            // throw.
            var img_number = Integer.parseInt(match_groups.get(1));
            var field = new ImageTemplateField(template, img_number);
            return field;
        } else if (ctaRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.CTA);
            return field;
        } else if (descriptionRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.Description);
            return field;
        } else if (priceRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.Price);
            return field;
        } else if (salesPriceRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.SalesPrice);
            return field;
        } else if (discountRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.Discount);
            return field;
        } else if (ctaTextRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.CTAText);
            return field;
        } else if (productsRegex.matches(template)) {
            // Products fields are always built with the fixed values 1 and 5.
            var field = new ProductListTemplateField(template, 1, 5);
            return field;
        } else if (productIdRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.ProductID);
            return field;
        } else if (productGroupRegex.matches(template)) {
            var field = new TemplateField(template, ProductFeedFieldType.ProductGroupID);
            return field;
        }

        return null;
    }
}
