package J0;

/**
 * Project class (not a Compose library class): a modifier chain under its shrunk name, as
 * app.support.SupportUtils.applyRememberedModifier uses it: j puts an element after this chain
 * (Modifier.then), giving the longer chain; outer is the chain before, inner the element added.
 */
public final class o_2 {
    public final o_2 outer;
    public final Object inner;

    public o_2(o_2 outer, Object inner) {
        this.outer = outer;
        this.inner = inner;
    }

    public o_2 j(Object element) {
        return new o_2(this, element);
    }
}
