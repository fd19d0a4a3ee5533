/*
 * Handles a chosen reward. When the reward carries a redeem prompt, it shows a confirmation dialog
 * whose action is an ActionDispatcher bound to the fragment and the reward. Otherwise it shows a
 * message dialog built from the game's configured error subject, body and submit text, tinted with
 * the primary colour. Both dialogs are shown through the fragment's child fragment manager.
 */
package app.ui2;

import app.actions.ActionDispatcher;
import app.core.AppRoutes;
import app.webview.ResultCallback;

import android.graphics.Color;

import com.torlarel.app.fragment.RedeemConfirmDialogFragment;
import com.torlarel.app.fragment.MessageDialogFragment;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Game;
import com.torlarel.app.model.RedeemPointsRewardData;

public final class RedeemPointsHandler implements ResultCallback {
    public final GameFragment fragment;

    public RedeemPointsHandler(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        RedeemPointsRewardData data = (RedeemPointsRewardData) obj;
        String submitText = null;
        // A null reward is treated like a reward without a prompt, so it also reaches the error
        // dialog.
        String prompt = data != null ? data.getRedeemPrompt() : null;
        GameFragment fragment = this.fragment;
        if (prompt == null) {
            // No prompt: show the configured error message instead
            AppVersion.AppConfig subjectConfig = fragment.appConfig;
            Game subjectGame;
            String redeemPointErrorSubject;
            // Each lookup checks the config and its game separately; if either is missing, that
            // text stays null and the dialog is still shown.
            if (subjectConfig != null && (subjectGame = subjectConfig.getGame()) != null) {
                redeemPointErrorSubject = subjectGame.getRedeemPointErrorSubject();
            } else {
                redeemPointErrorSubject = null;
            }
            AppVersion.AppConfig bodyConfig = fragment.appConfig;
            Game bodyGame;
            String redeemPointErrorBody;
            if (bodyConfig != null && (bodyGame = bodyConfig.getGame()) != null) {
                redeemPointErrorBody = bodyGame.getRedeemPointErrorBody();
            } else {
                redeemPointErrorBody = null;
            }
            AppVersion.AppConfig submitConfig = fragment.appConfig;
            if (submitConfig != null) {
                Game submitGame = submitConfig.getGame();
                if (submitGame != null) {
                    submitText = submitGame.getRedeemPointErrorSubmit();
                }
            }
            int parseColor = Color.parseColor(AppRoutes.primaryColor);
            MessageDialogFragment messageDialog = new MessageDialogFragment(redeemPointErrorSubject, parseColor, redeemPointErrorBody, submitText);
            messageDialog.show(fragment.getChildFragmentManager(), messageDialog.getTag());
        } else {
            // The prompt is read again from data, which is non-null here because null data always
            // yields a null prompt.
            String redeemPrompt = data.getRedeemPrompt();
            ActionDispatcher confirmAction = new ActionDispatcher(fragment, 17, data);
            RedeemConfirmDialogFragment confirmDialog = new RedeemConfirmDialogFragment(redeemPrompt, confirmAction);
            confirmDialog.show(fragment.getChildFragmentManager(), confirmDialog.getTag());
        }
    }
}
