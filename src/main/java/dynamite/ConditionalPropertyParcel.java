package dynamite;

import android.content.Context;

import selection.SelectionResult;

/** A module version policy (prefer local, prefer remote ...). */
public interface ConditionalPropertyParcel {
    SelectionResult resolveProvider(Context context, String moduleId, ModuleVersions versions);
}
