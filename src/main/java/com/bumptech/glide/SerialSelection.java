package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

import app.data.SqlQueryArg;

/**
 * A where clause matching rows of the given session serials ("session_serial IN (?,?...)") with
 * its arguments (project class under a shrunk name).
 */
public final class SerialSelection {
    public final String selection;
    public final List args;

    public SerialSelection(String selection, List args) {
        this.selection = selection;
        this.args = args;
    }

    public static SerialSelection forSerials(List serials) {
        StringBuilder clause = new StringBuilder("session_serial IN (");
        ArrayList args = new ArrayList(serials.size());
        for (int i = 0; i < serials.size(); i++) {
            clause.append(i == 0 ? "?" : ",?");
            args.add(new SqlQueryArg(String.valueOf(serials.get(i)), true));
        }
        return new SerialSelection(clause.append(')').toString(), args);
    }
}
