/*
 * Holds one product's feed data and turns it into JSON and display strings. The constructor
 * requires productId, productGroupId, title, url, currency and variants to be non-null. id,
 * accountId, availability, priceText and idTemplate are set later through setters and are left out
 * of equals, hashCode and toString. writeJson emits the product plus caller-supplied order details
 * into a JsonObjectBuilder. formatPrice and getPriceText use stored override text first and fall
 * back to the config's PriceFormatter. The mask-taking constructor, copy and writeTo follow the
 * Kotlin default-argument pattern, with one bit per parameter.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Nullable;
import common.ProductVariant;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class StrProductItem {
    private String productId;

    private String productGroupId;

    private String title;
    private String url;
    private String description;
    /**
     * Regular price; equals and hashCode compare it by float bits, while matchesAttributes uses
     * ==, so NaN never matches there.
     */
    private float price;
    /**
     * Optional; when non-null, getPriceText formats this instead of price.
     */
    private Float salesPrice;
    private String currency;
    private List<String> imageUrls;
    private List<ProductVariant> variants;
    /**
     * Set only through setAccountId, after construction; writeJson writes it as account_id.
     */
    private Integer accountId;
    private String id;
    private String ctaText;
    /**
     * Only the exact string "0" makes getAvailable return false; null counts as available.
     */
    private String availability;
    /**
     * When set, getPriceText returns it unchanged and getHasSalePrice always reports true.
     */
    private String priceText;
    /**
     * When set, formatPrice returns it in place of a formatted price.
     */
    private String idTemplate;

    public StrProductItem(String productId, String productGroupId, String title, String url,
                          String description, float price, Float salesPrice, String currency,
                          List<String> imageUrls, List<ProductVariant> variants, String ctaText) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productGroupId, "productGroupId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(variants, "variants");
        this.productId = productId;
        this.productGroupId = productGroupId;
        this.title = title;
        this.url = url;
        this.description = description;
        this.price = price;
        this.salesPrice = salesPrice;
        this.currency = currency;
        this.imageUrls = imageUrls;
        this.variants = variants;
        this.ctaText = ctaText;
    }

    /**
     * Only bits 64 and 1024 are read, and they null salesPrice and ctaText. For example, mask 1088
     * (64+1024) passes null for both, and every other argument goes through unchanged.
     */
    public StrProductItem(String productId, String productGroupId, String title, String url, String description, float price, Float salesPrice, String currency, List<String> imageUrls, List<ProductVariant> variants, String ctaText, int mask) {
        this(productId, productGroupId, title, url, description, price, ((mask & 64) != 0) ? null : salesPrice, currency, imageUrls, variants, ((mask & 1024) != 0) ? null : ctaText);
    }

    // Each set bit in mask keeps the value of the given item instead of the passed argument.
    public static StrProductItem copy(StrProductItem strProductItem, String productId, String productGroupId, String title, String url, String description, float price, Float salesPrice, String currency, List imageUrls, List variants, String ctaText, int mask) {
        // Bits run from 1 for productId to 1024 for ctaText, in parameter order. Mask 2047 copies
        // every constructor field of strProductItem, and mask 0 uses only the arguments. Values
        // set through setters are not carried into the new item.
        return create((mask & 1) != 0 ? strProductItem.productId : productId, (mask & 2) != 0 ? strProductItem.productGroupId : productGroupId, (mask & 4) != 0 ? strProductItem.title : title, (mask & 8) != 0 ? strProductItem.url : url, (mask & 16) != 0 ? strProductItem.description : description, (mask & 32) != 0 ? strProductItem.price : price, (mask & 64) != 0 ? strProductItem.salesPrice : salesPrice, (mask & 128) != 0 ? strProductItem.currency : currency, (mask & 256) != 0 ? strProductItem.imageUrls : imageUrls, (mask & 512) != 0 ? strProductItem.variants : variants, (mask & 1024) != 0 ? strProductItem.ctaText : ctaText);
    }

    public static StrProductItem create(String productId, String productGroupId, String title, String url, String description, float price, Float salesPrice, String currency, List<String> imageUrls, List<ProductVariant> variants, String ctaText) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productGroupId, "productGroupId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(variants, "variants");
        return new StrProductItem(productId, productGroupId, title, url, description, price, salesPrice, currency, imageUrls, variants, ctaText);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrProductItem)) {
            return false;
        }
        StrProductItem other = (StrProductItem) obj;
        // Boxing price makes areEqual use Float.equals, which compares bit patterns: NaN equals
        // NaN, but 0.0f and -0.0f differ. This is consistent with hashCode.
        return Intrinsics.areEqual(productId, other.productId) && Intrinsics.areEqual(productGroupId, other.productGroupId) && Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(url, other.url) && Intrinsics.areEqual(description, other.description) && Intrinsics.areEqual(Float.valueOf(price), Float.valueOf(other.price)) && Intrinsics.areEqual(salesPrice, other.salesPrice) && Intrinsics.areEqual(currency, other.currency) && Intrinsics.areEqual(imageUrls, other.imageUrls) && Intrinsics.areEqual(variants, other.variants) && Intrinsics.areEqual(ctaText, other.ctaText);
    }

    public int hashCode() {
        // Folds fields in constructor order with multiplier 31. Nullable fields add 0 when null,
        // and price adds its floatToIntBits to match equals.
        int headHash = ((((((((productId.hashCode() * 31) + productGroupId.hashCode()) * 31) + title.hashCode()) * 31) + url.hashCode()) * 31) + (description == null ? 0 : description.hashCode())) * 31;
        Float sales = salesPrice;
        int tailHash = ((((((((headHash + Float.floatToIntBits(price)) * 31) + (sales == null ? 0 : sales.hashCode())) * 31) + currency.hashCode()) * 31) + (imageUrls == null ? 0 : imageUrls.hashCode())) * 31) + variants.hashCode();
        String cta = ctaText;
        return (tailHash * 31) + (cta != null ? cta.hashCode() : 0);
    }

    public String toString() {
        String productId = this.productId;
        String productGroupId = this.productGroupId;
        String title = this.title;
        String url = this.url;
        String description = this.description;
        float price = this.price;
        Float salesPrice = this.salesPrice;
        String currency = this.currency;
        List<String> imageUrls = this.imageUrls;
        List<ProductVariant> variants = this.variants;
        String ctaText = this.ctaText;
        // Labels description as desc and omits the setter-only fields.
        return "STRProductItem(productId=" + productId + ", productGroupId=" + productGroupId + ", title=" + title + ", url=" + url + ", desc=" + description + ", price=" + price + ", salesPrice=" + salesPrice + ", currency=" + currency + ", imageUrls=" + imageUrls + ", variants=" + variants + ", ctaText=" + ctaText + ')';
    }

    // Each set bit in mask replaces the matching optional argument with null.
    public static void writeTo(StrProductItem strProductItem, JsonObjectBuilder jsonBuilder, String language, String country, Integer quantity, Float totalPrice, int mask) {
        // Bits 2, 4, 8 and 16 map to language, country, quantity and totalPrice in order. For mask
        // 24 (8+16), language and country pass through while quantity and totalPrice become null.
        if ((mask & 2) != 0) {
            language = null;
        }
        String language2 = language;
        if ((mask & 4) != 0) {
            country = null;
        }
        String country2 = country;
        if ((mask & 8) != 0) {
            quantity = null;
        }
        Integer quantity2 = quantity;
        if ((mask & 16) != 0) {
            totalPrice = null;
        }
        Float totalPrice2 = totalPrice;
        strProductItem.writeJson(jsonBuilder, language2, country2, quantity2, totalPrice2);
    }

    public final void writeJson(JsonObjectBuilder jsonBuilder, String language, String country, Integer quantity, Float totalPrice) {
        Intrinsics.checkNotNullParameter(jsonBuilder, "jsonBuilder");
        // Keys are written in this fixed order, and null values are handed to JsonElementBuildersKt.put as
        // they are.
        JsonElementBuildersKt.put(jsonBuilder, "id", this.id);
        JsonElementBuildersKt.put(jsonBuilder, "account_id", this.accountId);
        JsonElementBuildersKt.put(jsonBuilder, "p_id", this.productId);
        JsonElementBuildersKt.put(jsonBuilder, "p_group_id", this.productGroupId);
        JsonElementBuildersKt.put(jsonBuilder, "title", this.title);
        JsonElementBuildersKt.put(jsonBuilder, "url", this.url);
        List<String> urls = this.imageUrls;
        List imageValues;
        // A null imageUrls list becomes an empty list, so image_urls is always written as a JSON
        // array of string primitives.
        if (urls == null) {
            imageValues = null;
        } else {
            // collectionSizeOrDefault presizes the list to the collection's size; 10 applies only
            // to non-collection iterables.
            imageValues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(urls, 10));
            for (String imageUrl : urls) {
                imageValues.add(JsonElementKt.JsonPrimitive(imageUrl));
            }
        }
        List images = imageValues == null ? kotlin.collections.CollectionsKt.emptyList() : imageValues;
        jsonBuilder.put("image_urls", new JsonArray(images));
        // price is boxed so that the Number overload of put is used.
        JsonElementBuildersKt.put(jsonBuilder, "price", Float.valueOf(this.price));
        JsonElementBuildersKt.put(jsonBuilder, "sales_price", this.salesPrice);
        JsonElementBuildersKt.put(jsonBuilder, "currency", this.currency);
        // The caller-supplied values follow the item's own fields and may be null, as set by
        // writeTo's mask.
        JsonElementBuildersKt.put(jsonBuilder, "language", language);
        JsonElementBuildersKt.put(jsonBuilder, "country", country);
        JsonElementBuildersKt.put(jsonBuilder, "quantity", quantity);
        JsonElementBuildersKt.put(jsonBuilder, "total_price", totalPrice);
        JsonElementBuildersKt.put(jsonBuilder, "availability", this.availability);
    }

    public final void setIdTemplate(String str) {
        this.idTemplate = str;
    }

    public final void setPriceText(String str) {
        this.priceText = str;
    }

    /**
     * Returns idTemplate whenever it is set. Otherwise it formats price, never salesPrice, with
     * the configured formatter, and returns null when no formatter is configured.
     */
    public final String formatPrice(StoryConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        String str = this.idTemplate;
        if (str == null) {
            PriceFormatter formatter = config.getProductConfig().getPriceFormatter();
            str = formatter == null ? null : formatter.format(this.price, this.currency);
        }
        return str;
    }

    public final boolean getAvailable() {
        // A null availability is unequal to "0", so an item without availability counts as
        // available.
        return !Intrinsics.areEqual(this.availability, "0");
    }

    public final void setAvailability(String str) {
        this.availability = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final float getPrice() {
        return this.price;
    }

    public final Float getSalesPrice() {
        return this.salesPrice;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final boolean getHasSalePrice() {
        Float sales;
        // By operator precedence this reads: (salesPrice differs from price, is non-null and is
        // non-zero) OR priceText is set. With price 20 and salesPrice 15 it is true. With
        // salesPrice 20, 0.0 or null it is false unless priceText is set.
        return !Intrinsics.areEqual(this.salesPrice, this.price) && (sales = this.salesPrice) != null && !Intrinsics.areEqual(sales, 0.0f) || this.priceText != null;
    }

    public final String getCtaText() {
        return this.ctaText;
    }

    public final List<String> getImageUrls() {
        return this.imageUrls;
    }

    public final List<ProductVariant> getVariants() {
        return this.variants;
    }

    public final void setAccountId(Integer num) {
        this.accountId = num;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final boolean matchesAttributes(StrProductItem strProductItem) {
        // Compares only images, title, price, salesPrice, currency and variants; ids, url,
        // description and ctaText may differ. A null argument yields false at the title check,
        // because title is never null.
        return Intrinsics.areEqual(this.imageUrls, strProductItem == null ? null : strProductItem.imageUrls) && Intrinsics.areEqual(this.title, strProductItem != null ? strProductItem.title : null) && this.price == strProductItem.price && Intrinsics.areEqual(this.salesPrice, strProductItem.salesPrice) && Intrinsics.areEqual(this.currency, strProductItem.currency) && Intrinsics.areEqual(this.variants, strProductItem.variants);
    }

    public final String getPriceText(StoryConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        String str = this.priceText;
        if (str == null) {
            PriceFormatter formatter = config.getProductConfig().getPriceFormatter();
            // priceText wins when it is set. Otherwise salesPrice is formatted when present, else
            // price. For example, price 20 with salesPrice 15 formats 15. The result is null when
            // no formatter is configured.
            str = formatter == null ? null : formatter.format(this.salesPrice != null ? this.salesPrice.floatValue() : this.price, this.currency);
        }
        return str;
    }
}
