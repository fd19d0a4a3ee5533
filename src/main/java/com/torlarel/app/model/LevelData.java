/*
 * Describes one level, decoded from JSON and passed between Android components as a Parcelable.
 * The Parcel constructor, reached through CREATOR, reads fields in exactly the order writeToParcel
 * writes them: id, subject, title, image URL, set flag, then the description list. Changing the
 * order on one side alone misreads every later field.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LevelData implements Parcelable {

    @SerializedName("set")
    private Boolean mSet;

    @SerializedName("id")
    private Long mId;

    @SerializedName("subject")
    private String mSubject;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private List<LevelDescriptionData> mDescription;

    @SerializedName("image_url")
    private String image_url;


    public LevelData() {
    }

    public LevelData(Parcel in) {
        // readValue and writeValue are used for the boxed Long and Boolean so that null survives
        // the round trip, which readLong or readInt would not allow.
        mId = (Long) in.readValue(Long.class.getClassLoader());
        mSubject = in.readString();
        mTitle = in.readString();
        image_url = in.readString();
        mSet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A fresh list is needed here because readList fills an existing list rather than
        // returning one.
        mDescription = new ArrayList<LevelDescriptionData>();
        in.readList(mDescription, LevelDescriptionData.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<LevelData> CREATOR = new Creator<LevelData>() {
        @Override
        public LevelData createFromParcel(Parcel in) {
            return new LevelData(in);
        }

        @Override
        public LevelData[] newArray(int size) {
            return new LevelData[size];
        }
    };

    public List<LevelDescriptionData> getDescription() {
        return mDescription;
    }

    public Long getId() {
        return mId;
    }

    public String getImageUrl() {
        return image_url;
    }

    public Boolean getSet() {
        return mSet;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDescription(List<LevelDescriptionData> description) {
        mDescription = description;
    }

    public void setId(Long id) {
        mId = id;
    }


    public void setSet(Boolean set) {
        mSet = set;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mId);
        dest.writeString(mSubject);
        dest.writeString(mTitle);
        dest.writeString(image_url);
        dest.writeValue(mSet);
        // Each description element is written with writeValue, which accepts LevelDescriptionData
        // because that class is Serializable.
        dest.writeList(mDescription);
    }
}
