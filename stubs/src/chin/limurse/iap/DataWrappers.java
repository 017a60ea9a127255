// Stand-in for chin.limurse.iap.DataWrappers (the in-app billing library), with the members the
// app reads.
package chin.limurse.iap;

public final class DataWrappers {
    private DataWrappers() {
    }

    /** A purchase of one product, as billing reports it. */
    public static class PurchaseInfo {
        /**
         * The library's purchase also carries the order ID, purchase time and purchase state; only
         * the key and the token are kept here.
         */
        private final String sku;
        private final String purchaseToken;

        public PurchaseInfo(String sku, String purchaseToken) {
            this.sku = sku;
            this.purchaseToken = purchaseToken;
        }

        public String getSku() {
            return sku;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }
    }

    /** A product's price, as billing reports it. */
    public static class ProductDetails {
        private final String price;
        private final Double priceAmount;

        public ProductDetails(String price, Double priceAmount) {
            this.price = price;
            this.priceAmount = priceAmount;
        }

        public String getPrice() {
            return price;
        }

        public Double getPriceAmount() {
            return priceAmount;
        }
    }
}
