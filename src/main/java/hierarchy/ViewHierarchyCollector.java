package hierarchy;

import java.util.ArrayList;

/** Flattens a view hierarchy, the root first, then each subtree in order. */
public final class ViewHierarchyCollector {
    private ViewHierarchyCollector() {
    }

    public static ArrayList collect(ViewHierarchy root) {
        ArrayList result = new ArrayList();
        add(root, result);
        return result;
    }

    private static void add(ViewHierarchy node, ArrayList result) {
        result.add(node);
        for (ViewHierarchy child : node.children) {
            add(child, result);
        }
    }
}
