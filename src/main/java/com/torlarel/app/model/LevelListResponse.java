/*
 * Top-level JSON response holding the list of levels under the key levels; the list is null when
 * the key is absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelListResponse {

    @SerializedName("levels")
    private List<LevelData> mLevels;

    public List<LevelData> getLevels() {
        return mLevels;
    }

    public void setLevels(List<LevelData> levels) {
        mLevels = levels;
    }

}
