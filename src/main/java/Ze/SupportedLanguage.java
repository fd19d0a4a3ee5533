package Ze;

/**
 * The SDK's supported languages, each with its language code and country.
 */
public enum SupportedLanguage {
    ENGLISH("en", ""),
    FRENCH("fr", ""),
    GERMAN("de", ""),
    SPANISH("es", ""),
    ITALIAN("it", ""),
    ARABIC("ar", "");

    private final String code;
    private final String country;

    SupportedLanguage(String code, String country) {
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
