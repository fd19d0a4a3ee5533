package com.instabug.library.core.plugin;

import android.net.Uri;

/**
 * Invokes one of the SDK's report flows for a screenshot or file uri, with the report's tags
 * (shrunk name).
 */
public interface b_2 {
    void w(Uri uri, String... tags);
}
