/*
 * Runs one of three callbacks chosen by kind, each working on the same holder view and layout
 * node. Kind 0 registers the holder with its owner when that owner is a j1.u_2 and then makes sure
 * the holder contains its wrapped view. The other kinds apply layout to the holder through
 * DepthLogger.applyLayout, and the default kind also sets a flag on the holder's owner.
 */
package app.sessions;

import f2.N_2;

import ui.layout.C_2;
import ui.layout.k0_2;

import java.util.Map;

public final class AndroidViewAttachLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final HoverTouchView holder;
    public final C_2 layoutNode;

    public AndroidViewAttachLambda(HoverTouchView holder, C_2 layoutNode, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    k0_2 owner = (k0_2) o;
                    j1.u_2 composeView;
                    // Any other owner type skips the registration below, but the wrapped view is
                    // still added to the holder.
                    if (owner instanceof j1.u_2) {
                        composeView = (j1.u_2) owner;
                    } else {
                        composeView = null;
                    }
                    HoverTouchView holder = this.holder;
                    if (composeView != null) {
                        // The holder and the layout node go into both maps of the same handler, so
                        // a lookup works from either side; the holder also becomes a child of that
                        // handler view.
                        Map holderToLayoutNode = composeView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode();
                        C_2 layoutNode = this.layoutNode;
                        holderToLayoutNode.put(holder, layoutNode);
                        composeView.getAndroidViewsHandler$ui_release().addView(holder);
                        composeView.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder().put(layoutNode, holder);
                        // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                        holder.setImportantForAccessibility(1);
                        N_2.r(holder, new j1.m_2(composeView, layoutNode, composeView));
                    }
                    // The parent check keeps the wrapped view from being added a second time when
                    // it is already the holder's child.
                    if (holder.getView().getParent() != holder) {
                        holder.addView(holder.getView());
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    DepthLogger.applyLayout(this.holder, this.layoutNode);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // This branch does the same layout step as kind 1, then casts holder.owner to
                    // j1.u_2 and sets its C0 field to true.
                    HoverTouchView holder = this.holder;
                    DepthLogger.applyLayout(holder, this.layoutNode);
                    ((j1.u_2) holder.owner).C0 = true;
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
