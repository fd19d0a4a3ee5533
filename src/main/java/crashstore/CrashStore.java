package crashstore;

import java.util.concurrent.CopyOnWriteArrayList;

/** The crashes and ANRs waiting to be uploaded. */
public final class CrashStore {
    public static final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();

    private CrashStore() {
    }

    public static int count() {
        return items.size();
    }

    public static void insert(Object crash) {
        items.add(crash);
    }
}
