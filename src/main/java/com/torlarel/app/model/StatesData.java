/*
 * Response extending BaseResponse with the list of state names under the key states.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesData extends BaseResponse {
    @SerializedName("states")
    List<String> statesList;

    public List<String> getStatesList() {
        return this.statesList;
    }
}
