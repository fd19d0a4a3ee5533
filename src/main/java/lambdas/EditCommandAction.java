/*
 * Turns one resolved key command into either a change of the prepared selection or a list of edit
 * commands sent through input. Offsets come from the selection's end and its min and max edges,
 * and the line moves scan the raw text for '\n'.
 */
package lambdas;

import app.anr.RadioCheckListener;
import app.anr.SessionContinuation;
import collections.CollectionUtils;
import editing.Priority;
import input.CommitTextCommand;
import input.SetSelectionCommand;
import java.util.Arrays;
import richtext.TextRanges;
import runtime.BooleanHolder;

/**
 * Runs one key command on a prepared selection (kind 15: text-field key input). Cursor and
 * selection moves change the prepared selection; text edits go to the field as edit commands.
 * A command that cannot apply clears consumed, so the key is reported as unhandled.
 */
public final class EditCommandAction {
    public final SessionContinuation command;
    public final RadioCheckListener input;
    /**
     * run only ever writes false here; when a command applies, the value the caller set is left as
     * it was.
     */
    public final BooleanHolder consumed;
    public final int kind;

    public EditCommandAction(SessionContinuation command, RadioCheckListener input, BooleanHolder consumed, int kind) {
        this.command = command;
        this.input = input;
        this.consumed = consumed;
        this.kind = kind;
    }

    /**
     * Text, end and the selection edges are read once before the switch, so every case works from
     * the selection as it was on entry.
     */
    public void run(Priority p) {
        String text = p.text.text;
        int end = p.end();
        int min = TextRanges.min(p.selection);
        int max = TextRanges.max(p.selection);
        boolean collapsed = TextRanges.collapsed(p.selection);
        switch (command) {
            case LEFT_CHAR:
                // A collapsed cursor steps one character left from end; an existing selection
                // collapses to its left edge min instead.
                p.moveTo(collapsed ? end - 1 : min, false);
                break;
            case RIGHT_CHAR:
                p.moveTo(collapsed ? end + 1 : max, false);
                break;
            case SELECT_LEFT_CHAR:
                p.moveTo(end - 1, true);
                break;
            case SELECT_RIGHT_CHAR:
                p.moveTo(end + 1, true);
                break;
            // Both line-start commands share one move; the second argument is true only for the
            // SELECT_ variant.
            case LINE_START:
            case SELECT_LINE_START:
                p.moveTo(lineStart(text, end), command == SessionContinuation.SELECT_LINE_START);
                break;
            case LINE_END:
            case SELECT_LINE_END:
                p.moveTo(lineEnd(text, end), command == SessionContinuation.SELECT_LINE_END);
                break;
            case HOME:
                p.moveTo(0, false);
                break;
            case END:
                p.moveTo(text.length(), false);
                break;
            case SELECT_ALL:
                // Sets the range directly rather than moving, e.g. text "abc" gives the range
                // 0..3.
                p.selection = TextRanges.of(0, text.length());
                break;
            case DESELECT:
                p.moveTo(end, false);
                break;
            case DELETE_PREV_CHAR:
                // With a selection, committing empty text replaces the selected range; a collapsed
                // cursor first selects the one character before end, e.g. end 4 selects 3..4, then
                // commits empty text.
                if (!collapsed) {
                    input.applyCommands(CollectionUtils.listOf(new CommitTextCommand("", 1)));
                } else if (end > 0) {
                    input.applyCommands(Arrays.asList(new SetSelectionCommand(end - 1, end), new CommitTextCommand("", 1)));
                } else {
                    // At offset 0 there is nothing before the cursor to delete, so the key is left
                    // unhandled.
                    consumed.value = false;
                }
                break;
            case DELETE_NEXT_CHAR:
                if (!collapsed) {
                    input.applyCommands(CollectionUtils.listOf(new CommitTextCommand("", 1)));
                } else if (end < text.length()) {
                    // Selects end..end+1 and then commits empty text; at the end of the text the
                    // next branch leaves the key unhandled.
                    input.applyCommands(Arrays.asList(new SetSelectionCommand(end, end + 1), new CommitTextCommand("", 1)));
                } else {
                    consumed.value = false;
                }
                break;
            case NEW_LINE:
                input.applyCommands(CollectionUtils.listOf(new CommitTextCommand("\n", 1)));
                break;
            case TAB:
                input.applyCommands(CollectionUtils.listOf(new CommitTextCommand("\t", 1)));
                break;
            default:
                consumed.value = false;
                break;
        }
    }

    /**
     * Start of the line holding offset: one past the last '\n' before it, e.g. "ab\ncd" at 4
     * searches from 3, finds 2 and gives 3; offset 0 gives 0 directly.
     */
    private static int lineStart(String text, int offset) {
        return offset == 0 ? 0 : text.lastIndexOf('\n', offset - 1) + 1;
    }

    /**
     * End of the line holding offset: the next '\n' at or after it, or the text length when none
     * follows, e.g. "ab\ncd" at 1 gives 2 and at 4 gives 5.
     */
    private static int lineEnd(String text, int offset) {
        int index = text.indexOf('\n', offset);
        return index == -1 ? text.length() : index;
    }
}
