/*
 * Finishes the host activity when run; any action other than 0 also calls
 * SurveyCallbacks.notifySurveyShownLater after finishing.
 */
package surveys.ui;

import app.util.SurveyCallbacks;

public final class FinishRunnable implements Runnable {
  public final int action;

  public final ThanksFragmentHost activity;

  public FinishRunnable(
    ThanksFragmentHost activity,
    int action
  ) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        activity.finish();
        break;
      // Every nonzero action, negatives included, takes this branch.
      default:
        activity.finish();
        SurveyCallbacks.notifySurveyShownLater();
        break;
    }
  }
}
