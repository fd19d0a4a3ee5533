package app.collections;

import java.util.List;

import kotlin.collections.EmptyList;

/** The shared empty list under the name the first commit's callers use: hands on Kotlin's EmptyList. */
public final class EmptyResultList {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyResultList() {
    }
}
