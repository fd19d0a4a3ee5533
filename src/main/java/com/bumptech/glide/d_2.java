/*
 * Helpers for SQL access: turn strings into query arguments, render a parenthesised list, and run
 * a table query. In that query, bits of a mask reset optional arguments to null.
 */
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.db.manager.DatabaseProvider;
import app.data.Placeholder;
import app.data.SqlCursorResult;
import app.data.SqlQueryArg;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public abstract class d_2 {
    /**
     * Each string becomes a SqlQueryArg flagged true, in list order.
     */
    public static ArrayList a(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new SqlQueryArg((String) it.next(), true));
        }
        return arrayList;
    }

    public static final boolean b(int first, int second) {
        return first == second;
    }

    /**
     * Wraps the joined elements in parentheses, mapping each through
     * Placeholder.INSTANCE.
     */
    public static final String c(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // A limit of -1 means no truncation, so every element is joined.
        return CollectionsKt.joinToString(list, ", ", "(", ")", -1, "...", Placeholder.INSTANCE);
    }

    /**
     * Set bits null the matching arguments: 2 columns, 16 orderBy, 32 limit, 64 selection. For
     * example, mask 96 drops limit and selection.
     */
    public static SqlCursorResult d(DatabaseProvider databaseProvider, String table, String[] columns, String orderBy, String limit, Pair selection, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            columns = null;
        }
        if ((defaultsMask & 16) != 0) {
            orderBy = null;
        }
        if ((defaultsMask & 32) != 0) {
            limit = null;
        }
        if ((defaultsMask & 64) != 0) {
            selection = null;
        }
        Intrinsics.checkNotNullParameter(databaseProvider, "<this>");
        // The pair's first element is the where clause and its second the argument list; group-by
        // and having are always null.
        return databaseProvider.query(table, columns, selection != null ? (String) selection.getFirst() : null, selection != null ? (List) selection.getSecond() : null, null, null, orderBy, limit);
    }
}
