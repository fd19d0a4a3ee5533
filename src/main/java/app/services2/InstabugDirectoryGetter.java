/*
 * A one-argument Kotlin function reference that passes a Context to
 * InstabugDirectories.getInstabugInternalDirectory and returns that File.
 */
package app.services2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;

import app.functions.UnaryFunction;
import app.files.InstabugDirectories;

public final class InstabugDirectoryGetter extends FunctionReferenceImpl implements UnaryFunction {
    public static final int ARITY;

    static {
        // Assigned in this block, so reading ARITY from ServiceFactory triggers class
        // initialization.
        ARITY = 0;
        new InstabugDirectoryGetter(1, InstabugDirectories.class, "getInstabugInternalDirectory",
                "getInstabugInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    public InstabugDirectoryGetter(int index, Class<?> type, String name, String descriptor, int flags) {
        super(index, type, name, descriptor, flags);
    }

    @Override
    public final Object invoke(Object context) {
        // Casts the argument to Context, so any other type throws ClassCastException.
        return InstabugDirectories.getInstabugInternalDirectory((Context) context);
    }
}
