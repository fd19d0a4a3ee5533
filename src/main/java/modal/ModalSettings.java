/*
 * Holds modal-related settings as preference keys built from PreferenceKeys constants, each paired
 * with a KProperty descriptor for that setting's getter. A key is read by passing the descriptor
 * at the matching index of properties and INSTANCE as owner, as the static block does for the two
 * gap values. The static block must run its steps in order: the descriptors and INSTANCE must
 * exist before the keys, and the keys must exist before they are read.
 */
package modal;

import com.google.android.gms.internal.measurement.N2_2;

import instabug.prefs.PreferenceKey;
import instabug.prefs.PreferenceKeys;
import instabug.prefs.PreferenceStore;

import kotlin.reflect.KProperty;

import propertyrefs.PropertyDelegate;
import propertyrefs.PropertyReflection;

public final class ModalSettings {

    public static final KProperty[] properties;

    public static final ModalSettings INSTANCE;

    public static final PreferenceKey proactiveReportingAvailability;

    public static final PreferenceKey shouldDropLogs;

    public static final PreferenceKey modalsGapValue;

    public static final PreferenceKey detectionGapValue;

    public static final PreferenceKey lastModalTime;

    static {
        // The reads below pick descriptors by index: index 2 names the modals gap getter and index
        // 3 the detection gap getter. Reordering this array would pair a key with the wrong
        // descriptor.
        properties = new KProperty[]{
                new PropertyDelegate(
                        ModalSettings.class,
                        "proactiveReportingBEAvailability",
                        "getProactiveReportingBEAvailability()Z",
                        0
                ),
                N2_2.s(
                        PropertyReflection.factory,
                        ModalSettings.class,
                        "shouldDropLogs",
                        "getShouldDropLogs()Z",
                        0
                ),
                new PropertyDelegate(
                        ModalSettings.class,
                        "modalsGapBEValue",
                        "getModalsGapBEValue()J",
                        0
                ),
                new PropertyDelegate(
                        ModalSettings.class,
                        "detectionGapBEValue",
                        "getDetectionGapBEValue()J",
                        0
                ),
                new PropertyDelegate(
                        ModalSettings.class,
                        "lastModalTime",
                        "getLastModalTime()J",
                        0
                )
        };
        // Created after properties and before the reads, because each read passes INSTANCE as the
        // owner.
        INSTANCE = new ModalSettings();
        proactiveReportingAvailability = PreferenceStore.createKey(
                PreferenceKeys.IS_PROACTIVE_REPORTING_ENABLED
        );
        shouldDropLogs = PreferenceStore.createKey(PreferenceKeys.DROP_STATE_LOGS);
        modalsGapValue = PreferenceStore.createKey(PreferenceKeys.MODAL_GAP_SECONDS);
        detectionGapValue = PreferenceStore.createKey(
                PreferenceKeys.MODAL_DELAY_SECONDS
        );
        lastModalTime = PreferenceStore.createKey(PreferenceKeys.LAST_MODAL_TIME_MILLIS);

        // Reads the detection gap and the modals gap once when the class loads.
        ((Number) detectionGapValue.getValue(properties[3], INSTANCE)).longValue();
        ((Number) modalsGapValue.getValue(properties[2], INSTANCE)).longValue();
    }
}
