package app.ui;

import android.content.Context;

/** An SDK screen that can tell its context (null once it is gone). */
public interface BaseView extends SurveyView {
    Context getViewContext();
}
