/*
 * Returns the keys whose flag is switched off locally and not locked, and for which the supplied
 * function answers true. They come back in the map's iteration order. A first pass copies the
 * qualifying entries into an insertion-ordered map. A second pass casts each kept key to String
 * and asks the function, so the function is only called for keys that passed the local test.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import model.FeatureFlag;
import app.functions.UnaryFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class EnabledKeyFilter {

    public static final ArrayList filterEnabledKeys(Map filterPredicate,
                                                    UnaryFunction remoteFeatureList) {
        LinkedHashMap<Object, Object> filtered = new LinkedHashMap<>();

        for (Map.Entry entry : (Set<Map.Entry>) filterPredicate.entrySet()) {
            FeatureFlag flag = (FeatureFlag) entry.getValue();
            Boolean locallyEnabled = flag != null ? flag.enabled : null;
            // A null flag or a null enabled value makes this check throw, so every value in the
            // map must be a FeatureFlag with enabled set.
            Intrinsics.checkNotNull(locallyEnabled);
            if (!locallyEnabled && !flag.locked) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }

        Iterable keys = (Iterable) filtered.keySet();
        ArrayList destination = new ArrayList<>();

        for (Object element : keys) {
            String featureKey = (String) element;

            // The answer is unboxed in the test below, so the function must return a non-null
            // Boolean.
            Boolean shouldExposeFeature = (Boolean) remoteFeatureList.invoke(featureKey);
            if (shouldExposeFeature) {
                destination.add(element);
            }
        }

        return destination;
    }
}
