package locking

/** A state guarded by [lock]; holders wait on the lock to know no one is inside it. */
class GuardedState(@JvmField val kind: Int) {
    @JvmField val lock = Any()
}
