package Pb;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import Pj.Flow;
import Pj.FlowCollector;

/**
 * Shrunk name of two things: the bug reporting settings (a() gives them; c is the preferences
 * editor, null before there are preferences), and a flow over an upstream flow (s collects the
 * upstream into the collector).
 */
public final class c_2 implements Flow<Object> {
    private static c_2 settings;

    public Object c;
    public final Flow<Object> upstream;

    public c_2(Flow<Object> upstream) {
        this.upstream = upstream;
    }

    /** The bug reporting settings, made on first use from the SDK preferences. */
    public static synchronized c_2 a() {
        if (settings == null) {
            SharedPreferences preferences = df.c_2.c();
            if (preferences == null) {
                return null;
            }
            settings = new c_2(null);
            settings.c = preferences.edit();
        }
        return settings;
    }

    @Override
    public Object s(FlowCollector<Object> collector, Continuation<Object> continuation) {
        if (this.upstream == null) {
            return Unit.INSTANCE;
        }
        return this.upstream.s(collector, continuation);
    }
}
