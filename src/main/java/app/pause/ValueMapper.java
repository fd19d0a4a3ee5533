package app.pause;

import sdk.values.SdkValues;

/**
 * Converts a stored preference string to its value and back (kind 29: SdkValues as JSON).
 */
public final class ValueMapper {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    public String toStored(Object value) {
        return value instanceof SdkValues ? ((SdkValues) value).toJson() : String.valueOf(value);
    }

    public Object fromStored(String stored) {
        SdkValues values = new SdkValues();
        if (stored != null) {
            values.loadFromJson(stored);
        }
        return values;
    }
}
