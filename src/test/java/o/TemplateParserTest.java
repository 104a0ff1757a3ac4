/*
 * Parses a story template's JSON values for product placeholders of the form
 * @{p_<product>_<field>}. It checks that fields are grouped under their product key and gets the
 * class and type each field receives.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/** A story template's product placeholders, grouped by product key and told apart by field. */
public class TemplateParserTest {
    @Test
    public void placeholdersAreGroupedByProductAndClassified() throws Exception {
        // The product key is the segment right after the p_ prefix, and everything after it,
        // underscores included, names the field, so p_bag1_s_price yields product bag1 with field
        // s_price.
        JSONObject story = new JSONObject()
                .put("title", "@{p_shoes_title}")
                .put("image", "@{p_shoes_image_2}")
                .put("cta", "@{p_shoes_cta_text}")
                .put("price", "@{p_bag1_s_price}")
                .put("list", "@{p_bag1_products}")
                .put("other", "@{p_bag1_unknown}");

        Map<String, List<TemplateField>> fields = new TemplateParser().parse(story);

        // The list positions checked below follow the order in which the keys were put into the
        // JSONObject.
        assertEquals(3, fields.get("shoes").size());
        assertEquals(ProductFeedFieldType.Title, fields.get("shoes").get(0).type);
        // A trailing number on the image field becomes the ImageTemplateField's index, here 2.
        assertEquals(2, ((ImageTemplateField) fields.get("shoes").get(1)).index);
        assertEquals(ProductFeedFieldType.CTAText, fields.get("shoes").get(2).type);
        // An unknown field keeps its product's entry but adds nothing.
        assertEquals(2, fields.get("bag1").size());
        assertEquals(ProductFeedFieldType.SalesPrice, fields.get("bag1").get(0).type);
        // The products field yields a ProductListTemplateField rather than a plain typed field.
        assertTrue(fields.get("bag1").get(1) instanceof ProductListTemplateField);
    }
}
