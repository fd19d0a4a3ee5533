/*
 * Maps a device Locale to a language tag string: unknown languages give "default", Norwegian codes
 * give "nb-NO", languages with a country list get a language-country pair, and other known
 * languages give the bare code. The supported set is the union of the localeMappings keys and
 * supportedLanguages, both filled once at class load.
 */
package instabug.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class LocaleResolver {

    /**
     * Language code to its allowed country codes; only ca, pt and zh have non-empty lists, every
     * other key maps to an empty list.
     */
    public static final HashMap localeMappings;

    /**
     * Extra accepted codes; nb is accepted only through this set since localeMappings has no nb
     * key.
     */
    public static final HashSet supportedLanguages;

    static {
        localeMappings = new HashMap();
        localeMappings.put("en", getCountries("en"));
        localeMappings.put("ar", getCountries("ar"));
        localeMappings.put("cs", getCountries("cs"));
        localeMappings.put("da", getCountries("da"));
        localeMappings.put("de", getCountries("de"));
        localeMappings.put("es", getCountries("es"));
        localeMappings.put("fr", getCountries("fr"));
        localeMappings.put("it", getCountries("it"));
        localeMappings.put("ja", getCountries("ja"));
        localeMappings.put("ko", getCountries("ko"));
        localeMappings.put("nl", getCountries("nl"));
        localeMappings.put("no", getCountries("no"));
        localeMappings.put("pl", getCountries("pl"));
        localeMappings.put("pt", getCountries("pt"));
        localeMappings.put("ru", getCountries("ru"));
        localeMappings.put("sk", getCountries("sk"));
        localeMappings.put("sv", getCountries("sv"));
        localeMappings.put("tr", getCountries("tr"));
        localeMappings.put("zh", getCountries("zh"));
        localeMappings.put("fi", getCountries("fi"));
        localeMappings.put("az", getCountries("az"));
        localeMappings.put("hu", getCountries("hu"));
        localeMappings.put("ca", getCountries("ca"));
        supportedLanguages = new HashSet();
        supportedLanguages.add("no");
        supportedLanguages.add("nb");
    }

    public static String resolveLocale(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String resolvedLocale = "default";
        if (isSupportedLanguage(language)) {
            // Example: no_NO or nb_NO both return nb-NO, regardless of country.
            if (isSupportedLanguage(language) && supportedLanguages.contains(language)) {
                if (!language.equals("no") && !language.equals("nb")) {
                    return "default";
                }
                return "nb-NO";
            } else if (!isSupportedLanguage(language) || !isSupportedLanguage(language) || (localeMappings.get(language) != null && !((List) localeMappings.get(language)).isEmpty())) {
                // Exact match, e.g. pt_BR returns pt-BR and zh_TW returns zh-TW.
                if (isSupportedLanguage(language) && isSupportedLanguage(language) && localeMappings.get(language) != null && ((List) localeMappings.get(language)).contains(country)) {
                    return language + "-" + country;
                }
                if (isSupportedLanguage(language)) {
                    if (!isSupportedLanguage(language) || localeMappings.get(language) == null || !((List) localeMappings.get(language)).contains(country)) {
                        // An unlisted country falls back to the first listed one: zh_HK becomes
                        // zh-CN, pt_AO becomes pt-PT, ca_FR becomes ca-ES.
                        StringBuilder localeBuilder = new StringBuilder().append(language).append("-");
                        List countries = getCountries(language);
                        return localeBuilder.append(countries.size() > 0 ? (String) countries.get(0) : "").toString();
                    }
                    return "default";
                }
                return "default";
            }
            // Languages without a country list resolve to the bare language code.
            return language;
        }
        // Unknown languages, e.g. xx_YY, keep the initial "default".
        return resolvedLocale;
    }

    /**
     * Returns a fresh mutable list for ca, pt and zh, and the shared immutable empty list for any
     * other code; adding to the latter throws UnsupportedOperationException.
     */
    public static List getCountries(String str) {
        ArrayList arrayList = new ArrayList();
        switch (str) {
            case "ca":
                arrayList.add("ES");
                return arrayList;
            case "pt":
                arrayList.add("PT");
                arrayList.add("BR");
                return arrayList;
            case "zh":
                arrayList.add("CN");
                arrayList.add("TW");
                return arrayList;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * True if the code is a localeMappings key or in supportedLanguages; matching is exact and
     * case-sensitive, so "EN" is false.
     */
    public static boolean isSupportedLanguage(String str) {
        if (!localeMappings.containsKey(str) && !supportedLanguages.contains(str)) {
            return false;
        }
        return true;
    }
}
