package sinks;

import java.util.List;

import app.anr2.MigrationInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds something of each item to a list, by kind. Kind 4: a background ANR migration candidate's
 * exit-info time, when it has one.
 */
public final class ListSink implements Function1 {
    public final int kind;
    public final List list;

    public ListSink(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 4: {
                Long timeStamp = ((MigrationInfo) item).getInfoTimeStamp();
                if (timeStamp != null) {
                    list.add(timeStamp);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ListSink kind " + kind);
        }
    }
}
