package app.actions;

import app.ui2.GameFragment;
import app.ui2.GameRewardRedeemerKt;
import com.torlarel.app.fragment.Performable;
import com.torlarel.app.model.RedeemPointsRewardData;

/**
 * Actions run when a confirmation dialog is accepted, chosen by kind.
 * Kind 17: the game screen's reward redeem (RedeemPointsHandler): redeems the tapped reward through
 * the game view model, which reloads the game data on success.
 */
public final class ActionDispatcher implements Performable {
    public final Object target;
    public final int kind;
    public final Object data;

    public ActionDispatcher(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void perform() {
        switch (this.kind) {
            case 17: {
                GameFragment fragment = (GameFragment) this.target;
                RedeemPointsRewardData reward = (RedeemPointsRewardData) this.data;
                GameRewardRedeemerKt.redeemReward(fragment.getGameViewModel(), reward != null ? reward.getId() : null);
                return;
            }
            default:
                throw new IllegalStateException("ActionDispatcher: unknown kind " + this.kind);
        }
    }
}
