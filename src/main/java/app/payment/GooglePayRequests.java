/*
 * Builds the JSON request objects for the Google Pay API (version 2.0). createPaymentDataRequest
 * turns a price in cents into a two-decimal string and assembles the card method, transaction
 * info, merchant info and shipping settings into one request. getCardPaymentMethod and
 * createTransactionInfo supply the nested objects. A zero price produces an "unknown total"
 * transaction instead of a final one.
 */
package app.payment;

import java.util.Optional;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GooglePayRequests {
    /**
     * Built from the double 100.0, which is exactly representable, so the divisor is exactly 100.
     */
    public static final BigDecimal ONE_HUNDRED = new BigDecimal(100.0d);

    /**
     * Describes a single CARD method. It uses the auth methods and card networks from
     * GooglePayConstants, requires a FULL billing address, and tokenizes through a payment gateway
     * with fixed gateway parameters.
     */
    public static JSONObject getCardPaymentMethod() throws JSONException {
        JSONObject cardNetworks = new JSONObject();
        cardNetworks.put("type", "CARD");
        JSONObject cardParams = new JSONObject();
        cardParams.put("allowedAuthMethods", new JSONArray(GooglePayConstants.ALLOWED_AUTH_METHODS));
        cardParams.put("allowedCardNetworks", new JSONArray(GooglePayConstants.ALLOWED_CARD_NETWORKS));
        cardParams.put("billingAddressRequired", true);
        JSONObject billingAddressParameters = new JSONObject();
        billingAddressParameters.put("format", "FULL");
        cardParams.put("billingAddressParameters", billingAddressParameters);
        cardNetworks.put("parameters", cardParams);
        JSONObject tokenizationSpecification = new JSONObject();
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY");
        JSONObject orderedJsonObject = new JSONObject();
        orderedJsonObject.put("gateway", "p97");
        orderedJsonObject.put("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID");
        tokenizationSpecification.put("parameters", orderedJsonObject);
        cardNetworks.put("tokenizationSpecification", tokenizationSpecification);
        return cardNetworks;
    }

    /**
     * Converts cents to a decimal price string, e.g. 1999 becomes "19.99", 5 becomes "0.05" and 0
     * becomes "0.00".
     */
    public static Optional<JSONObject> createPaymentDataRequest(long priceCents) {
        // Dividing a whole number of cents by 100 at scale 2 is exact, so no rounding happens. The
        // scale-2 result always prints with two decimals.
        BigDecimal price = new BigDecimal(priceCents).divide(ONE_HUNDRED, 2, RoundingMode.HALF_EVEN);
        price = price.setScale(2, RoundingMode.HALF_EVEN);
        String priceStr = price.toString();
        // Any JSONException raised while building the request is swallowed and reported as an
        // empty Optional.
        try {
            JSONObject paymentDataRequest = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
            JSONArray paymentMethod = new JSONArray();
            paymentMethod.put(getCardPaymentMethod());
            paymentDataRequest.put("allowedPaymentMethods", paymentMethod);
            paymentDataRequest.put("transactionInfo", createTransactionInfo(priceStr));
            JSONObject merchantInfo = new JSONObject();
            merchantInfo.put("merchantName", "Example Merchant");
            paymentDataRequest.put("merchantInfo", merchantInfo);
            // Shipping address is not required, but shipping parameters with the allowed country
            // codes are still included.
            paymentDataRequest.put("shippingAddressRequired", false);
            JSONObject shippingAddressParameters = new JSONObject();
            shippingAddressParameters.put("phoneNumberRequired", false);
            JSONArray allowedCountryCodes = new JSONArray(GooglePayConstants.ALLOWED_COUNTRY_CODES);
            shippingAddressParameters.put("allowedCountryCodes", allowedCountryCodes);
            paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters);
            return Optional.of(paymentDataRequest);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    /**
     * Only the exact string "0.00" counts as zero. Then totalPrice is left out, the status is
     * NOT_CURRENTLY_KNOWN and the checkout option is DEFAULT. Any other string, e.g. "19.99", is
     * sent as a FINAL total with COMPLETE_IMMEDIATE_PURCHASE.
     */
    public static JSONObject createTransactionInfo(final String priceStr) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        if (!priceStr.equalsIgnoreCase("0.00")) {
            transactionInfo.put("totalPrice", priceStr);
        }
        transactionInfo.put("totalPriceStatus", priceStr.equalsIgnoreCase("0.00") ? "NOT_CURRENTLY_KNOWN" : "FINAL");
        // Country and currency are fixed to US and USD, whatever the price.
        transactionInfo.put("countryCode", "US");
        transactionInfo.put("currencyCode", "USD");
        transactionInfo.put("checkoutOption", priceStr.equalsIgnoreCase("0.00") ? "DEFAULT" : "COMPLETE_IMMEDIATE_PURCHASE");
        return transactionInfo;
    }
}
