package lists;

import java.util.ArrayList;

/**
 * A screen that shows a loaded list (helper 1b, from com.torlarel.app.fragment.MultiCallback).
 */
public interface ListDisplay {
    void showItems(ArrayList items);
}
