/*
 * Batches PayloadItem readings, serialized under the key payload; add keeps the first 30 items and
 * silently drops any further ones.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Payload {

    @SerializedName("payload")
    private final List<PayloadItem> payload = new ArrayList<>(30);

    public Payload() {

    }

    public void add(PayloadItem item) {
        if (payload.size() < 30) {
            payload.add(item);
        }
    }
}
