package x0;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Project class (not a Compose library class): structuralEqualityPolicy() under its shrunk name. */
public final class Q_2 {
    public static final SnapshotMutationPolicy f = SnapshotStateKt.structuralEqualityPolicy();

    private Q_2() {
    }
}
