package app.targeting;

/**
 * One targeting condition of an announcement's or survey's audience on a plain value of the
 * device or user: type names the value ("app_version", "email", ...), operator how to compare
 * ("equal", "not_equal", "contains", "not_contains", "greater_than", "less_than") and value what to
 * compare with.
 */
public final class PrimitiveTypeCondition implements java.io.Serializable {
    @com.google.gson.annotations.SerializedName("key")
    public String type;
    public String operator;
    public String value;

    public PrimitiveTypeCondition() {
    }

    public PrimitiveTypeCondition(String type, String operator, String value) {
        this.type = type;
        this.operator = operator;
        this.value = value;
    }

    @Override
    public String toString() {
        return "PrimitiveTypeCondition(type=" + this.type + ", operator=" + this.operator + ", value=" + this.value + ')';
    }
}
