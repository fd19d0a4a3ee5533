package app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import app.util.ErrorLogger;

/**
 * Encrypts and decrypts the SDK's stored texts (mode 2: database values) with AES/GCM under a key
 * kept in the AndroidKeyStore. A stored value is Base64 of the 12-byte IV followed by the cipher
 * text. Without a key store the text is kept as it is; a value that does not decrypt (written
 * before encryption was on) is returned as it is.
 */
public final class TextCodec {
    static final String KEY_ALIAS = "ibg_text_codec_key";
    static final int IV_LENGTH = 12;
    static final int TAG_BITS = 128;

    private TextCodec() {
    }

    private static KeyStore keyStore;
    private static boolean keyStoreTried;

    private static synchronized Key key() throws Exception {
        if (!keyStoreTried) {
            keyStoreTried = true;
            try {
                KeyStore store = KeyStore.getInstance("AndroidKeyStore");
                store.load(null);
                keyStore = store;
            } catch (Exception e) {
                ErrorLogger.logError("IBG-Core", "Error while instantiating keystore", e);
            }
        }
        if (keyStore == null) {
            return null;
        }
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            generator.generateKey();
        }
        return keyStore.getKey(KEY_ALIAS, null);
    }

    public static String encode(int mode, String text) {
        if (text == null) {
            return null;
        }
        try {
            Key key = key();
            if (key == null) {
                return text;
            }
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            ByteBuffer out = ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed);
            return Base64.encodeToString(out.array(), Base64.NO_WRAP);
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Core", "Text encryption failed (mode " + mode + ")", e);
            return text;
        }
    }

    public static String decode(int mode, String text) {
        if (text == null) {
            return null;
        }
        try {
            Key key = key();
            if (key == null) {
                return text;
            }
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            if (data.length <= IV_LENGTH) {
                return text;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    /** The bytes sealed as IV followed by AES/GCM cipher text; null when there is no key store. */
    public static byte[] encryptBytes(byte[] plain) throws Exception {
        Key key = key();
        if (key == null) {
            return null;
        }
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(plain);
        return ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
    }

    /** The plain bytes of what encryptBytes sealed; null when there is no key store. */
    public static byte[] decryptBytes(byte[] data) throws Exception {
        Key key = key();
        if (key == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
}
