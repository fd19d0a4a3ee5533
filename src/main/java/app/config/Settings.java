package app.config;

/**
 * The settings state a state hook writes into a preferences editor (app.bridge.MultiplexHandler's
 * applyTo passes its target to Editor.write), which reads no member.
 */
public class Settings {
}
