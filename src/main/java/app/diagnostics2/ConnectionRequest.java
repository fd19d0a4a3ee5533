/*
 * Holds one immutable set of app, session, consent and device values and writes it to an Android
 * Parcel in SafeParcelable form, each value under its own numbered field id. The first constructor
 * checks appId, turns an empty appInstanceId into null, and fixes sessionDuration at 0 and
 * installerPackage at null; the second stores every argument unchanged. writeToParcel places all
 * fields between the call to m and finishObjectHeader, writing primitives after a call to o, and
 * strings and the list through h and j.
 */
package app.diagnostics2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.clips.ui2.SafeParcelWriter;
import app.parcel.ParcelCreator;

public final class ConnectionRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ConnectionRequest> CREATOR = new ParcelCreator(8);
    public final String ipAddress, locale, deviceModel;
    public final String appInstanceId, country;
    public final String gmpAppId, userAgent, referrer;
    public final String appVersion, installerPackage, osVersion;
    public final String appId, sessionSource, firebaseInstanceId;
    /**
     * Boxed so it can be null, which writeToParcel encodes by leaving field 21 out entirely.
     */
    public final Boolean optOut;
    public final int screenHeight, screenWidth, sdkVersion;
    /**
     * Raw list written as field 23; the second constructor accepts only an ArrayList for it.
     */
    public final List eventNames;
    public final boolean crashed, measurementEnabled, adsEnabled, adConsent, analyticsConsent;
    public final long sessionStart, sessionEnd, firstOpenTime, sessionDuration, lastTime, eventCount, uptime, timezoneOffset;

    /**
     * Takes no installerPackage or sessionDuration, so requests built here always carry null and 0
     * for them.
     */
    public ConnectionRequest(
            final String appId, final String appInstanceId, final String gmpAppId, final long firstOpenTime, final String firebaseInstanceId, final long sessionStart, final long sessionEnd, final String appVersion, final boolean measurementEnabled, final boolean adsEnabled, final String sessionSource,
            final long lastTime, final int sdkVersion, final boolean analyticsConsent, final boolean adConsent, final String ipAddress, final Boolean optOut, final long eventCount, final List eventNames, final String osVersion, final String deviceModel, final String locale, final boolean crashed, final long timezoneOffset, final int screenWidth,
            final String country, final int screenHeight, final long uptime, final String userAgent, final String referrer) {
        // appId goes through Preconditions.checkNotEmpty before it is stored, so a rejected id stops construction.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and an empty string, so either becomes null
        // here; for example "" is stored and parcelled as null.
        this.appInstanceId = !TextUtils.isEmpty(appInstanceId) ? appInstanceId : null;
        this.gmpAppId = gmpAppId;
        this.firstOpenTime = firstOpenTime;
        this.firebaseInstanceId = firebaseInstanceId;
        this.sessionStart = sessionStart;
        this.sessionEnd = sessionEnd;
        this.appVersion = appVersion;
        this.measurementEnabled = measurementEnabled;
        this.adsEnabled = adsEnabled;
        this.sessionSource = sessionSource;
        // With no parameter for it, sessionDuration goes out as 0 under field 13.
        this.sessionDuration = 0L;
        this.lastTime = lastTime;
        this.sdkVersion = sdkVersion;
        this.analyticsConsent = analyticsConsent;
        this.adConsent = adConsent;
        this.ipAddress = ipAddress;
        this.optOut = optOut;
        this.eventCount = eventCount;
        this.eventNames = eventNames;
        // Likewise installerPackage is parcelled as null under field 24.
        this.installerPackage = null;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.locale = locale;
        this.crashed = crashed;
        this.timezoneOffset = timezoneOffset;
        this.screenWidth = screenWidth;
        this.country = country;
        this.screenHeight = screenHeight;
        this.uptime = uptime;
        this.userAgent = userAgent;
        this.referrer = referrer;
    }

    /**
     * Each primitive is preceded by a call to o with its field id, and with 8 for a long or 4 for
     * an int, matching their sizes in bytes; booleans are written as the int 1 or 0.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        // l must be kept unchanged until finishObjectHeader, which takes it after the last field.
        int l = SafeParcelWriter.m(parcel, 20293);
        SafeParcelWriter.h(parcel, 2, this.appId);
        SafeParcelWriter.h(parcel, 3, this.appInstanceId);
        SafeParcelWriter.h(parcel, 4, this.gmpAppId);
        SafeParcelWriter.h(parcel, 5, this.firebaseInstanceId);
        SafeParcelWriter.o(parcel, 6, 8);
        parcel.writeLong(this.sessionStart);
        SafeParcelWriter.o(parcel, 7, 8);
        parcel.writeLong(this.sessionEnd);
        SafeParcelWriter.h(parcel, 8, this.appVersion);
        SafeParcelWriter.o(parcel, 9, 4);
        parcel.writeInt(this.measurementEnabled ? 1 : 0);
        SafeParcelWriter.o(parcel, 10, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        SafeParcelWriter.o(parcel, 11, 8);
        parcel.writeLong(this.firstOpenTime);
        SafeParcelWriter.h(parcel, 12, this.sessionSource);
        SafeParcelWriter.o(parcel, 13, 8);
        parcel.writeLong(this.sessionDuration);
        SafeParcelWriter.o(parcel, 14, 8);
        parcel.writeLong(this.lastTime);
        SafeParcelWriter.o(parcel, 15, 4);
        parcel.writeInt(this.sdkVersion);
        SafeParcelWriter.o(parcel, 16, 4);
        parcel.writeInt(this.analyticsConsent ? 1 : 0);
        SafeParcelWriter.o(parcel, 18, 4);
        parcel.writeInt(this.adConsent ? 1 : 0);
        SafeParcelWriter.h(parcel, 19, this.ipAddress);
        // Read once into a local, so the null check and the unboxing see the same value.
        final Boolean optOut = this.optOut;
        // When optOut is null, neither the id nor a value is written for field 21, so absence
        // stands for null; TRUE gives the int 1 and FALSE the int 0.
        if (optOut != null) {
            SafeParcelWriter.o(parcel, 21, 4);
            parcel.writeInt(optOut ? 1 : 0);
        }
        SafeParcelWriter.o(parcel, 22, 8);
        parcel.writeLong(this.eventCount);
        SafeParcelWriter.j(parcel, 23, this.eventNames);
        SafeParcelWriter.h(parcel, 24, this.installerPackage);
        SafeParcelWriter.h(parcel, 25, this.osVersion);
        SafeParcelWriter.h(parcel, 26, this.deviceModel);
        SafeParcelWriter.h(parcel, 27, this.locale);
        SafeParcelWriter.o(parcel, 28, 4);
        parcel.writeInt(this.crashed ? 1 : 0);
        SafeParcelWriter.o(parcel, 29, 8);
        parcel.writeLong(this.timezoneOffset);
        SafeParcelWriter.o(parcel, 30, 4);
        parcel.writeInt(this.screenWidth);
        SafeParcelWriter.h(parcel, 31, this.country);
        SafeParcelWriter.o(parcel, 32, 4);
        parcel.writeInt(this.screenHeight);
        SafeParcelWriter.o(parcel, 34, 8);
        parcel.writeLong(this.uptime);
        SafeParcelWriter.h(parcel, 35, this.userAgent);
        SafeParcelWriter.h(parcel, 36, this.referrer);
        // Called last, after field 36, with the l from the opening call.
        SafeParcelWriter.finishObjectHeader(parcel, l);
    }

    /**
     * Stores every argument as given: appId is not checked and an empty appInstanceId stays empty.
     * The argument order differs from the first constructor, with firstOpenTime after adsEnabled
     * and sessionDuration after sessionSource, so a call cannot be moved between the two
     * unchanged.
     */
    public ConnectionRequest(final String appId, final String appInstanceId, final String gmpAppId, final String firebaseInstanceId, final long sessionStart, final long sessionEnd, final String appVersion, final boolean measurementEnabled, final boolean adsEnabled, final long firstOpenTime, final String sessionSource, final long sessionDuration, final long lastTime, final int sdkVersion, final boolean analyticsConsent, final boolean adConsent, final String ipAddress, final Boolean optOut, final long eventCount, final ArrayList eventNames, final String installerPackage, final String osVersion, final String deviceModel, final String locale,
                             final boolean crashed, final long timezoneOffset, final int screenWidth, final String country, final int screenHeight, final long uptime, final String userAgent, final String referrer) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.firstOpenTime = firstOpenTime;
        this.firebaseInstanceId = firebaseInstanceId;
        this.sessionStart = sessionStart;
        this.sessionEnd = sessionEnd;
        this.appVersion = appVersion;
        this.measurementEnabled = measurementEnabled;
        this.adsEnabled = adsEnabled;
        this.sessionSource = sessionSource;
        this.sessionDuration = sessionDuration;
        this.lastTime = lastTime;
        this.sdkVersion = sdkVersion;
        this.analyticsConsent = analyticsConsent;
        this.adConsent = adConsent;
        this.ipAddress = ipAddress;
        this.optOut = optOut;
        this.eventCount = eventCount;
        this.eventNames = eventNames;
        this.installerPackage = installerPackage;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.locale = locale;
        this.crashed = crashed;
        this.timezoneOffset = timezoneOffset;
        this.screenWidth = screenWidth;
        this.country = country;
        this.screenHeight = screenHeight;
        this.uptime = uptime;
        this.userAgent = userAgent;
        this.referrer = referrer;
    }

}
