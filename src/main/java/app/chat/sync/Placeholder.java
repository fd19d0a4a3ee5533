/*
 * Empty final class; ProviderFactory's PLACEHOLDER returns a new instance on each call.
 */
package app.chat.sync;

public final class Placeholder {
}
