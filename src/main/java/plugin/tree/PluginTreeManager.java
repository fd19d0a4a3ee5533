/*
 * Recursively converts a tree of d_2 nodes into a matching tree of PromptOption objects. Each
 * node's fields are copied, and each converted child is linked back to its converted parent. The
 * class also exposes a lazily created, synchronized singleton that holds no state of its own.
 */
package plugin.tree;

import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

import ui.prompt.PromptChatsOption;
import ui.prompt.PromptOption;

public final class PluginTreeManager {
    public static PluginTreeManager instance;

    public static synchronized PluginTreeManager getInstance() {
        if (instance == null) {
            instance = new PluginTreeManager();
        }
        return instance;
    }

    public static PromptOption buildPluginTree(d_2 p, PromptOption parent) {
        // A kind of -1 produces the PromptChatsOption subtype; every other kind produces a plain
        // PromptOption.
        PromptOption opt = (p.a == -1) ? new PromptChatsOption() : new PromptOption();

        opt.kind = p.a;
        opt.position = p.d;
        opt.title = p.b;
        opt.description = p.c;
        opt.notificationCount = p.e;
        opt.selected = p.D;

        // The root is called with a null parent, so its parentOption stays unset.
        if (parent != null) {
            opt.parentOption = parent;
        }

        ArrayList<d_2> children = p.h;

        ArrayList<PromptOption> mapped = new ArrayList<>();
        // A null child list yields an empty sub-option list, and null entries inside the list are
        // skipped rather than converted.
        for (int i = 0; i < (children != null ? children.size() : 0); i++) {
            if (children.get(i) != null) {
                mapped.add(buildPluginTree(children.get(i), opt));
            }
        }

        opt.subOptions = mapped;
        opt.itemId = p.g;

        return opt;
    }

}
