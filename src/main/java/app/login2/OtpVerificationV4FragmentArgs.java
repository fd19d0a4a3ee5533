/*
 * Typed view of the navigation arguments the OTP verification screen receives: phoneNumber,
 * phoneNumberFormatted and validateString. fromBundle is the only method that fills the map, and
 * it requires all three strings. The getters, equals, hashCode and toString all read from that
 * map. An instance made with the implicit constructor has an empty map, so its getters return
 * null.
 */
package app.login2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OtpVerificationV4FragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Checks the keys in a fixed order (phoneNumber, then phoneNumberFormatted, then
     * validateString) and stops at the first problem, so a bundle missing two keys reports only
     * the earlier one. Each key has two failures, both IllegalArgumentException: an absent key is
     * reported as required, and a present but null key as marked non-null. A null bundle throws
     * NullPointerException at setClassLoader.
     */
    public static OtpVerificationV4FragmentArgs fromBundle(Bundle bundle) {
        OtpVerificationV4FragmentArgs otpVerificationV4FragmentArgs = new OtpVerificationV4FragmentArgs();
        // The class loader is set before any get, so the Bundle unparcels its contents with this
        // app's classes.
        bundle.setClassLoader(OtpVerificationV4FragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phoneNumber")) {
            String string = bundle.getString("phoneNumber");
            if (string != null) {
                // Values are put as they pass, but the instance is only returned after all three
                // succeed, so a caller never receives a partly filled one.
                otpVerificationV4FragmentArgs.arguments.put("phoneNumber", string);
                if (bundle.containsKey("phoneNumberFormatted")) {
                    String string2 = bundle.getString("phoneNumberFormatted");
                    if (string2 != null) {
                        otpVerificationV4FragmentArgs.arguments.put("phoneNumberFormatted", string2);
                        if (bundle.containsKey("validateString")) {
                            String string3 = bundle.getString("validateString");
                            if (string3 != null) {
                                otpVerificationV4FragmentArgs.arguments.put("validateString", string3);
                                return otpVerificationV4FragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"validateString\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"validateString\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"phoneNumberFormatted\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"phoneNumberFormatted\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }

    public final String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
    }

    public final String getPhoneNumberFormatted() {
        return (String) this.arguments.get("phoneNumberFormatted");
    }

    public final String getValidateString() {
        return (String) this.arguments.get("validateString");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            OtpVerificationV4FragmentArgs otpVerificationV4FragmentArgs = (OtpVerificationV4FragmentArgs) obj;
            // The same rule applies to each argument: key presence must match, then the values
            // must match, with null equal to null. For two fromBundle results the presence checks
            // always pass.
            if (this.arguments.containsKey("phoneNumber") != otpVerificationV4FragmentArgs.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null) {
                if (!getPhoneNumber().equals(otpVerificationV4FragmentArgs.getPhoneNumber())) {
                    return false;
                }
            } else if (otpVerificationV4FragmentArgs.getPhoneNumber() != null) {
                return false;
            }
            if (this.arguments.containsKey("phoneNumberFormatted") != otpVerificationV4FragmentArgs.arguments.containsKey("phoneNumberFormatted")) {
                return false;
            }
            if (getPhoneNumberFormatted() != null) {
                if (!getPhoneNumberFormatted().equals(otpVerificationV4FragmentArgs.getPhoneNumberFormatted())) {
                    return false;
                }
            } else if (otpVerificationV4FragmentArgs.getPhoneNumberFormatted() != null) {
                return false;
            }
            if (this.arguments.containsKey("validateString") != otpVerificationV4FragmentArgs.arguments.containsKey("validateString")) {
                return false;
            }
            // The comparison of the last value decides the result directly instead of falling
            // through.
            if (getValidateString() != null) {
                if (getValidateString().equals(otpVerificationV4FragmentArgs.getValidateString())) {
                    return true;
                }
                return false;
            }
            if (otpVerificationV4FragmentArgs.getValidateString() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int phoneNumberHash;
        int formattedHash;
        int validateHash;
        if (getPhoneNumber() != null) {
            phoneNumberHash = getPhoneNumber().hashCode();
        } else {
            phoneNumberHash = 0;
        }
        if (getPhoneNumberFormatted() != null) {
            formattedHash = getPhoneNumberFormatted().hashCode();
        } else {
            formattedHash = 0;
        }
        if (getValidateString() != null) {
            validateHash = getValidateString().hashCode();
        } else {
            validateHash = 0;
        }
        // Equivalent to starting at 1 and folding in each hash with multiply-by-31. With all three
        // values null the result is 31 * 31 * 31 = 29791.
        return ((phoneNumberHash + 31) * 31 + formattedHash) * 31 + validateHash;
    }

    @Override
    public final String toString() {
        // Prints both phone values in full.
        return "OtpVerificationV4FragmentArgs{phoneNumber=" + getPhoneNumber() + ", phoneNumberFormatted=" + getPhoneNumberFormatted() + ", validateString=" + getValidateString() + "}";
    }
}
