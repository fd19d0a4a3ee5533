/*
 * Carries a fixed set of app, device and network description strings through a Parcel. Every field
 * is final and set once by the constructor. writeToParcel frames them inside one object header and
 * writes each string under its own numeric field id. The ids follow constructor parameter order,
 * not the order in which the fields are declared.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.clips.ui2.SafeParcelWriter;

public final class DeviceInfoParcel extends AbstractSafeParcelable {
    /**
     * The Android Parcelable machinery uses CREATOR to rebuild instances; the argument 19 is
     * passed to ParcelCreator as given.
     */
    public static final Parcelable.Creator<DeviceInfoParcel> CREATOR = new ParcelCreator(19);
    public final String appId;
    public final String appName;
    public final String buildNumber;
    public final String carrier;
    public final String country;
    public final String deviceModel;
    public final String locale;
    public final String networkType;
    public final String osVersion;
    public final String packageName;
    public final String region;
    public final String versionName;
    public final String timezone;
    public final String sessionToken;

    /**
     * No argument is checked, so any of the strings may be null and is stored exactly as passed.
     */
    public DeviceInfoParcel(String appId, String appName, String packageName, String versionName, String buildNumber, String deviceModel, String osVersion, String locale, String timezone, String carrier, String networkType, String sessionToken, String country, String region) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.buildNumber = buildNumber;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.locale = locale;
        this.timezone = timezone;
        this.carrier = carrier;
        this.networkType = networkType;
        this.sessionToken = sessionToken;
        this.country = country;
        this.region = region;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position must be handed to finishObjectHeader after the last field, so
        // every field write has to sit between these two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // Ids 1 to 14 are written in constructor order. Changing an id or swapping two strings
        // changes the layout that any reader of this parcel sees.
        SafeParcelWriter.writeString(dest, 1, appId);
        SafeParcelWriter.writeString(dest, 2, appName);
        SafeParcelWriter.writeString(dest, 3, packageName);
        SafeParcelWriter.writeString(dest, 4, versionName);
        SafeParcelWriter.writeString(dest, 5, buildNumber);
        SafeParcelWriter.writeString(dest, 6, deviceModel);
        SafeParcelWriter.writeString(dest, 7, osVersion);
        SafeParcelWriter.writeString(dest, 8, locale);
        SafeParcelWriter.writeString(dest, 9, timezone);
        SafeParcelWriter.writeString(dest, 10, carrier);
        SafeParcelWriter.writeString(dest, 11, networkType);
        SafeParcelWriter.writeString(dest, 12, sessionToken);
        SafeParcelWriter.writeString(dest, 13, country);
        SafeParcelWriter.writeString(dest, 14, region);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
