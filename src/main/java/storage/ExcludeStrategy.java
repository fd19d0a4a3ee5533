package storage;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * The app's Gson exclusion strategy (writing and reading): leaves out the fields the Kotlin
 * compiler adds to classes (names with '$', such as a property's "x$delegate"), which hold no
 * data of the model.
 */
public final class ExcludeStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getName().indexOf('$') >= 0;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
