/*
 * Maps one entry of a JSON-valued map to form-encoded key=value text, and QueryJoinOperator can
 * join such parts with & into a query string. andThen and compose only forward to Function's
 * defaults.
 */
package com.torlarel.app.activity;


import com.google.gson.JsonElement;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.function.Function;

/**
 * Turns a map entry into a URL-encoded {@code key=value} pair.
 */
public final class FormEncodeFunction implements Function {

    // ---- Behavior ----

    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        int i = NavigationBaseActivity.DEFAULT_INDEX;
        try {
            // Key and value are both UTF-8 URL-encoded, so an entry ("q", "a b") becomes "q=a+b".
            // The value must be a JsonElement that getAsString accepts.
            return URLEncoder.encode((String) entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(((JsonElement) entry.getValue()).getAsString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms always support UTF-8, so this is reached only if the encoding name
            // were rejected.
            throw new RuntimeException(e);
        }
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
