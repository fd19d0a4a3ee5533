package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * A named call in the measurement rule language: a is the function's name, b the
 * argument values; a dispatcher resolves it through the handler registered for the name.
 */
public final class RuleFunctionCall implements RuleValue {
    public final String a;
    public final List<RuleValue> b;

    public RuleFunctionCall(String name, List<RuleValue> args) {
        this.a = name;
        this.b = args != null ? args : new ArrayList<RuleValue>();
    }
}
