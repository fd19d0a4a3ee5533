// Stand-in for play-services-wallet's PaymentDataRequest (Google Pay is not served by Maven
// Central): it only keeps the request JSON the app builds.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
