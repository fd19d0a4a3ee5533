package i1;

/**
 * A layout node's inner coordinator (Compose's InnerNodeCoordinator; from
 * app.tasks2.LambdaTask kind 9): i0() is its measure result, whose e() places the children.
 */
public class InnerNodeCoordinator extends c0_2 {
    /** A measure result (Compose's MeasureResult): e() places the measured children. */
    public interface MeasureResult {
        void e();
    }

    public MeasureResult measureResult = () -> { };

    public MeasureResult i0() {
        return measureResult;
    }
}
