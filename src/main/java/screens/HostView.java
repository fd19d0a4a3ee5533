package screens;

import app.ui.BaseActivity;

/** A view that lives in one of the SDK's activities. */
public interface HostView {
    BaseActivity getActivity();
}
