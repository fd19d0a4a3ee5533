package Uj;

import kotlinx.coroutines.sync.MutexImpl;

/** kotlinx.coroutines' MutexImpl (shrunk name): a mutex, unlocked or locked from the start. */
public class c_2 extends MutexImpl {
    public c_2(boolean locked) {
        super(locked);
    }
}
