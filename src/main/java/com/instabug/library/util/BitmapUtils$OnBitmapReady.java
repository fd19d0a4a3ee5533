package com.instabug.library.util;

import android.graphics.Bitmap;

/**
 * As seen from its implementers (app.tasks3.MultiCallbackDelegate): the callback of an
 * asynchronous bitmap load - the bitmap once it is ready, or the failure. The name keeps the
 * shrunk build's nested-class spelling that its users import.
 */
public interface BitmapUtils$OnBitmapReady {
    void onBitmapReady(Bitmap bitmap);

    void onBitmapFailedToLoad();
}
