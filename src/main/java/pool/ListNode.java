package pool;

import java.util.List;

/**
 * A bucket of a grouped linked map: the values stored under one key, linked into a circular
 * least-recently-used list (a new node links to itself).
 */
public final class ListNode {
    public final CacheKey key;
    public List values;
    public ListNode next;
    public ListNode prev;

    public ListNode(CacheKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
