package app.db;

/**
 * A value tied to an owner, chosen by kind: kind 5 = the app version the surveys manager
 * (com.instabug.survey.d_2) last saw (version name, version code).
 */
public final class DatabaseSession {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public DatabaseSession(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public String versionName() {
        return (String) first;
    }

    public int versionCode() {
        return second instanceof Integer ? (Integer) second : 0;
    }
}
