package M5;

import com.google.android.datatransport.Priority;

/** Where events go (shrunk name of the transport context): backend name, extras, priority. */
public final class j {
    public final String a;
    public final byte[] b;
    public final Priority c;

    public j(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
