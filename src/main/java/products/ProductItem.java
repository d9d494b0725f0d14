package products;

/** One product row of the purchase screen, as the local cache keeps it (table AugmentedSkuDetails). */
public final class ProductItem {
    public String productId;
    public String type;
    public String price;
    public String title;
    public String description;
    public String originalJson;
    /** False once the product is owned: the row is then shown faded and takes no clicks. */
    public boolean enabled;

    @Override
    public String toString() {
        return "ProductItem(productId=" + productId + ", type=" + type + ", price=" + price + ", title=" + title
                + ", description=" + description + ", enabled=" + enabled + ", originalJson=" + originalJson + ")";
    }
}
