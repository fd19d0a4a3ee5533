package ui.prompt;

/**
 * The chats entry of the prompt; shown as an icon with an unread badge (notificationCount) instead
 * of a row.
 */
public class PromptChatsOption extends PromptOption {
}
