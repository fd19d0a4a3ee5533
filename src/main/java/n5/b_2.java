package n5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A disk-cache write lock (shrunk name of Glide's DiskCacheWriteLocker.WriteLock): a is the lock,
 * b how many threads currently want it (app.handler.MultiTypeHandler kind 17 releases it).
 */
public final class b_2 {
    public final Lock a = new ReentrantLock();
    public int b;
}
