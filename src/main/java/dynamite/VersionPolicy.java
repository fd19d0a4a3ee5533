package dynamite;

import android.content.Context;

import selection.VersionSelection;

/** A module version policy: picks the module version to load. */
public interface VersionPolicy {
    VersionSelection select(Context context, String moduleId, IntEncoding versions);
}
