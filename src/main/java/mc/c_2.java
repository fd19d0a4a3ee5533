package mc;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat with the app's support team (shrunk name): b is its id, with its messages.
 */
public class c_2 {
    public String b;
    public final List messages = new ArrayList();

    public c_2(String id) {
        this.b = id;
    }
}
