package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * A handler of the measurement rule language: a lists the function names it
 * answers to, b evaluates a call of one of them in a scope.
 */
public abstract class RuleFunctionHandler {
    public final ArrayList<RuleFunctionName> a = new ArrayList<>();

    public abstract RuleValue b(String name, com.instabug.featuresrequest.ui.custom.n_2 scope, List<RuleValue> args);
}
