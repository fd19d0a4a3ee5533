package i1;

/**
 * The owner of a Compose layout node (shrunk name of Compose's LayoutNode); TaggedWorker kind 15
 * keeps it with the node's measure-policy state. D0 its node chain, owner the view it is attached
 * to (null while detached).
 */
public class C_2 {
    public final yb.c_2 D0 = new yb.c_2();
    public Object owner;

    // From app.tasks2.LambdaTask kind 9 and app.chat.sync.LambdaDispatcher kinds 3 and 24 (helper
    // 6): E0 the node's layout delegate, children its child nodes (v() the vector, n() a list view
    // of it), innerCoordinator the coordinator its own content is measured in, density the
    // density it measures with (U sets it), measurePending whether it must be measured again (k()
    // asks for that).
    public final M_2 E0 = new M_2(this);
    public final z0.d_2 children = new z0.d_2();
    public c0_2 innerCoordinator = new InnerNodeCoordinator();
    public D1.b_2 density;
    public boolean measurePending;

    public z0.d_2 v() {
        return children;
    }

    public java.util.List n() {
        return new z0.MutableVectorList(children);
    }

    public void U(D1.b_2 value) {
        if (density != value) {
            density = value;
            k();
        }
    }

    public void k() {
        measurePending = true;
    }

    // From app.handler.MultiTypeHandler kind 15 (DepthSortedSet): depth the node's depth
    // in the layout tree (0 at the root, set when it is attached), E() whether it is attached.
    public int depth;

    public int getDepth() {
        return depth;
    }

    public boolean E() {
        return owner != null;
    }
}
