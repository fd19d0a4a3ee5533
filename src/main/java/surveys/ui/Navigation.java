package surveys.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

/**
 * As used by its caller (app.survey3.SurveyHostFragment): shows a survey screen in the survey
 * host's instabug_fragment_container with the given enter and exit animations (0: none).
 */
public final class Navigation {
    private Navigation() {
    }

    public static void show(FragmentManager fragmentManager, Fragment fragment, int enter, int exit) {
        fragmentManager.beginTransaction().setCustomAnimations(enter, exit)
                .replace(R.id.instabug_fragment_container, fragment).commit();
    }
}
