package app.encoding;

/** Creates the map a store keeps its entries in. */
public interface IntEncoding {
    Object createMap();
}
