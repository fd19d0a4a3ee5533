package app.runner;

import com.instabug.library.Instabug;

/**
 * The body of a user call into the SDK that takes two strings, run through InstabugBridge; kind
 * 8 identifies the user (first: user name or device id, second: e-mail).
 */
public final class EmailCallback implements Runnable {

    public final String first;
    public final int kind;
    public final String second;

    public EmailCallback(String first, int kind, String second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                Instabug.identifyUser(first, second);
                return;
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
