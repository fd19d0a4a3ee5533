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
     * Equality uses itemId alone, and so does hashCode, so an option's selection or position may
     * change while it is a set or map key.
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
        hashCode = 31 * hashCode + itemId;
        return hashCode;
    }
}
