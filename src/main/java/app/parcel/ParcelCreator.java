/*
 * Rebuilds a ConnectionRequest from its safe-parcel form. createFromParcel first reads the object
 * header to learn where the data ends. It then reads one field header at a time and stores the
 * value in the local that matches its id, so any id that never appears leaves its default. After
 * the loop it checks that reading stopped exactly at the end, then passes every local to the
 * ConnectionRequest constructor in one call.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import app.diagnostics2.ConnectionRequest;

/**
 * The Parcelable.Creator of the measurement connection request (kind 8): reads back, by field
 * id, the safe-parcel fields ConnectionRequest.writeToParcel writes, skipping unknown ones.
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        // end is the absolute parcel position just past this object's data; the loop and
        // ensureAtEnd both measure against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps this starting value when its field id is absent from the parcel.
        String appId = "", appInstanceId = null, gmpAppId = null, firebaseInstanceId = null, appVersion = null;
        String sessionSource = null, ipAddress = null, installerPackage = null, osVersion = null, deviceModel = null;
        String locale = null, country = null, userAgent = null, referrer = null;
        long sessionStart = 0L, sessionEnd = 0L, firstOpenTime = 0L, sessionDuration = 0L, lastTime = 0L;
        long eventCount = 0L, timezoneOffset = 0L, uptime = 0L;
        // measurementEnabled and analyticsConsent start true, so an absent field 9 or 16 reads as
        // enabled; the other flags start false.
        boolean measurementEnabled = true, adsEnabled = false, analyticsConsent = true, adConsent = false, crashed = false;
        int sdkVersion = 0, screenWidth = 0, screenHeight = 0;
        // optOut is a Boolean, so an absent field 21 stays null, apart from an explicit false.
        Boolean optOut = null;
        ArrayList<String> eventNames = null;
        while (parcel.dataPosition() < end) {
            // The header packs the field id and the payload length; the switch uses the id, and
            // the typed readers use the length to advance.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: appId = SafeParcelReader.createString(parcel, header); break;
                case 3: appInstanceId = SafeParcelReader.createString(parcel, header); break;
                case 4: gmpAppId = SafeParcelReader.createString(parcel, header); break;
                case 5: firebaseInstanceId = SafeParcelReader.createString(parcel, header); break;
                case 6: sessionStart = SafeParcelReader.readLong(parcel, header); break;
                case 7: sessionEnd = SafeParcelReader.readLong(parcel, header); break;
                case 8: appVersion = SafeParcelReader.createString(parcel, header); break;
                case 9: measurementEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 10: adsEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 11: firstOpenTime = SafeParcelReader.readLong(parcel, header); break;
                case 12: sessionSource = SafeParcelReader.createString(parcel, header); break;
                case 13: sessionDuration = SafeParcelReader.readLong(parcel, header); break;
                case 14: lastTime = SafeParcelReader.readLong(parcel, header); break;
                case 15: sdkVersion = SafeParcelReader.readInt(parcel, header); break;
                case 16: analyticsConsent = SafeParcelReader.readBoolean(parcel, header); break;
                case 18: adConsent = SafeParcelReader.readBoolean(parcel, header); break;
                case 19: ipAddress = SafeParcelReader.createString(parcel, header); break;
                case 21: optOut = SafeParcelReader.readBooleanObject(parcel, header); break;
                case 22: eventCount = SafeParcelReader.readLong(parcel, header); break;
                case 23: eventNames = SafeParcelReader.createStringList(parcel, header); break;
                case 24: installerPackage = SafeParcelReader.createString(parcel, header); break;
                case 25: osVersion = SafeParcelReader.createString(parcel, header); break;
                case 26: deviceModel = SafeParcelReader.createString(parcel, header); break;
                case 27: locale = SafeParcelReader.createString(parcel, header); break;
                case 28: crashed = SafeParcelReader.readBoolean(parcel, header); break;
                case 29: timezoneOffset = SafeParcelReader.readLong(parcel, header); break;
                case 30: screenWidth = SafeParcelReader.readInt(parcel, header); break;
                case 31: country = SafeParcelReader.createString(parcel, header); break;
                case 32: screenHeight = SafeParcelReader.readInt(parcel, header); break;
                case 34: uptime = SafeParcelReader.readLong(parcel, header); break;
                case 35: userAgent = SafeParcelReader.createString(parcel, header); break;
                case 36: referrer = SafeParcelReader.createString(parcel, header); break;
                // Ids with no case here, such as 17, 20 or 33, are stepped over by their length,
                // so the loop still reaches end.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads overshot end, meaning the field lengths disagreed with the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's parameter order, not field-id order; swapping two
        // values of the same type would still compile. The cast is unchecked because this creator
        // is generic in T.
        return (T) new ConnectionRequest(appId, appInstanceId, gmpAppId, firebaseInstanceId, sessionStart, sessionEnd,
                appVersion, measurementEnabled, adsEnabled, firstOpenTime, sessionSource, sessionDuration, lastTime,
                sdkVersion, analyticsConsent, adConsent, ipAddress, optOut, eventCount, eventNames, installerPackage,
                osVersion, deviceModel, locale, crashed, timezoneOffset, screenWidth, country, screenHeight, uptime,
                userAgent, referrer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        // Arrays are made as ConnectionRequest[], so T must be ConnectionRequest or a supertype of
        // it.
        return (T[]) new ConnectionRequest[size];
    }
}
