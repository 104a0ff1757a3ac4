/*
 * Builds and holds one product layer from JSON. The layer is a map from product groups to product
 * lists, plus the texts, colors, icon names, visibility flags and variant limit of a purchase
 * bottom sheet and a success screen. ProductLayerSerializer.deserialize reads the products array
 * first and returns null when it yields no groups; otherwise it reads each optional key with a
 * fixed fallback and calls the constructor. Afterwards, prioritizeProducts can rewrite each
 * group's list in place in the shared products map so that the group's selected product comes
 * first. firstNonEmptyProducts and getProductIcon then read from that state, and equals, hashCode
 * and toString cover all 25 fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.fentavio.storyly.data.e;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Product layer item: its products and the texts, colors, icons and visibility flags of the purchase bottom sheet
 * and of the success screen.
 */
@Serializable(with = BaseMenuPresenter.ProductLayerSerializer.class)
public final class BaseMenuPresenter {
    /**
     * Shared serializer instance. Its getDescriptor hands back the descriptor below, so both
     * describe the same serial form.
     */
    public static final ProductLayerSerializer serializer = new ProductLayerSerializer();
    /**
     * Declared with a string primitive kind under a fixed serial name. deserialize does not
     * consult it and reads a JSON object directly.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("StorylyProductLayer",
            PrimitiveKind.STRING.INSTANCE);
    /**
     * Mutable state. The reference is final, but prioritizeProducts replaces the list stored under
     * each key. equals and hashCode read this map, so their results change after a reorder.
     */
    public final Map<prefersCondensedTitle, List<setNumericShortcut>> products;
    /**
     * Set by deserialize from "cta_t", or to the Sheet constant when that key is absent. Compared
     * by identity in equals.
     */
    public final e ctaType;
    public final String bottomSheetPurchaseButtonText;
    /**
     * Color fields hold a dispatchTouchEvent. hashCode reads each one's int invoke value, while
     * equals compares them with equals.
     */
    public final dispatchTouchEvent bottomSheetPurchaseButtonBgColor;
    public final dispatchTouchEvent bottomSheetPurchaseButtonTextColor;
    /**
     * Like every visibility flag here, it is true unless the JSON supplies an explicit boolean.
     */
    public final boolean isBottomSheetPurchaseButtonIconVisible;
    public final String bottomSheetPurchaseButtonIcon;
    public final boolean isBottomSheetQuantityVisible;
    public final boolean isBottomSheetDescriptionVisible;
    public final boolean isBottomSheetSalesPriceVisible;
    public final boolean isBottomSheetPriceVisible;
    /**
     * Taken from "max_v" with the fraction truncated, or 4 when that key is absent. No bounds are
     * applied, so zero or negative values pass through unchanged.
     */
    public final int bottomSheetMaxVariantCount;
    public final String bottomSheetDescriptionTitle;
    public final String successButtonCartText;
    public final String successButtonBackText;
    public final String successMessage;
    public final boolean isSuccessIconVisible;
    public final dispatchTouchEvent successCartButtonBgColor;
    public final dispatchTouchEvent successCartButtonTextColor;
    public final boolean isSuccessCartButtonIconVisible;
    public final String successCartButtonIcon;
    public final dispatchTouchEvent successBackButtonTextColor;
    public final dispatchTouchEvent successBackButtonBgColor;
    public final String checkoutButtonText;
    public final String totalText;

    /**
     * Stores the 25 values as given. The reference-typed parameters are null-checked first, and
     * the five booleans and the int are not.
     */
    public BaseMenuPresenter(
            Map<prefersCondensedTitle, List<setNumericShortcut>> products,
            e ctaType, String bottomSheetPurchaseButtonText, dispatchTouchEvent bottomSheetPurchaseButtonBgColor, 
            dispatchTouchEvent bottomSheetPurchaseButtonTextColor, boolean isBottomSheetPurchaseButtonIconVisible, 
            String bottomSheetPurchaseButtonIcon, boolean isBottomSheetQuantityVisible,
            boolean isBottomSheetDescriptionVisible, boolean isBottomSheetSalesPriceVisible,
            boolean isBottomSheetPriceVisible, int bottomSheetMaxVariantCount,
            String bottomSheetDescriptionTitle, String successButtonCartText,
            String successButtonBackText, String successMessage,
            boolean isSuccessIconVisible, dispatchTouchEvent successCartButtonBgColor,
            dispatchTouchEvent successCartButtonTextColor, boolean isSuccessCartButtonIconVisible, 
            String successCartButtonIcon, dispatchTouchEvent successBackButtonTextColor,
            dispatchTouchEvent successBackButtonBgColor, String checkoutButtonText, String totalText
    ) {
        // Kotlin-style parameter checks fail fast on the first null argument, before any field is
        // assigned. Because of them, equals, hashCode and toString can dereference every reference
        // field without guarding.
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(ctaType, "ctaType");
        Intrinsics.checkNotNullParameter(bottomSheetPurchaseButtonText, "bottomSheetPurchaseButtonText");
        Intrinsics.checkNotNullParameter(bottomSheetPurchaseButtonBgColor, "bottomSheetPurchaseButtonBgColor");
        Intrinsics.checkNotNullParameter(bottomSheetPurchaseButtonTextColor, "bottomSheetPurchaseButtonTextColor");
        Intrinsics.checkNotNullParameter(bottomSheetPurchaseButtonIcon, "bottomSheetPurchaseButtonIcon");
        Intrinsics.checkNotNullParameter(bottomSheetDescriptionTitle, "bottomSheetDescriptionTitle");
        Intrinsics.checkNotNullParameter(successButtonCartText, "successButtonCartText");
        Intrinsics.checkNotNullParameter(successButtonBackText, "successButtonBackText");
        Intrinsics.checkNotNullParameter(successMessage, "successMessage");
        Intrinsics.checkNotNullParameter(successCartButtonBgColor, "successCartButtonBgColor");
        Intrinsics.checkNotNullParameter(successCartButtonTextColor, "successCartButtonTextColor");
        Intrinsics.checkNotNullParameter(successCartButtonIcon, "successCartButtonIcon");
        Intrinsics.checkNotNullParameter(successBackButtonTextColor, "successBackButtonTextColor");
        Intrinsics.checkNotNullParameter(successBackButtonBgColor, "successBackButtonBgColor");
        Intrinsics.checkNotNullParameter(checkoutButtonText, "checkoutButtonText");
        Intrinsics.checkNotNullParameter(totalText, "totalText");

        // Plain reference assignment, so the products map is shared with whoever built it. The
        // reordering done by prioritizeProducts is visible through the caller's map too.
        this.products = products;
        this.ctaType = ctaType;
        this.bottomSheetPurchaseButtonText = bottomSheetPurchaseButtonText;
        this.bottomSheetPurchaseButtonBgColor = bottomSheetPurchaseButtonBgColor;
        this.bottomSheetPurchaseButtonTextColor = bottomSheetPurchaseButtonTextColor;
        this.isBottomSheetPurchaseButtonIconVisible = isBottomSheetPurchaseButtonIconVisible;
        this.bottomSheetPurchaseButtonIcon = bottomSheetPurchaseButtonIcon;
        this.isBottomSheetQuantityVisible = isBottomSheetQuantityVisible;
        this.isBottomSheetDescriptionVisible = isBottomSheetDescriptionVisible;
        this.isBottomSheetSalesPriceVisible = isBottomSheetSalesPriceVisible;
        this.isBottomSheetPriceVisible = isBottomSheetPriceVisible;
        this.bottomSheetMaxVariantCount = bottomSheetMaxVariantCount;
        this.bottomSheetDescriptionTitle = bottomSheetDescriptionTitle;
        this.successButtonCartText = successButtonCartText;
        this.successButtonBackText = successButtonBackText;
        this.successMessage = successMessage;
        this.isSuccessIconVisible = isSuccessIconVisible;
        this.successCartButtonBgColor = successCartButtonBgColor;
        this.successCartButtonTextColor = successCartButtonTextColor;
        this.isSuccessCartButtonIconVisible = isSuccessCartButtonIconVisible;
        this.successCartButtonIcon = successCartButtonIcon;
        this.successBackButtonTextColor = successBackButtonTextColor;
        this.successBackButtonBgColor = successBackButtonBgColor;
        this.checkoutButtonText = checkoutButtonText;
        this.totalText = totalText;
    }

    /**
     * Reorders each group's product list so the group's selected product comes first. items maps a
     * group id string to a replacement list. Groups whose id is absent from items keep their
     * current list untouched. Example: group with selectedProductId "p2" and items list [p1, p2,
     * p3] ends up as [p2, p1, p3].
     */
    public final void prioritizeProducts(Map<String, ? extends List<setNumericShortcut>> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Walks the existing keys. The put at the end always targets a key that is already
        // present, so it only swaps that key's value and never adds or removes keys during the
        // loop.
        Iterator<prefersCondensedTitle> iterator = products.keySet().iterator();
        while (iterator.hasNext()) {
            prefersCondensedTitle product = iterator.next();
            // Lookup is by the group's id string. A missing entry, or an entry that maps to null,
            // leaves newList null and the group is skipped below.
            List<setNumericShortcut> list = items.get(product.id);
            // The list from items is passed through getExtendSelection.InstrumentAction, and the
            // value it returns is what gets reordered and stored. A null result also skips the
            // group.
            List<setNumericShortcut> newList = list != null ? getExtendSelection.InstrumentAction(list) : null;

            // Skipping here keeps the group's previous list in the map rather than storing null.
            if (newList == null) {
                continue;
            }

            // -1 means "no product in the list matches the selected id". It stays -1 for an empty
            // list, or when selectedProductId matches nothing.
            int selectedProductIndex = -1;
            int i = 0;
            Iterator<setNumericShortcut> iterator2 = newList.iterator();
            while (iterator2.hasNext()) {
                // Null-safe comparison of each product's id with the group's selectedProductId.
                // The break means only the first match is moved, even when the same id appears
                // more than once.
                if (Intrinsics.areEqual((Object) iterator2.next().getProductId(), (Object) product.selectedProductId)) {
                    selectedProductIndex = i;
                    break;
                }
                i++;
            }
            // With no match, the list is still stored below in its incoming order. Example:
            // selected "p9" against [p1, p2] stores [p1, p2].
            if (selectedProductIndex != -1) {
                // Removing first and then inserting at 0 shifts the items that were before the
                // match one place down. Items after it keep their positions. Example: [a, b, c]
                // with the match at index 2 becomes [c, a, b].
                setNumericShortcut productToMoveUp = newList.remove(selectedProductIndex);
                // Add the selected product to the first index.
                newList.add(0, productToMoveUp);
            }

            // Stores the possibly reordered list under the same group key, replacing whatever list
            // was there.
            products.put(product, newList);
        }
    }

    /**
     * Returns the first product list with at least one entry, in the iteration order of
     * products.values(). Returns null when the map is empty or every list in it is empty.
     */
    public final List<setNumericShortcut> firstNonEmptyProducts() {
        Iterator<List<setNumericShortcut>> iterator = products.values().iterator();
        while (true) {
            Object obj;
            // Each empty list jumps back to the top of the loop, so the return below is reached
            // only with a non-empty list or with the iterator exhausted.
            if (iterator.hasNext()) {
                obj = iterator.next();
                if (((List) obj).isEmpty()) {
                    continue;
                }
            } else {
                // Reached only after every value has been skipped, which turns "nothing found"
                // into a null return instead of an exception.
                obj = null;
            }
            return (List) obj;
        }
    }

    /**
     * Maps an icon name, such as the "p_b_icon" or "s_b_cart_icon" values read by deserialize, to
     * a drawable resource id. The checks are exact and case-sensitive.
     */
    public static int getProductIcon(String icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        // Example: "cart" returns the shopping cart drawable, while "Cart" fails both checks and
        // falls through to the bag drawable.
        if (Intrinsics.areEqual((Object) icon, (Object) "cart")) {
            return Compatibility$Api18Impl.drawable.st_product_icon_shopping_cart;
        }
        if (Intrinsics.areEqual((Object) icon, (Object) "purse")) {
            return Compatibility$Api18Impl.drawable.st_product_icon_purse_icon;
        }
        // Every other name lands here, including the deserializer's default "bag", the empty
        // string and any unknown value.
        return Compatibility$Api18Impl.drawable.st_product_icon_shopping_bag;
    }

    /**
     * Field-by-field equality over all 25 fields, stopping at the first difference. The order of
     * the checks does not change the result, only how early a mismatch returns.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseMenuPresenter)) {
            return false;
        }
        BaseMenuPresenter presenter = (BaseMenuPresenter) obj;
        // Map equality compares keys and their lists. Lists compare element by element in order,
        // so a layer before and after prioritizeProducts can compare unequal even though its
        // configuration is otherwise the same.
        if (!Intrinsics.areEqual((Object) products, (Object) presenter.products)) {
            return false;
        }
        // Identity comparison, unlike the other reference fields, which use equals through
        // Intrinsics.areEqual.
        if (ctaType != presenter.ctaType) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) bottomSheetPurchaseButtonText, (Object) presenter.bottomSheetPurchaseButtonText)) {
            return false;
        }
        // The color objects are compared with their equals method here, whereas hashCode reads
        // their int invoke values.
        if (!Intrinsics.areEqual((Object) bottomSheetPurchaseButtonBgColor, (Object) presenter.bottomSheetPurchaseButtonBgColor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) bottomSheetPurchaseButtonTextColor, (Object) presenter.bottomSheetPurchaseButtonTextColor)) {
            return false;
        }
        if (isBottomSheetPurchaseButtonIconVisible != presenter.isBottomSheetPurchaseButtonIconVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) bottomSheetPurchaseButtonIcon, (Object) presenter.bottomSheetPurchaseButtonIcon)) {
            return false;
        }
        if (isBottomSheetQuantityVisible != presenter.isBottomSheetQuantityVisible) {
            return false;
        }
        if (isBottomSheetDescriptionVisible != presenter.isBottomSheetDescriptionVisible) {
            return false;
        }
        if (isBottomSheetSalesPriceVisible != presenter.isBottomSheetSalesPriceVisible) {
            return false;
        }
        if (isBottomSheetPriceVisible != presenter.isBottomSheetPriceVisible) {
            return false;
        }
        if (bottomSheetMaxVariantCount != presenter.bottomSheetMaxVariantCount) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) bottomSheetDescriptionTitle, (Object) presenter.bottomSheetDescriptionTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) successButtonCartText, (Object) presenter.successButtonCartText)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) successButtonBackText, (Object) presenter.successButtonBackText)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) successMessage, (Object) presenter.successMessage)) {
            return false;
        }
        if (isSuccessIconVisible != presenter.isSuccessIconVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) successCartButtonBgColor, (Object) presenter.successCartButtonBgColor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) successCartButtonTextColor, (Object) presenter.successCartButtonTextColor)) {
            return false;
        }
        if (isSuccessCartButtonIconVisible != presenter.isSuccessCartButtonIconVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) successCartButtonIcon, (Object) presenter.successCartButtonIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) successBackButtonTextColor, (Object) presenter.successBackButtonTextColor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) successBackButtonBgColor, (Object) presenter.successBackButtonBgColor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) checkoutButtonText, (Object) presenter.checkoutButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) totalText, (Object) presenter.totalText)) {
            return false;
        }
        return true;
    }

    /**
     * Combines all 25 fields in declaration order with the usual multiply-by-31 scheme. Strings,
     * the map and ctaType contribute their hashCode, colors contribute their int invoke value,
     * booleans contribute 1 or 0, and the variant count contributes itself.
     */
    @Override
    public int hashCode() {
        int productsHash = products.hashCode();
        int ctaTypeHash = ctaType.hashCode();
        int purchaseButtonTextHash = bottomSheetPurchaseButtonText.hashCode();
        // The raw int is folded in directly rather than calling hashCode on the color object.
        int purchaseButtonBgColor = bottomSheetPurchaseButtonBgColor.invoke;
        int purchaseButtonTextColor = bottomSheetPurchaseButtonTextColor.invoke;
        boolean purchaseButtonIconVisible = isBottomSheetPurchaseButtonIconVisible;
        if (purchaseButtonIconVisible) {
            purchaseButtonIconVisible = true;
        }
        int purchaseButtonIconHash = bottomSheetPurchaseButtonIcon.hashCode();
        boolean quantityVisible = isBottomSheetQuantityVisible;
        if (quantityVisible) {
            quantityVisible = true;
        }
        boolean descriptionVisible = isBottomSheetDescriptionVisible;
        if (descriptionVisible) {
            descriptionVisible = true;
        }
        boolean salesPriceVisible = isBottomSheetSalesPriceVisible;
        if (salesPriceVisible) {
            salesPriceVisible = true;
        }
        boolean priceVisible = isBottomSheetPriceVisible;
        if (priceVisible) {
            priceVisible = true;
        }

        boolean successIconVisible = isSuccessIconVisible;
        if (successIconVisible) {
            successIconVisible = true;
        }

        int successCartBgColor = successCartButtonBgColor.invoke;
        int successCartTextColor = successCartButtonTextColor.invoke;
        boolean successCartIconVisible = isSuccessCartButtonIconVisible;
        if (successCartIconVisible) {
            successCartIconVisible = true;
        }
        int successCartIconHash = successCartButtonIcon.hashCode();
        int successBackTextColor = successBackButtonTextColor.invoke;
        int successBackBgColor = successBackButtonBgColor.invoke;
        // Each step is previous * 31 + next, with int overflow wrapping silently. Example with the
        // first two terms only: productsHash 10 and ctaTypeHash 7 give 10 * 31 + 7 = 317, which is
        // then multiplied by 31 before the purchase button text hash is added.
        return (((((((((((((((((((((((productsHash * 31 + ctaTypeHash) * 31 + purchaseButtonTextHash) * 31
                + purchaseButtonBgColor) * 31 + purchaseButtonTextColor) * 31 + (purchaseButtonIconVisible ? 1 : 0)) * 31
                + purchaseButtonIconHash) * 31 + (quantityVisible ? 1 : 0)) * 31 + (descriptionVisible ? 1 : 0)) * 31
                + (salesPriceVisible ? 1 : 0)) * 31 + (priceVisible ? 1 : 0)) * 31 + bottomSheetMaxVariantCount) * 31
                + bottomSheetDescriptionTitle.hashCode()) * 31 + successButtonCartText.hashCode()) * 31
                + successButtonBackText.hashCode()) * 31 + successMessage.hashCode()) * 31
                + (successIconVisible ? 1 : 0)) * 31 + successCartBgColor) * 31 + successCartTextColor) * 31
                + (successCartIconVisible ? 1 : 0)) * 31 + successCartIconHash) * 31 + successBackTextColor) * 31
                + successBackBgColor) * 31 + checkoutButtonText.hashCode()) * 31 + totalText.hashCode();
    }

    /**
     * Lists every field as name=value in declaration order. The map and the color objects are
     * rendered through their own toString.
     */
    @Override
    public String toString() {
        // The label differs from the class name, so searches through log output should use the
        // label shown here.
        return "StorylyProductLayerItem(products=" + products + ", ctaType=" + ctaType + ", bottomSheetPurchaseButtonText=" + bottomSheetPurchaseButtonText + ", bottomSheetPurchaseButtonBgColor=" + bottomSheetPurchaseButtonBgColor + ", bottomSheetPurchaseButtonTextColor=" + bottomSheetPurchaseButtonTextColor + ", isBottomSheetPurchaseButtonIconVisible=" + isBottomSheetPurchaseButtonIconVisible + ", bottomSheetPurchaseButtonIcon=" + bottomSheetPurchaseButtonIcon + ", isBottomSheetQuantityVisible=" + isBottomSheetQuantityVisible + ", isBottomSheetDescriptionVisible=" + isBottomSheetDescriptionVisible + ", isBottomSheetSalesPriceVisible=" + isBottomSheetSalesPriceVisible + ", isBottomSheetPriceVisible=" + isBottomSheetPriceVisible + ", bottomSheetMaxVariantCount=" + bottomSheetMaxVariantCount + ", bottomSheetDescriptionTitle=" + bottomSheetDescriptionTitle + ", successButtonCartText=" + successButtonCartText + ", successButtonBackText=" + successButtonBackText + ", successMessage=" + successMessage + ", isSuccessIconVisible=" + isSuccessIconVisible + ", successCartButtonBgColor=" + successCartButtonBgColor + ", successCartButtonTextColor=" + successCartButtonTextColor + ", isSuccessCartButtonIconVisible=" + isSuccessCartButtonIconVisible + ", successCartButtonIcon=" + successCartButtonIcon + ", successBackButtonTextColor=" + successBackButtonTextColor + ", successBackButtonBgColor=" + successBackButtonBgColor + ", checkoutButtonText=" + checkoutButtonText + ", totalText=" + totalText + ')';
    }

    /**
     * JSON-only decoder for a product layer. deserialize returns a fully populated instance, or
     * null when the products array gives no groups. The type parameter is Object, which lets
     * deserialize return that null.
     */
    public static final class ProductLayerSerializer implements KSerializer<Object> {
        /**
         * Order matters: the decoder type is checked, then the root must be an object, then
         * products is read. Only after products proves non-empty are the other keys read, each
         * falling back to a fixed default. Any exception thrown along the way ends the call
         * through the catch below.
         */
        @Override
        public BaseMenuPresenter deserialize(Decoder decoder) {
            try {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Reading a raw JsonElement needs a JsonDecoder. With any other decoder the method
                // throws, and no partial object is produced.
                JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
                if (jsonDecoder == null) {
                    throw new Exception("StorylyProductLayer Deserialize Exception: No JsonDecoder found");
                }
                // The library's getJsonObject throws when the root element is not a JSON object,
                // so a root array or primitive fails here rather than at the null check below.
                JsonObject jsonObject = JsonElementKt.getJsonObject(jsonDecoder.decodeJsonElement());
                if (jsonObject == null) {
                    throw new Exception("StorylyProductLayer Deserialize Exception: No jsonObject found");
                }
                // A missing "products" key gives null and leads to the null return. A present
                // value that is not an array makes getJsonArray throw.
                JsonElement productsElement = (JsonElement) jsonObject.get("products");
                JsonArray productsJson;
                showsIcon productGroups;
                if (productsElement != null && (productsJson = JsonElementKt.getJsonArray(productsElement)) != null) {
                    // The array is decoded with the showsIcon.valueOf serializer using the same
                    // Json configuration as the outer decoder. A failure inside it propagates and
                    // aborts the whole layer.
                    productGroups = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(showsIcon.valueOf, productsJson);
                } else {
                    productGroups = null;
                }
                // Both a missing group container and a null or empty map end at the return null
                // below. When that happens, none of the remaining keys are read, so bad values in
                // them cannot fail the call.
                if (productGroups != null) {
                    Map<prefersCondensedTitle, List<setNumericShortcut>> products = productGroups.products;
                    if (products != null && !products.isEmpty()) {
                        JsonElement ctaTypeElement = (JsonElement) jsonObject.get("cta_t");
                        JsonPrimitive ctaTypePrimitive;
                        e parsedCtaType;
                        // A present primitive, JSON null included, is decoded with e.b. Only an
                        // absent key takes the fallback on the next line.
                        if (ctaTypeElement != null && (ctaTypePrimitive = JsonElementKt.getJsonPrimitive(ctaTypeElement)) != null) {
                            parsedCtaType = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(e.b, ctaTypePrimitive);
                        } else {
                            parsedCtaType = null;
                        }
                        // Absent "cta_t" falls back to the Sheet constant.
                        e ctaType = parsedCtaType == null ? e.Sheet : parsedCtaType;

                        JsonElement purchaseButtonTextElement = (JsonElement) jsonObject.get("p_b_text");
                        JsonPrimitive purchaseButtonTextPrimitive;
                        String purchaseButtonText;
                        // String fields share this pattern. An absent key, or a JSON null whose
                        // content is null, takes the default. A number or boolean primitive is
                        // kept as its text, so 5 becomes "5". An object or array value makes
                        // getJsonPrimitive throw.
                        if (purchaseButtonTextElement == null
                                || (purchaseButtonTextPrimitive = JsonElementKt.getJsonPrimitive(purchaseButtonTextElement)) == null
                                || (purchaseButtonText = JsonElementKt.getContentOrNull(purchaseButtonTextPrimitive)) == null) {
                            purchaseButtonText = "Add to Cart";
                        }

                        JsonElement purchaseButtonBgColorElement = (JsonElement) jsonObject.get("p_b_bg_color");
                        JsonPrimitive purchaseButtonBgColorPrimitive;
                        dispatchTouchEvent parsedPurchaseButtonBgColor;
                        // Color fields share this pattern. Any primitive that is present goes to
                        // the dispatchTouchEvent.valueOf serializer, and its failures propagate.
                        // Only an absent key reaches the fallback constructor call below.
                        if (purchaseButtonBgColorElement != null
                                && (purchaseButtonBgColorPrimitive = JsonElementKt.getJsonPrimitive(purchaseButtonBgColorElement)) != null) {
                            parsedPurchaseButtonBgColor = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(dispatchTouchEvent.valueOf, purchaseButtonBgColorPrimitive);
                        } else {
                            parsedPurchaseButtonBgColor = null;
                        }
                        // Background colors of the purchase and cart buttons fall back to
                        // -16777216, and their text colors fall back to -1.
                        dispatchTouchEvent purchaseButtonBgColor = parsedPurchaseButtonBgColor == null ? new dispatchTouchEvent(-16777216) : parsedPurchaseButtonBgColor;

                        JsonElement purchaseButtonTextColorElement = (JsonElement) jsonObject.get("p_b_text_color");
                        JsonPrimitive purchaseButtonTextColorPrimitive;
                        dispatchTouchEvent parsedPurchaseButtonTextColor;
                        if (purchaseButtonTextColorElement != null
                                && (purchaseButtonTextColorPrimitive = JsonElementKt.getJsonPrimitive(purchaseButtonTextColorElement)) != null) {
                            parsedPurchaseButtonTextColor = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(dispatchTouchEvent.valueOf, purchaseButtonTextColorPrimitive);
                        } else {
                            parsedPurchaseButtonTextColor = null;
                        }
                        dispatchTouchEvent purchaseButtonTextColor = parsedPurchaseButtonTextColor == null ? new dispatchTouchEvent(-1) : parsedPurchaseButtonTextColor;

                        JsonElement purchaseButtonIconVisibleElement = (JsonElement) jsonObject.get("p_b_icon_v");
                        JsonPrimitive purchaseButtonIconVisiblePrimitive;
                        Boolean purchaseButtonIconVisibleFlag;
                        boolean purchaseButtonIconVisible;
                        // Boolean flags share this pattern. getBooleanOrNull yields null for
                        // content that is not a boolean, such as a number, so an absent key, JSON
                        // null and any non-boolean primitive all become true.
                        if (purchaseButtonIconVisibleElement != null
                                && (purchaseButtonIconVisiblePrimitive = JsonElementKt.getJsonPrimitive(purchaseButtonIconVisibleElement)) != null
                                && (purchaseButtonIconVisibleFlag = JsonElementKt.getBooleanOrNull(purchaseButtonIconVisiblePrimitive)) != null) {
                            purchaseButtonIconVisible = purchaseButtonIconVisibleFlag;
                        } else {
                            purchaseButtonIconVisible = true;
                        }

                        JsonElement purchaseButtonIconElement = (JsonElement) jsonObject.get("p_b_icon");
                        JsonPrimitive purchaseButtonIconPrimitive;
                        String purchaseButtonIcon;
                        // Icon names are kept verbatim, and getProductIcon later treats any name
                        // other than "cart" or "purse" as the bag icon.
                        if (purchaseButtonIconElement == null
                                || (purchaseButtonIconPrimitive = JsonElementKt.getJsonPrimitive(purchaseButtonIconElement)) == null
                                || (purchaseButtonIcon = JsonElementKt.getContentOrNull(purchaseButtonIconPrimitive)) == null) {
                            // "bag" is not one of the names getProductIcon checks for, so it
                            // reaches that method's final return.
                            purchaseButtonIcon = "bag";
                        }

                        JsonElement quantityVisibleElement = (JsonElement) jsonObject.get("p_q_v");
                        JsonPrimitive quantityVisiblePrimitive;
                        Boolean quantityVisibleFlag;
                        boolean quantityVisible;
                        if (quantityVisibleElement != null
                                && (quantityVisiblePrimitive = JsonElementKt.getJsonPrimitive(quantityVisibleElement)) != null
                                && (quantityVisibleFlag = JsonElementKt.getBooleanOrNull(quantityVisiblePrimitive)) != null) {
                            quantityVisible = quantityVisibleFlag;
                        } else {
                            quantityVisible = true;
                        }

                        JsonElement descriptionVisibleElement = (JsonElement) jsonObject.get("p_d_v");
                        JsonPrimitive descriptionVisiblePrimitive;
                        Boolean descriptionVisibleFlag;
                        boolean descriptionVisible;
                        if (descriptionVisibleElement != null
                                && (descriptionVisiblePrimitive = JsonElementKt.getJsonPrimitive(descriptionVisibleElement)) != null
                                && (descriptionVisibleFlag = JsonElementKt.getBooleanOrNull(descriptionVisiblePrimitive)) != null) {
                            descriptionVisible = descriptionVisibleFlag;
                        } else {
                            descriptionVisible = true;
                        }

                        JsonElement salesPriceVisibleElement = (JsonElement) jsonObject.get("p_sp_v");
                        JsonPrimitive salesPriceVisiblePrimitive;
                        Boolean salesPriceVisibleFlag;
                        boolean salesPriceVisible;
                        if (salesPriceVisibleElement != null
                                && (salesPriceVisiblePrimitive = JsonElementKt.getJsonPrimitive(salesPriceVisibleElement)) != null
                                && (salesPriceVisibleFlag = JsonElementKt.getBooleanOrNull(salesPriceVisiblePrimitive)) != null) {
                            salesPriceVisible = salesPriceVisibleFlag;
                        } else {
                            salesPriceVisible = true;
                        }

                        JsonElement priceVisibleElement = (JsonElement) jsonObject.get("p_p_v");
                        JsonPrimitive priceVisiblePrimitive;
                        Boolean priceVisibleFlag;
                        boolean priceVisible;
                        if (priceVisibleElement != null
                                && (priceVisiblePrimitive = JsonElementKt.getJsonPrimitive(priceVisibleElement)) != null
                                && (priceVisibleFlag = JsonElementKt.getBooleanOrNull(priceVisiblePrimitive)) != null) {
                            priceVisible = priceVisibleFlag;
                        } else {
                            priceVisible = true;
                        }

                        JsonElement maxVariantCountElement = (JsonElement) jsonObject.get("max_v");
                        JsonPrimitive maxVariantCountPrimitive;
                        Number maxVariantCountNumber;
                        int maxVariantCount;
                        // The value is read as a double, so both integral and fractional JSON
                        // numbers are accepted. Content that does not parse as a number gives null
                        // here and falls back to 4.
                        if (maxVariantCountElement != null
                                && (maxVariantCountPrimitive = JsonElementKt.getJsonPrimitive(maxVariantCountElement)) != null
                                && (maxVariantCountNumber = JsonElementKt.getDoubleOrNull(maxVariantCountPrimitive)) != null) {
                            // Double.intValue truncates toward zero and clamps to the int range.
                            // Example: 3.9 gives 3, and -2.5 gives -2.
                            maxVariantCount = maxVariantCountNumber.intValue();
                        } else {
                            // Default used when "max_v" is absent, null or not numeric.
                            maxVariantCount = 4;
                        }

                        JsonElement descriptionTitleElement = (JsonElement) jsonObject.get("p_d_title");
                        JsonPrimitive descriptionTitlePrimitive;
                        String descriptionTitle;
                        // Default title "description" also replaces a JSON null value.
                        if (descriptionTitleElement == null
                                || (descriptionTitlePrimitive = JsonElementKt.getJsonPrimitive(descriptionTitleElement)) == null
                                || (descriptionTitle = JsonElementKt.getContentOrNull(descriptionTitlePrimitive)) == null) {
                            descriptionTitle = "description";
                        }

                        JsonElement successCartTextElement = (JsonElement) jsonObject.get("s_b_cart_text");
                        JsonPrimitive successCartTextPrimitive;
                        String successCartText;
                        if (successCartTextElement == null
                                || (successCartTextPrimitive = JsonElementKt.getJsonPrimitive(successCartTextElement)) == null
                                || (successCartText = JsonElementKt.getContentOrNull(successCartTextPrimitive)) == null) {
                            successCartText = "Go to Cart";
                        }

                        JsonElement successBackTextElement = (JsonElement) jsonObject.get("s_b_back_text");
                        JsonPrimitive successBackTextPrimitive;
                        String successBackText;
                        if (successBackTextElement == null
                                || (successBackTextPrimitive = JsonElementKt.getJsonPrimitive(successBackTextElement)) == null
                                || (successBackText = JsonElementKt.getContentOrNull(successBackTextPrimitive)) == null) {
                            successBackText = "Continue with Stories";
                        }

                        JsonElement successMessageElement = (JsonElement) jsonObject.get("s_message");
                        JsonPrimitive successMessagePrimitive;
                        String successMessage;
                        if (successMessageElement == null
                                || (successMessagePrimitive = JsonElementKt.getJsonPrimitive(successMessageElement)) == null
                                || (successMessage = JsonElementKt.getContentOrNull(successMessagePrimitive)) == null) {
                            successMessage = "Added to your Cart successfully";
                        }

                        JsonElement successIconVisibleElement = (JsonElement) jsonObject.get("s_icon_v");
                        JsonPrimitive successIconVisiblePrimitive;
                        Boolean successIconVisibleFlag;
                        boolean successIconVisible;
                        if (successIconVisibleElement != null
                                && (successIconVisiblePrimitive = JsonElementKt.getJsonPrimitive(successIconVisibleElement)) != null
                                && (successIconVisibleFlag = JsonElementKt.getBooleanOrNull(successIconVisiblePrimitive)) != null) {
                            successIconVisible = successIconVisibleFlag;
                        } else {
                            successIconVisible = true;
                        }

                        JsonElement successCartBgColorElement = (JsonElement) jsonObject.get("s_b_cart_bg_color");
                        JsonPrimitive successCartBgColorPrimitive;
                        dispatchTouchEvent parsedSuccessCartBgColor;
                        // Same color pattern as the purchase button. The success cart button
                        // defaults match the purchase button's, with -16777216 for the background
                        // and -1 for the text.
                        if (successCartBgColorElement != null
                                && (successCartBgColorPrimitive = JsonElementKt.getJsonPrimitive(successCartBgColorElement)) != null) {
                            parsedSuccessCartBgColor = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(dispatchTouchEvent.valueOf, successCartBgColorPrimitive);
                        } else {
                            parsedSuccessCartBgColor = null;
                        }
                        dispatchTouchEvent successCartBgColor = parsedSuccessCartBgColor == null ? new dispatchTouchEvent(-16777216) : parsedSuccessCartBgColor;

                        JsonElement successCartTextColorElement = (JsonElement) jsonObject.get("s_b_cart_text_color");
                        JsonPrimitive successCartTextColorPrimitive;
                        dispatchTouchEvent parsedSuccessCartTextColor;
                        if (successCartTextColorElement != null
                                && (successCartTextColorPrimitive = JsonElementKt.getJsonPrimitive(successCartTextColorElement)) != null) {
                            parsedSuccessCartTextColor = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(dispatchTouchEvent.valueOf, successCartTextColorPrimitive);
                        } else {
                            parsedSuccessCartTextColor = null;
                        }
                        dispatchTouchEvent successCartTextColor = parsedSuccessCartTextColor == null ? new dispatchTouchEvent(-1) : parsedSuccessCartTextColor;

                        JsonElement successCartIconVisibleElement = (JsonElement) jsonObject.get("s_b_cart_icon_v");
                        JsonPrimitive successCartIconVisiblePrimitive;
                        Boolean successCartIconVisibleFlag;
                        boolean successCartIconVisible;
                        if (successCartIconVisibleElement != null
                                && (successCartIconVisiblePrimitive = JsonElementKt.getJsonPrimitive(successCartIconVisibleElement)) != null
                                && (successCartIconVisibleFlag = JsonElementKt.getBooleanOrNull(successCartIconVisiblePrimitive)) != null) {
                            successCartIconVisible = successCartIconVisibleFlag;
                        } else {
                            successCartIconVisible = true;
                        }

                        JsonElement successCartIconElement = (JsonElement) jsonObject.get("s_b_cart_icon");
                        JsonPrimitive successCartIconPrimitive;
                        String successCartIcon;
                        if (successCartIconElement == null
                                || (successCartIconPrimitive = JsonElementKt.getJsonPrimitive(successCartIconElement)) == null
                                || (successCartIcon = JsonElementKt.getContentOrNull(successCartIconPrimitive)) == null) {
                            successCartIcon = "bag";
                        }

                        JsonElement successBackTextColorElement = (JsonElement) jsonObject.get("s_b_back_text_color");
                        JsonPrimitive successBackTextColorPrimitive;
                        dispatchTouchEvent parsedSuccessBackTextColor;
                        // The back button's fallbacks are the reverse of the cart button's: its
                        // text color defaults to -16777216 here, and its background to -1 below.
                        if (successBackTextColorElement != null
                                && (successBackTextColorPrimitive = JsonElementKt.getJsonPrimitive(successBackTextColorElement)) != null) {
                            parsedSuccessBackTextColor = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(dispatchTouchEvent.valueOf, successBackTextColorPrimitive);
                        } else {
                            parsedSuccessBackTextColor = null;
                        }
                        dispatchTouchEvent successBackTextColor = parsedSuccessBackTextColor == null ? new dispatchTouchEvent(-16777216) : parsedSuccessBackTextColor;

                        JsonElement successBackBgColorElement = (JsonElement) jsonObject.get("s_b_back_bg_color");
                        JsonPrimitive successBackBgColorPrimitive;
                        dispatchTouchEvent parsedSuccessBackBgColor;
                        if (successBackBgColorElement != null
                                && (successBackBgColorPrimitive = JsonElementKt.getJsonPrimitive(successBackBgColorElement)) != null) {
                            parsedSuccessBackBgColor = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(dispatchTouchEvent.valueOf, successBackBgColorPrimitive);
                        } else {
                            parsedSuccessBackBgColor = null;
                        }
                        // Completes the back button fallback pair, with a background of -1 paired
                        // with a text color of -16777216.
                        dispatchTouchEvent successBackBgColor = parsedSuccessBackBgColor == null ? new dispatchTouchEvent(-1) : parsedSuccessBackBgColor;

                        JsonElement checkoutTextElement = (JsonElement) jsonObject.get("checkout_b_text");
                        JsonPrimitive checkoutTextPrimitive;
                        String checkoutText;
                        // An empty string in JSON is kept as is. Only an absent key or JSON null
                        // brings the "Go to Checkout" default.
                        if (checkoutTextElement == null
                                || (checkoutTextPrimitive = JsonElementKt.getJsonPrimitive(checkoutTextElement)) == null
                                || (checkoutText = JsonElementKt.getContentOrNull(checkoutTextPrimitive)) == null) {
                            checkoutText = "Go to Checkout";
                        }

                        JsonElement totalTextElement = (JsonElement) jsonObject.get("t_text");
                        JsonPrimitive totalTextPrimitive;
                        String totalText;
                        if (totalTextElement == null
                                || (totalTextPrimitive = JsonElementKt.getJsonPrimitive(totalTextElement)) == null
                                || (totalText = JsonElementKt.getContentOrNull(totalTextPrimitive)) == null) {
                            totalText = "Total";
                        }

                        // Passes the same map read at the products check, so the new layer shares
                        // that map object with productGroups.
                        return new BaseMenuPresenter(productGroups.products, ctaType, purchaseButtonText,
                                purchaseButtonBgColor, purchaseButtonTextColor, purchaseButtonIconVisible,
                                purchaseButtonIcon, quantityVisible, descriptionVisible, salesPriceVisible,
                                priceVisible, maxVariantCount, descriptionTitle, successCartText, successBackText,
                                successMessage, successIconVisible, successCartBgColor, successCartTextColor,
                                successCartIconVisible, successCartIcon, successBackTextColor, successBackBgColor,
                                checkoutText, totalText);
                    }
                }
                // Reached only when products is missing, decodes to null, or decodes to no groups.
                // Callers must handle a null layer.
                return null;
            } catch (Throwable throwable) {
                // Rethrows the original throwable unchanged, checked exceptions included, so
                // callers see the library or validation exception itself rather than a wrapper.
                // The throw keyword tells the compiler the method ends here.
                throw rethrow(throwable);
            }
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
        }

        /**
         * Returns the shared static descriptor, so every instance of this serializer reports the
         * same serial name and kind.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return BaseMenuPresenter.descriptor;
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because of erasure, the cast to T is not checked at run time, so the original
            // throwable is thrown as is. The RuntimeException return type exists only so callers
            // can write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
