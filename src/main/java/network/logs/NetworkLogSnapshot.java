/*
 * Holds one captured network exchange as plain values (URL, request and response header maps,
 * bodies and status code) with value-based equality, hashing and a readable string form.
 * NetworkLogSnapshotMapper builds it from a NetworkLogRecord and parses the header JSON into these
 * maps. The two body fields are the only non-final ones, so they can be replaced after
 * construction while the rest stay fixed. Because equals and hashCode read both bodies, replacing
 * one changes both results.
 */
package network.logs;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class NetworkLogSnapshot {

    public final String url;
    /**
     * Header maps may be null, which the mapper produces when the record had no header string;
     * equals and hashCode treat null as an ordinary value.
     */
    public final LinkedHashMap requestHeaders;
    public String requestBody;
    public final LinkedHashMap responseHeaders;
    public String response;
    public final int responseCode;

    public NetworkLogSnapshot(String url, LinkedHashMap requestHeaders, String requestBody, LinkedHashMap responseHeaders, String response, int responseCode) {
        this.url = url;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseHeaders = responseHeaders;
        this.response = response;
        this.responseCode = responseCode;
    }

    /**
     * Compares all six fields, using Intrinsics.areEqual for the nullable ones, so two snapshots
     * whose header maps are both null are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkLogSnapshot)) {
            return false;
        }
        NetworkLogSnapshot networkLogSnapshot = (NetworkLogSnapshot) obj;
        String str = networkLogSnapshot.url;
        if (!Intrinsics.areEqual(url, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestHeaders, networkLogSnapshot.requestHeaders)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestBody, networkLogSnapshot.requestBody)) {
            return false;
        }
        if (!Intrinsics.areEqual(responseHeaders, networkLogSnapshot.responseHeaders)) {
            return false;
        }
        if (!Intrinsics.areEqual(response, networkLogSnapshot.response)) {
            return false;
        }
        return responseCode == networkLogSnapshot.responseCode;
    }

    /**
     * Folds the fields in declaration order as h = h * 31 + field hash, with null counting as 0
     * and responseCode added last unchanged; e.g. all-null fields with code 200 give 200.
     */
    @Override
    public final int hashCode() {
        int urlHash = (url == null ? 0 : url.hashCode()) * 31;
        LinkedHashMap linkedHashMap = requestHeaders;
        int hashCode = (urlHash + (linkedHashMap == null ? 0 : linkedHashMap.hashCode())) * 31;
        String str = requestBody;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        LinkedHashMap linkedHashMap2 = responseHeaders;
        int hashCode3 = (hashCode2 + (linkedHashMap2 == null ? 0 : linkedHashMap2.hashCode())) * 31;
        String str2 = response;
        return ((hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31) + responseCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkLogSnapshot(url=");
        sb.append(url);
        sb.append(", requestHeaders=");
        sb.append(requestHeaders);
        sb.append(", requestBody=");
        sb.append(requestBody);
        sb.append(", responseHeaders=");
        sb.append(responseHeaders);
        sb.append(", response=");
        sb.append(response);
        sb.append(", responseCode=");
        return sb.append(responseCode).append(')').toString();
    }
}
