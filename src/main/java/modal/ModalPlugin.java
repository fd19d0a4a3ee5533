package modal;

import plugins.Plugin;

/** The crash module's proactive-reporting modal feature, of one kind (core.features.FeatureFactory lists kinds 1 and 0). */
public final class ModalPlugin implements Plugin {
    public final int kind;

    public ModalPlugin(int kind) {
        this.kind = kind;
    }
}
