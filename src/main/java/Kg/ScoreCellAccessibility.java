package Kg;

import android.content.res.Resources;

import com.torlarel.app.R;

/**
 * Accessibility texts of the survey score cells: a(resources, selected) is the
 * state a screen reader reads after a cell's score ("selected" / "not selected").
 */
public final class ScoreCellAccessibility {
    private ScoreCellAccessibility() {
    }

    public static String a(Resources resources, boolean selected) {
        return resources.getString(selected ? R.string.ibg_nps_cell_selected : R.string.ibg_nps_cell_not_selected);
    }
}
