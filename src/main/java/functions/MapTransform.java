package functions;

import java.util.HashMap;
import java.util.Map;

/**
 * Map transforms chosen by kind. Kind 19 gives the attributes as a new HashMap without entries
 * whose key or value is null (a null map gives an empty one).
 */
public final class MapTransform {
    public final int kind;

    public MapTransform(int kind) {
        this.kind = kind;
    }

    public HashMap applyTo(Map map) {
        switch (kind) {
            case 19:
            default:
                HashMap result = new HashMap();
                if (map != null) {
                    for (Object o : map.entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        if (entry.getKey() != null && entry.getValue() != null) {
                            result.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                return result;
        }
    }
}
