package lists;

import java.util.ArrayList;

/**
 * The items a list screen shows (from com.torlarel.app.fragment.MultiCallback, which
 * stores each loaded list here before showing it).
 */
public class ListState {
    public ArrayList items = new ArrayList();
}
