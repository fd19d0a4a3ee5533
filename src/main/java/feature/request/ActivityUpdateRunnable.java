package feature.request;

import app.tasks2.GalraRioState;

import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import app.dialog.ThemedDialog;

/**
 * Dismisses F0 on the activity once the presenter's view is set. Casting state.presenter to
 * NewFeaturePresenter or getActivity() to FeaturesRequestActivity throws if either has another type.
 */
public final class ActivityUpdateRunnable implements Runnable {

    public final GalraRioState state;

    public ActivityUpdateRunnable(GalraRioState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        if(((NewFeaturePresenter)state.presenter).view == null){
            return;
        }
        NewFeatureFragment f = (NewFeatureFragment) ((NewFeaturePresenter)state.presenter).view;

        if(f.getActivity() != null){
            ThemedDialog dialog = ((FeaturesRequestActivity)f.getActivity()).F0;
            if(dialog !=null){
                dialog.dismissDialog();
            }
        }
        ((NewFeaturePresenter)state.presenter).view.getClass();
    }
}
