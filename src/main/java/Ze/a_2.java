package Ze;

/**
 * The SDK's supported languages (shrunk name), each with its language code and country.
 */
public enum a_2 {
    ENGLISH("en", ""),
    FRENCH("fr", ""),
    GERMAN("de", ""),
    SPANISH("es", ""),
    ITALIAN("it", ""),
    ARABIC("ar", "");

    private final String code;
    private final String country;

    a_2(String code, String country) {
        this.code = code;
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }
}
