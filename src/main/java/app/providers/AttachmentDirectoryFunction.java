/*
 * Wraps AttachmentDirectory.getAttachmentInternalDirectory(Context) as a one-argument Kotlin
 * function reference, so callers holding a UnaryFunction pass a Context to invoke() and get back
 * the File that method returns. The static flags field holds zero.
 */
package app.providers;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;

import app.functions.UnaryFunction;

import storage.AttachmentDirectory;

public final class AttachmentDirectoryFunction extends FunctionReferenceImpl implements UnaryFunction {
    public static final int flags;

    static {
        flags = 0;
        // Reference to AttachmentDirectory.getAttachmentInternalDirectory(Context)
        new AttachmentDirectoryFunction(1, AttachmentDirectory.class, "getAttachmentInternalDirectory",
                "getAttachmentInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The untyped argument is cast to Context before the call, so invoking with an object of
        // any other type throws ClassCastException.
        return AttachmentDirectory.getAttachmentInternalDirectory((Context) obj);
    }

    public AttachmentDirectoryFunction(int arity, Class owner, String name, String signature, int modifiers) {
        super(arity, owner, name, signature, modifiers);
    }
}
