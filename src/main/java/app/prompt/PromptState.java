package app.prompt;

/** On/off state of a prompt option; TaskRunner kind 3 flips it. */
public final class PromptState {
    public volatile boolean toggled;
}
