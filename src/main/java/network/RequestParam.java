package network;

import java.io.Serializable;

/**
 * Represents a request parameter in the form of a key-value pair.
 */
public final class RequestParam implements Serializable {
    public final String name;
    public final Object value;

    /**
     * Value comes before name here; swapping the arguments mislabels the parameter without any
     * error.
     */
    public RequestParam(Object value, String name) {
        this.name = name;
        this.value = value;
    }
}
