package app.model;

import android.net.Uri;

/**
 * The result of picking an image (from its caller app.ui3.DispatchingCallback kind 1):
 * resultCode 0 picked (uri), 2 picked for preview only, 4 removed; uri the picked image or null.
 */
public final class PickResult {
    public final int resultCode;
    public final Uri uri;

    public PickResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
