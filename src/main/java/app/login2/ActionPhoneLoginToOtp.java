/*
 * Navigation direction from the phone login screen to OTP verification, carrying the raw phone
 * number, its formatted form and a validateString. The constructor fills a map with all three, and
 * getArguments turns that map into a Bundle of strings. The getters, equals, hashCode and toString
 * read the same map, so every method sees the values fixed at construction.
 */
package app.login2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torlarel.app.R;

import java.util.HashMap;

public final class ActionPhoneLoginToOtp implements NavDirections {

  public final HashMap arguments = new HashMap();

  /**
   * Both phone values are required and throw IllegalArgumentException on null, checked in that
   * order. validateString is stored as given, so it may be null, and every key is present in each
   * constructed instance.
   */
  @SuppressWarnings("unchecked")
  public ActionPhoneLoginToOtp(
      String phoneNumber,
      String phoneNumberFormatted,
      String validateString) {
    if (phoneNumber == null) {
      throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("phoneNumber", phoneNumber);
    if (phoneNumberFormatted == null) {
      throw new IllegalArgumentException("Argument \"phoneNumberFormatted\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("phoneNumberFormatted", phoneNumberFormatted);
    this.arguments.put("validateString", validateString);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is copied only if present. Since the constructor puts all three, all three always
    // reach the Bundle, and a null validateString becomes a null string entry.
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.putString("phoneNumber", phoneNumber);
    }
    if (arguments.containsKey("phoneNumberFormatted")) {
      String phoneNumberFormatted = (String) arguments.get("phoneNumberFormatted");
      __result.putString("phoneNumberFormatted", phoneNumberFormatted);
    }
    if (arguments.containsKey("validateString")) {
      String validateString = (String) arguments.get("validateString");
      __result.putString("validateString", validateString);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_phoneLoginV4Fragment_to_otpVerificationV4Fragment;
  }

  @SuppressWarnings("unchecked")
  public final String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  public final String getPhoneNumberFormatted() {
    return (String) arguments.get("phoneNumberFormatted");
  }

  @SuppressWarnings("unchecked")
  public final String getValidateString() {
    return (String) arguments.get("validateString");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionPhoneLoginToOtp that = (ActionPhoneLoginToOtp) object;
    // Each argument is compared twice: first whether both maps hold the key, then the values with
    // a null-safe check. So a missing key and a key mapped to null still count as different.
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("phoneNumberFormatted") != that.arguments.containsKey("phoneNumberFormatted")) {
      return false;
    }
    if (getPhoneNumberFormatted() != null ? !getPhoneNumberFormatted().equals(that.getPhoneNumberFormatted()) : that.getPhoneNumberFormatted() != null) {
      return false;
    }
    if (arguments.containsKey("validateString") != that.arguments.containsKey("validateString")) {
      return false;
    }
    if (getValidateString() != null ? !getValidateString().equals(that.getValidateString()) : that.getValidateString() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the three string hashes and the action id by multiply-by-31, with null hashing as 0.
    // For example, a null validateString adds 0 at the third step, so the result then depends only
    // on the two phone strings and the id.
    int result = 1;
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    result = 31 * result + (getPhoneNumberFormatted() != null ? getPhoneNumberFormatted().hashCode() : 0);
    result = 31 * result + (getValidateString() != null ? getValidateString().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // Prints both phone values in full.
    return "ActionPhoneLoginV4FragmentToOtpVerificationV4Fragment(actionId=" + getActionId() + "){"
        + "phoneNumber=" + getPhoneNumber()
        + ", phoneNumberFormatted=" + getPhoneNumberFormatted()
        + ", validateString=" + getValidateString()
        + "}";
  }
}
