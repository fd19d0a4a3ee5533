/*
 * Pairs a coroutine mutex with an optional, mutable subscriber, and gives value-based equality
 * over both fields.
 */
package monitoring.sessions;

import kotlinx.coroutines.sync.MutexImpl;

import kotlin.jvm.internal.Intrinsics;

import subscribers.Subscriber;

public final class Dependency {
    public final MutexImpl mutex;
    public Subscriber subscriber;

    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        boolean isEqual = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) other;
        // Mutexes are compared with equals, while the nullable subscriber is compared null-safely
        // through Intrinsics.areEqual.
        if (!this.mutex.equals(dependency.mutex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriber, dependency.subscriber)) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: a mutex hash of 2 and a null subscriber give 2 × 31 + 0 = 62. Because
        // subscriber is mutable and part of the hash, setting it changes hashCode.
        int result = this.mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
