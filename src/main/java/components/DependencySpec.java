package components;

/**
 * One dependency of a component: the type it needs (target), how many (cardinality: 2 a set of
 * all providers) and how it is injected (injection: 0 directly, so it orders the components).
 */
public final class DependencySpec {
    public final QualifiedType target;
    public final int cardinality;
    public final int injection;

    public DependencySpec(QualifiedType target, int cardinality, int injection) {
        this.target = target;
        this.cardinality = cardinality;
        this.injection = injection;
    }
}
