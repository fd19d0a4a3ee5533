package coordination;

import java.lang.ref.WeakReference;

import callbacks.ItemConsumer;

/** Hands pairs of items to a weakly held consumer. */
public class Coordinator {
    public final WeakReference consumerRef;

    public Coordinator(ItemConsumer consumer) {
        this.consumerRef = new WeakReference(consumer);
    }
}
