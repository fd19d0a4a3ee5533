package invocation;

/** The floating-button invoker: tells its listener when the button is tapped. */
public class ButtonInvoker {
    public final InvocationListener invocationListener;

    public ButtonInvoker(InvocationListener invocationListener) {
        this.invocationListener = invocationListener;
    }
}
