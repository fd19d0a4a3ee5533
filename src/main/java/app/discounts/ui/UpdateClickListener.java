package app.discounts.ui;

import android.util.Log;
import android.view.View;

import appupdate.InAppUpdateClient;
import appupdate.UpdateService;
import appupdate.UpdateTask;

import com.torlarel.app.model.StoreData;

import install.UpdateException;

import playcore.PlayLogger;
import playcore.ServiceConnector;

import kotlin.jvm.internal.Intrinsics;

import tasks.LocationResultListener;
import tasks.TaskFactory;

/**
 * Action 0 goes back and action 1 completes a downloaded in-app update. Any other action
 * re-selects the store held in the view model.
 */
public final class UpdateClickListener implements View.OnClickListener {

    public final int action;
    public final DiscountFeedFragment fragment;

    public UpdateClickListener(DiscountFeedFragment discountsFragment, int i) {
        this.action = i;
        this.fragment = discountsFragment;
    }

    @Override
    public final void onClick(View view) {

        int i = this.action;
        DiscountFeedFragment discountsFragment = this.fragment;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(discountsFragment, "this$0");
                discountsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(discountsFragment, "this$0");
                InAppUpdateClient appUpdateManager2 = discountsFragment.appUpdateManager;

                // Throws if appUpdateManager has not been assigned yet.
                if (appUpdateManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                String packageName = appUpdateManager2.context.getPackageName();
                UpdateService updateService = appUpdateManager2.service;
                ServiceConnector connector = updateService.connector;

                // With no service connector, the failure is logged at error level and a task
                // failed with code -9 is produced.
                if (connector == null) {
                    Object[] objArr = {-9};
                    PlayLogger logger = UpdateService.logger;
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", objArr));
                    }
                    TaskFactory.forException(new UpdateException(-9));
                } else {
                    Object[] objArr2 = {packageName};
                    UpdateService.logger.info("completeUpdate(%s)", objArr2);
                    LocationResultListener listener = new LocationResultListener();
                    // The inner task asks the update service to complete the update for this
                    // package. The outer task runs it on the connector's handler thread.
                    UpdateTask updateTask = new UpdateTask(updateService, listener, listener, packageName, 1);
                    UpdateTask updateTask2 = new UpdateTask(connector, listener, listener, updateTask, 2);
                    connector.getHandler().post(updateTask2);
                }

                return;
            default:
                Intrinsics.checkNotNullParameter(discountsFragment, "this$0");
                // The event's value is passed as-is and may be null.
                discountsFragment.self.onStoreSelected((StoreData) discountsFragment.getViewModel().event9.getValue());
        }
    }
}
