/*
 * TypeToken subclass that records List<Feature> so Gson can read the full generic type despite
 * erasure.
 */
package com.torlarel.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torlarel.app.model.Feature;

import java.util.List;

class NavigationBaseActivity$17 extends TypeToken<List<Feature>> {
    public NavigationBaseActivity$17() {
    }
}
