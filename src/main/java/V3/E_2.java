package V3;

import androidx.navigation.NavGraph;
import androidx.navigation.Navigator;

/**
 * The navigation graph under its shrunk name (androidx.navigation's NavGraph): m(id) sets its
 * start destination.
 */
public class E_2 extends NavGraph {
    public E_2(Navigator<? extends NavGraph> navigator) {
        super(navigator);
    }

    public void m(int startDestinationId) {
        setStartDestination(startDestinationId);
    }
}
