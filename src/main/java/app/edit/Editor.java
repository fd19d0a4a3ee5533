package app.edit;

/**
 * As used by its users (app.hooks.StateHook.applyTo, app.bridge.MultiplexHandler): a preferences
 * editor a state hook writes its state into; write() stages the state, apply() stores what was
 * staged.
 */
public interface Editor {
    void write(Object state);

    void apply();
}
