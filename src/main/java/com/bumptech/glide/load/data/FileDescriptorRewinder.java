package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

/** Rewinds a file descriptor to its start before each read: e() rewinds and returns it. */
public final class FileDescriptorRewinder {
    public final ParcelFileDescriptor descriptor;

    public FileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor e() {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IllegalStateException(new IOException(e));
        }
        return descriptor;
    }
}
