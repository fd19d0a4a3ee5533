/*
 * Static helpers for gzip-compressing a string, hashing a string to lowercase MD5 hex, and
 * creating a GlideModule by class name through its no-argument constructor. A failure to find,
 * construct or type-check a module surfaces as a runtime exception. A missing MD5 algorithm is
 * logged and turned into null.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

import com.bumptech.glide.module.GlideModule;

public abstract class CodecUtils {
    /**
     * The string is encoded as UTF-8. The buffer's starting size is the char count, which only
     * sizes it and does not limit the output.
     */
    public static byte[] compressGzip(String data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length());
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gZIPOutputStream.write(data.getBytes("UTF-8"));
        // Closing the gzip stream writes its trailer, so it must come before toByteArray or the
        // returned bytes would be incomplete.
        gZIPOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    public static String md5Hex(String data) throws UnsupportedEncodingException {
        if (data == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = data.getBytes("UTF-8");
            messageDigest.update(bytes, 0, bytes.length);
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns a negative byte into 0..255 before formatting, so -1
                // becomes 255 and prints "ff". The 16 digest bytes give 32 hex characters.
                sb.append(String.format("%02x", Integer.valueOf(b & 255)));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The error is logged only when the exception carries a message; the result is null
            // either way.
            if (e.getMessage() != null) {
                ErrorLogger.logException("IBG-Core", "Couldn't hash data", e);
            }
            return null;
        }
    }

    // Returns the created instance when it is a GlideModule; every other path ends in an exception.
    public static GlideModule instantiateGlideModule(String className) {
        Class moduleClass;
        try {
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            // Only a declared no-argument constructor is used; a class without one lands in the
            // NoSuchMethodException branch.
            module = moduleClass.getDeclaredConstructor(null).newInstance(null);
        } catch (InstantiationException e) {
            throwModuleInstantiationError(moduleClass, e);
            // The helper always throws, so this throw never runs. It ends the branch, which leaves
            // module definitely assigned below.
            throw null;
        } catch (IllegalAccessException e) {
            throwModuleInstantiationError(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleInstantiationError(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleInstantiationError(moduleClass, e);
            throw null;
        }
        if (module instanceof GlideModule) {
            return (GlideModule) module;
        }
        // A class that loads but is not a GlideModule is rejected, with the created instance in
        // the message.
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    /**
     * Wraps any reflective failure with the class in the message and always throws, never
     * returning normally.
     */
    public static void throwModuleInstantiationError(Class moduleClass, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, e);
    }
}
