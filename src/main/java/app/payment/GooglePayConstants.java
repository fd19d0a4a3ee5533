package app.payment;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed Google Pay request values: the card authentication methods and card networks accepted,
 * and the countries a shipping address may be in.
 */
public final class GooglePayConstants {
    public static final List<String> ALLOWED_AUTH_METHODS = Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");

    public static final List<String> ALLOWED_CARD_NETWORKS = Arrays.asList("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA");

    public static final List<String> ALLOWED_COUNTRY_CODES = Arrays.asList("US");

    private GooglePayConstants() {
    }
}
