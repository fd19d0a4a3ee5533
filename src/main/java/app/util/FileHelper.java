/*
 * Three unrelated static helpers: renaming a file within its own directory, delivering an age-gate
 * result bundle through a fragment manager, and writing a Serializable object to a file while
 * absorbing I/O failures.
 */
package app.util;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import app.core.Helpers;
import app.fragment.AgeGateRecord;
import app.fragment.BaseFragment;
import app.fragment.FragmentManagerCompat;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class FileHelper {
    /**
     * The new path joins the parent's absolute path, the platform separator and the new name, so
     * /a/b.txt renamed to c.txt becomes /a/c.txt; a file with no parent directory is left as is.
     */
    public static final void renameFile(File file, String str) {
        Intrinsics.checkNotNullParameter(str, "newName");
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            file.renameTo(new File(Helpers.appendAndBuild(new StringBuilder().append(parentFile.getAbsolutePath()), File.separator, str)));
        }
    }

    /**
     * The bundle goes straight to the listener registered under AGE_GATE_DATA when that listener's
     * lifecycle is at least STARTED; otherwise it is stored in the manager's results under the
     * same key.
     */
    public static final void setAgeGateResult(BaseFragment baseFragment, Bundle bundle) {
        FragmentManagerCompat fragmentManager = baseFragment.getParentManager();
        AgeGateRecord ageGateRecord = (AgeGateRecord) fragmentManager.resultListeners.get("AGE_GATE_DATA");
        Lifecycle.State state = Lifecycle.State.STARTED;
        if (ageGateRecord != null && ageGateRecord.lifecycle.getCurrentState().isAtLeast(state)) {
            ageGateRecord.listener.onResult(bundle);
        } else {
            fragmentManager.results.put("AGE_GATE_DATA", bundle);
        }
        // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled for
        // that tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Setting fragment result with key AGE_GATE_DATA and result " + bundle);
        }
    }

    /**
     * Only the null check on the object can throw here; a failure opening, writing or closing the
     * stream is caught and handed to ResultHelper.createFailure instead of reaching the caller.
     */
    public static final void writeSerializable(File file, Serializable serializable) {
        Intrinsics.checkNotNullParameter(serializable, "savable");
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            try {
                objectOutputStream.writeObject(serializable);
            } catch (Throwable th) {
                Closeables.closeFinally(objectOutputStream, th);
                throw th;
            }
            Closeables.closeFinally(objectOutputStream, null);
        } catch (Throwable th) {
            ResultHelper.createFailure(th);
        }
    }
}
