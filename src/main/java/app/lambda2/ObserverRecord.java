package app.lambda2;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The weakly held observers of a host (entries); the host is told when the last one is gone.
 */
public final class ObserverRecord {
    /** Told when no observer is left. */
    public interface Host {
        void onEmpty();
    }

    /** A growable array: content holds size used slots. */
    public static final class Entries {
        public Object[] content = new Object[16];
        public int size;

        public void add(WeakReference<?> entry) {
            if (this.size == this.content.length) {
                this.content = Arrays.copyOf(this.content, this.size * 2);
            }
            this.content[this.size++] = entry;
        }

        public Object removeAt(int index) {
            Object removed = this.content[index];
            System.arraycopy(this.content, index + 1, this.content, index, this.size - index - 1);
            this.content[--this.size] = null;
            return removed;
        }

        public boolean isEmpty() {
            return this.size == 0;
        }
    }

    public final Host host;
    public final Entries entries = new Entries();

    public ObserverRecord(Host host) {
        this.host = host;
    }
}
