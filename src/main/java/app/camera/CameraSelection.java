/*
 * Builds one CameraX CameraSelector from a set of filters, in the set's iteration order: a
 * lens-facing filter becomes a required lens facing, and every other entry is added as a
 * CameraFilter.
 */
package app.camera;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraSelector;

import java.util.LinkedHashSet;

/** Selects a camera with filters (e.g. the back camera). */
public final class CameraSelection {
    public final CameraSelector selector;

    public CameraSelection(LinkedHashSet filters) {
        CameraSelector.Builder builder = new CameraSelector.Builder();
        for (Object filter : filters) {
            if (filter instanceof androidx.camera.core.impl.LensFacingFilter) {
                builder.requireLensFacing(((androidx.camera.core.impl.LensFacingFilter) filter).lensFacing);
            } else {
                // An entry that is neither kind fails this cast with a ClassCastException.
                builder.addCameraFilter((CameraFilter) filter);
            }
        }
        this.selector = builder.build();
    }
}
