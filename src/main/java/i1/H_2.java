package i1;

import java.util.Collections;
import java.util.Map;

/**
 * A layout node's measure-pass delegate (shrunk name of Compose's MeasurePassDelegate; from
 * app.tasks2.LambdaTask kind 9, its layout-children block): B0 the node's layout delegate, g and h
 * the node's previous and current place order (Integer.MAX_VALUE: not placed yet), D how the
 * parent uses it, V its alignment lines; placed whether it is placed, a0() marks it and its
 * subtree as not placed.
 */
public class H_2 implements a_2 {
    public final M_2 B0;
    public int g = Integer.MAX_VALUE;
    public int h = Integer.MAX_VALUE;
    public UsageByParent D = UsageByParent.NotUsed;
    public boolean placed;
    public final D_2 V = new D_2(this) {
        // This project's coordinators provide no alignment lines of their own.
        @Override
        public Map<g1.AlignmentLine, Integer> b(c0_2 coordinator) {
            return Collections.emptyMap();
        }

        @Override
        public int c(c0_2 coordinator, g1.AlignmentLine line) {
            return Integer.MIN_VALUE;
        }
    };

    public H_2(M_2 layoutDelegate) {
        this.B0 = layoutDelegate;
    }

    public void a0() {
        if (placed) {
            placed = false;
            z0.d_2 children = B0.a.v();
            for (int i = 0; i < children.c; i++) {
                ((C_2) children.a[i]).E0.s.a0();
            }
        }
    }

    @Override
    public boolean x() {
        return placed;
    }

    @Override
    public D_2 d() {
        return V;
    }

    /** Lays the children out: here the alignment lines are up to date afterwards. */
    @Override
    public void r() {
        V.b = false;
    }

    @Override
    public c0_2 l() {
        return B0.a.innerCoordinator;
    }
}
