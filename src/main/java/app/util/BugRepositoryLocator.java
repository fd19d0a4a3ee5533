package app.util;

import com.google.android.material.datepicker.c_2;

/** Where the bug filters find the bug repository (bugs_table's queries), made once. */
public final class BugRepositoryLocator {
    private static c_2 repository;

    private BugRepositoryLocator() {
    }

    public static synchronized c_2 getRepository() {
        if (repository == null) {
            repository = new c_2();
        }
        return repository;
    }
}
