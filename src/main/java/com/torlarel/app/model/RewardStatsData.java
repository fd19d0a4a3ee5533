/*
 * One stat entry with a heading label, a title and a subtitle, decodable from JSON and Parcelable.
 * The fields start as empty strings, so a key missing from the JSON leaves "" rather than null,
 * though an explicit JSON null still sets null.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardStatsData implements Parcelable {

    @SerializedName("heading_label")
    private String mHeadingLabel = "";

    /**
     * Field names differ from the keys: mHeading reads title and mSubject reads subtitle.
     */
    @SerializedName("title")
    private String mHeading = "";

    @SerializedName("subtitle")
    private String mSubject = "";

    public RewardStatsData() {
    }

    /**
     * Reads heading, heading label, then subject, the same order writeToParcel writes them;
     * swapping one side would put the label text into the heading.
     */
    public RewardStatsData(Parcel in) {
        mHeading = in.readString();
        mHeadingLabel = in.readString();
        mSubject = in.readString();
    }

    public static final Creator<RewardStatsData> CREATOR = new Creator<RewardStatsData>() {
        @Override
        public RewardStatsData createFromParcel(Parcel in) {
            return new RewardStatsData(in);
        }

        @Override
        public RewardStatsData[] newArray(int size) {
            return new RewardStatsData[size];
        }
    };

    public String getHeading() {
        return mHeading;
    }

    public String getHeadingLabel() {
        return mHeadingLabel;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setHeading(String heading) {
        mHeading = heading;
    }

    public void setHeadingLabel(String headingLabel) {
        mHeadingLabel = headingLabel;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHeading);
        dest.writeString(mHeadingLabel);
        dest.writeString(mSubject);
    }
}
