// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (ML Kit is not served by
// Maven Central): one decoded barcode, as the ZXing-backed scanner stand-in reports it.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The barcode's value as encoded. */
    public String getRawValue() {
        return rawValue;
    }
}
