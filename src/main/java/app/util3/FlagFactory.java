package app.util3;

/**
 * Target of the double-tap gesture of AppGestureListener kind 3 (taps are only claimed); kind 20
 * (app.util.ServiceLocator.createComponents): the app flows' report scheduler's request factory.
 */
public final class FlagFactory extends app.reports.ReportFactory {
    public final int kind;

    public FlagFactory() {
        this.kind = 0;
    }

    public FlagFactory(int kind) {
        this.kind = kind;
    }

    /** The cross-platform UI traces' listener (app.ixdador.MilaTiaController, for a host other than native Android). */
    public Object createComponent() {
        return new app.uitraces.CpMilaTiaHandler(null, null, app.components.SdkCore.getLogger());
    }
}
