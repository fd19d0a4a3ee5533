package shapes;

/** As used by its caller (app.ixdador.MilaTiaController's merged state-record part, which nothing runs): a value of its records. */
public class ConditionalPropertyParcel extends app.util.BugReportUtils {
    @Override
    public void applyTransform(graphics.Transformable target, float arg2, float arg3) {
    }
}
