package Wf;

/**
 * A merged SDK holder (shrunk name): the constructor takes (a, kind, b) as
 * providers.ServiceProvider does (kind 18: the cache manager over a network client and a session
 * store); app.chat.sync.LambdaDispatcher kind 0 reads b, the lazy screen observer. Other callers
 * add their members here.
 */
public final class c_2 implements events2.EventStorage {
    public final Object a;
    public final int kind;
    public final Object b;

    public c_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    /**
     * As the logs syncer's files helper (app.diagnostics2.TaskRunnable kind 3): queues the log
     * files for upload together with the request's three values, URL-encoded (UTF-8) in order.
     */
    public final java.util.concurrent.ConcurrentLinkedQueue<Object[]> pendingLogUploads = new java.util.concurrent.ConcurrentLinkedQueue<>();

    public void h(String first, String second, java.util.List files, String third) throws java.io.UnsupportedEncodingException {
        String[] values = {
                java.net.URLEncoder.encode(String.valueOf(first), "UTF-8"),
                java.net.URLEncoder.encode(String.valueOf(second), "UTF-8"),
                java.net.URLEncoder.encode(String.valueOf(third), "UTF-8")};
        pendingLogUploads.add(new Object[]{values, new java.util.ArrayList(files)});
    }

    /** Kind 18 (the SDK-events cache manager): counts the event in the store a (i.o_2). */
    public void record(events.SdkEvent event) {
        ((i.o_2) a).record(event);
    }

    /** Kind 18: adds each event's count to its key's row (i.o_2.record). */
    @Override
    public void insertEvents(java.util.List events) {
        for (Object event : events) {
            record((events.SdkEvent) event);
        }
    }

    /** Kind 18: sets each event's key to the event's count (i.o_2.setCount). */
    @Override
    public void updateEvents(java.util.List events) {
        for (Object event : events) {
            ((i.o_2) a).setCount((events.SdkEvent) event);
        }
    }
}
