/*
 * Static-only holder: class initialization builds a one-element property array describing the
 * storedCodePushVersion getter, then the singleton, then a preference key from the two given
 * strings.
 */
package instabug.util;

public final class CodePushVersionStore {
    public static final CodePushVersionStore INSTANCE;

    public static final instabug.prefs.PreferenceKey codePushVersionPref;
    public static final kotlin.reflect.KProperty[] properties;

    static {
        propertyrefs.PropertyDelegate storedVersionProperty = new propertyrefs.PropertyDelegate(CodePushVersionStore.class, "storedCodePushVersion", "getStoredCodePushVersion()Ljava/lang/String;", 0);
        // Reading the factory field here throws if it is null, before the rest of initialization
        // runs.
        propertyrefs.PropertyReflection.factory.getClass();
        properties = new kotlin.reflect.KProperty[]{storedVersionProperty};
        INSTANCE = new CodePushVersionStore();
        instabug.prefs.PreferenceKey prefKey = preferences.PreferenceKeyFactory.create("IBG-CPV-NOT-SET", "ib_code_push_version");
        codePushVersionPref = prefKey;
    }
}
