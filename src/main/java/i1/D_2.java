package i1;

import java.util.HashMap;
import java.util.Map;

/**
 * The alignment lines of one layout (shrunk name of Compose's AlignmentLines, from
 * app.chat.sync.LambdaDispatcher kind 25, which gathers its children's lines into it): a is the
 * owning i1.a_2, b tells that the lines must be recomputed, g maps each line (g1.AlignmentLine) to its
 * position in the owner. b(coordinator) is the lines a coordinator itself provides and
 * c(coordinator, line) the position it gives one of them.
 */
public abstract class D_2 {
    public final Object a;
    public boolean b;
    public final Map<g1.AlignmentLine, Integer> g = new HashMap<>();

    protected D_2(a_2 owner) {
        this.a = owner;
    }

    public abstract Map<g1.AlignmentLine, Integer> b(c0_2 coordinator);

    public abstract int c(c0_2 coordinator, g1.AlignmentLine line);

    /**
     * Adds line, at position initial in initialCoordinator, to the owner's lines: the position is
     * carried up the coordinator chain to the owner's inner coordinator (a coordinator that
     * provides the line itself replaces it), then merged with any position already recorded.
     */
    public static void a(D_2 lines, g1.AlignmentLine line, int initial, c0_2 initialCoordinator) {
        long position = androidx.compose.ui.geometry.OffsetKt.Offset(initial, initial);
        c0_2 coordinator = initialCoordinator;
        c0_2 inner = ((a_2) lines.a).l();
        while (true) {
            position = coordinator.positionInParent(position);
            coordinator = coordinator.M;
            kotlin.jvm.internal.Intrinsics.checkNotNull(coordinator);
            if (coordinator.equals(inner)) {
                break;
            }
            if (lines.b(coordinator).containsKey(line)) {
                float replaced = lines.c(coordinator, line);
                position = androidx.compose.ui.geometry.OffsetKt.Offset(replaced, replaced);
            }
        }
        float axis = line.horizontal
                ? Float.intBitsToFloat((int) position)
                : Float.intBitsToFloat((int) (position >> 32));
        int inContainer = Math.round(axis);
        Integer previous = lines.g.get(line);
        lines.g.put(line, previous == null ? inContainer : line.merge(previous, inContainer));
    }

    /** Whether the lines were queried during this layout pass (from app.tasks2.LambdaTask kind 9). */
    public boolean c;
}
