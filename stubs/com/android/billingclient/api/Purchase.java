// Stand-in for the Play Billing Library (not served here; the store is not rebuilt): the
// stand-in store never makes a Purchase.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {

    private final List<String> products;
    private final String purchaseToken;

    private Purchase(List<String> products, String purchaseToken) {
        this.products = products;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
