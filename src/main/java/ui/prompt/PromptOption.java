package ui.prompt;

import java.io.Serializable;
import java.util.ArrayList;

public class PromptOption implements Serializable {

    public int position;
    public String title;
    public String description;
    public boolean selected;
    public int itemId;
    public int kind;
    public int notificationCount;
    public PromptOption parentOption;
    public ArrayList<PromptOption> subOptions;

    /**
     * Equality uses itemId alone, yet hashCode mixes in other fields, so two equal options can
     * hash differently; keep this in mind before using options as set or map keys.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof PromptOption) {
            PromptOption otherOption = (PromptOption) other;
            return itemId == otherOption.itemId;
        }
        return super.equals(other);
    }

    /**
     * parentOption and subOptions are left out of the hash, so no recursion through the option
     * tree happens here.
     */
    @Override
    public final int hashCode() {
        int hashCode = 13;
        hashCode = 31 * hashCode + notificationCount;
        hashCode = 31 * hashCode + position;
        hashCode = 31 * hashCode + (selected ? 1 : 0);
        hashCode = 31 * hashCode + kind;
        hashCode = 31 * hashCode + itemId;
        if (title != null)
            hashCode = 31 * hashCode + title.hashCode();
        if (description != null)
            hashCode = 31 * hashCode + description.hashCode();
        return hashCode;
    }
}
