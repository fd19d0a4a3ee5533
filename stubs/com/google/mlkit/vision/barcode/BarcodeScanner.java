// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit is not served by
// Maven Central); BarcodeScanning.getClient() returns one that decodes with ZXing.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    /** Detects the barcodes in the frame; the list is empty when there is none. */
    Task<List<Barcode>> process(InputImage image);

    /** Releases the detector; the ZXing decoder holds nothing to release. */
    default void close() {
    }
}
