// Stand-in for the Play Billing Library (not served here; the store is not rebuilt): the
// stand-in store offers no product, so no ProductDetails is ever made.
package com.android.billingclient.api;

import androidx.annotation.Nullable;
import java.util.List;

public final class ProductDetails {

    private ProductDetails() {
    }

    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
    }

    public static final class SubscriptionOfferDetails {

        private SubscriptionOfferDetails() {
        }

        public String getOfferToken() {
            return "";
        }
    }
}
