package apmmodel;

/** A stored app launch: its type name ("cold", "warm", "hot"). */
public class AppLaunchRecord {
    public final String name;

    public AppLaunchRecord(String name) {
        this.name = name;
    }
}
