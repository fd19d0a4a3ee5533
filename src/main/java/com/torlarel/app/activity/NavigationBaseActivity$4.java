/*
 * Keeps the List<Feature> type argument at runtime for Gson, which erasure alone would lose.
 */
package com.torlarel.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torlarel.app.model.Feature;

import java.util.List;

class NavigationBaseActivity$4 extends TypeToken<List<Feature>> {

    public NavigationBaseActivity$4() {

    }
}
