package ui.prompt;

/**
 * Host of PromptOptionsFragment whose presenter supplies the prompt's fade animations.
 */
public interface AnimationProvider {
}
