/*
 * A one-argument Kotlin function reference to
 * AttachmentDirectories.getAttachmentInternalDirectory, taking a Context and returning the
 * attachment internal directory as a File.
 */
package app.services2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;

import app.functions.UnaryFunction;
import app.files.AttachmentDirectories;

public final class AttachmentDirectoryGetter extends FunctionReferenceImpl implements UnaryFunction {
    public static final int ARITY;

    static {
        // ARITY is not a compile-time constant, so reading it from ServiceFactory runs this block.
        ARITY = 0;
        new AttachmentDirectoryGetter(1, AttachmentDirectories.class, "getAttachmentInternalDirectory",
                "getAttachmentInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    public AttachmentDirectoryGetter(int index, Class<?> type, String name, String descriptor, int flags) {
        super(index, type, name, descriptor, flags);
    }

    @Override
    public final Object invoke(Object context) {
        // The argument is cast to Context, so passing any other type throws ClassCastException.
        return AttachmentDirectories.getAttachmentInternalDirectory((Context) context);
    }
}
