/*
 * Holds the navigation arguments of an OTP verification screen. fromBundle checks the single
 * phoneNumber argument and stores it in a map, and getPhoneNumber reads it back.
 */
package login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Safe Args arguments of the v3 OTP screen (com.torlarel.app.login.v3.OtpVerificationFragment):
 * the phone number the code was sent to, required and non-null.
 */
public final class OtpVerificationFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap<>();

    private OtpVerificationFragmentArgs() {
    }

    public static OtpVerificationFragmentArgs fromBundle(Bundle bundle) {
        OtpVerificationFragmentArgs result = new OtpVerificationFragmentArgs();
        // The class loader is set before any read so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(OtpVerificationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("phoneNumber")) {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        String phoneNumber = bundle.getString("phoneNumber");
        // A key that is present but null, or holds a non-string value for which getString returns
        // null, fails here and not later in getPhoneNumber.
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("phoneNumber", phoneNumber);
        return result;
    }

    public String getPhoneNumber() {
        return (String) arguments.get("phoneNumber");
    }
}
