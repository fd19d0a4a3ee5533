/*
 * Captures List<Feature> as a Gson TypeToken so JSON arrays can deserialize into Feature lists.
 */
package com.torlarel.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.torlarel.app.model.Feature;

import java.util.List;

class MenuFragment$1 extends TypeToken<List<Feature>> {
    public MenuFragment$1() {
    }
}
