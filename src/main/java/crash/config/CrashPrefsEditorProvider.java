/*
 * Lazily supplies crash preference objects from an ApmDatabase, either an editor of its
 * preferences or the private preferences file taken from its context, depending on kind.
 */
package crash.config;

import kotlin.jvm.internal.Lambda;

import instabug.util.SafeLazy;

import app.functions.NullaryFunction;

import storage.ApmDatabase;

import android.content.Context;
import android.content.SharedPreferences;

public final class CrashPrefsEditorProvider extends Lambda implements NullaryFunction {
    public final int kind;
    public final ApmDatabase owner;

    // Kind 0 yields an editor of the shared preferences, any other kind opens the preferences.
    public CrashPrefsEditorProvider(ApmDatabase apmConfig, int i) {
        super(0);
        this.kind = i;
        this.owner = apmConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The preferences come through a SafeLazy, so they are created on first use; if
                // they are null, null is returned in place of an editor.
                SharedPreferences sharedPreferences = (SharedPreferences) ((SafeLazy) this.owner.preferences).getValue();
                if (sharedPreferences != null) {
                    // Each call returns a new editor, so changes made on it must be applied or
                    // committed by the caller.
                    return sharedPreferences.edit();
                }
                return null;
            default:
                Context context = (Context) this.owner.context;
                if (context != null) {
                    // Opens a fixed, private preferences file; with no context set, there is
                    // nothing to open and null is returned.
                    return context.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE);
                }
                return null;
        }
    }
}
