package lists;

import java.util.ArrayList;

/**
 * A screen that shows a loaded list (from com.torlarel.app.fragment.MultiCallback).
 */
public interface ListDisplay {
    void showItems(ArrayList items);
}
