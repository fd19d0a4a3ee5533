/*
 * Base for fragments whose layout and view setup come from subclasses. onCreate calls
 * initPresenter right after super, so a presenter exists before onCreateView, which inflates
 * getLayoutResId, stores the root in view and hands it to setupViews. findViewById searches that
 * stored root, and onDestroyView clears it, so lookups return null outside the view's lifetime.
 * The string helpers resolve resources through StringResolver with the locale from
 * ApplicationState, and closeHost finishes the hosting activity only when one is attached.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.StringResolver;
import app.dispatch4.ApplicationState;

public abstract class BaseFragment<P extends SurveyPresenter> extends Fragment implements SurveyView {
    @Nullable
    public View view;
    public P presenter;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself.
        view = inflater.inflate(getLayoutResId(), parent, false);
        setupViews(view, savedInstanceState);
        return view;
    }

    public abstract int getLayoutResId();

    public abstract void setupViews(View view, Bundle savedInstanceState);

    @Nullable
    public final View findViewById(int id) {
        if (view == null) return null;
        return view.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed hierarchy be collected while the fragment
        // instance lives on.
        view = null;
    }

    public final void closeHost() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public String getStringRes(int stringId) {
        return StringResolver.resolve(
                ApplicationState.getLocale(getContext()),
                stringId,
                getContext(),
                null
        );
    }

    public String getFormattedString(int stringId, Object... args) {
        return StringResolver.resolve(
                ApplicationState.getLocale(getContext()),
                stringId,
                getContext(),
                args
        );
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /** Makes the screen's presenter; screens with one override this. Runs in onCreate. */
    public void initPresenter(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are set up in setupViews
    }
}
