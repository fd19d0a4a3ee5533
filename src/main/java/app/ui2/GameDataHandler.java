/*
 * Reacts to the value it is handed according to its variant. Variant 0 binds GameData into the
 * owning GameFragment's header binding: it wires two click listeners, a horizontal stats list, an
 * optional vertical rewards list and the subtitle. Variant 1 opens the string as a link through
 * DialogHelper in the fragment's activity. Any other variant shows the string in an error dialog.
 * Every branch returns Unit. The fragment's binding must already be set, since each access throws
 * while it is still null.
 */
package app.ui2;

import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderBinding;
import app.bridge.BaseInjectFragment;
import app.core.DialogHelper;
import app.list2.OptionAdapter;
import com.torlarel.app.game.model.GameData;
import com.torlarel.app.model.RedeemPointsRewardData;
import kotlin.Unit;
import app.functions.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Function1 whose behavior is chosen by variant: binding game data, opening a link, or showing the
 * view model's error message.
 */
public final class GameDataHandler implements UnaryFunction {
    // 0 binds the game data, 1 and other values hand a string to DialogHelper
    public final int variant;
    /**
     * The fragment supplies the binding, the activity and the context used by the branches.
     */
    public final GameFragment fragment;

    public GameDataHandler(GameFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                GameData data = (GameData) obj;
                GameFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HeaderBinding buttonBinding = fragment.binding;
                String noHeader = null;
                // binding is a late-initialized field; reaching this point before the fragment has
                // created its view throws instead of continuing with null.
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GameClickListener variants 0 and 1 go to the button and the image respectively,
                // both capturing the same data.
                GameClickListener actionListener = new GameClickListener(data, fragment, 0);
                ((Button) buttonBinding.iconView).setOnClickListener(actionListener);
                HeaderBinding iconBinding = fragment.binding;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GameClickListener iconListener = new GameClickListener(data, fragment, 1);
                ((ImageView) iconBinding.imageView).setOnClickListener(iconListener);
                HeaderBinding statsBinding = fragment.binding;
                if (statsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Null data still builds the stats adapter, with a null list; the adapter gets
                // mode 1 and a ResultClickListener whose onResult opens GameInfoDialog.
                List stats = data != null ? data.getStats() : null;
                ResultClickListener statsListener = new ResultClickListener(fragment);
                OptionAdapter statsAdapter = new OptionAdapter(stats, 1, statsListener);
                RecyclerView statsList = (RecyclerView) statsBinding.listView;
                statsList.setAdapter(statsAdapter);
                statsList.getContext();
                // Orientation 0 with reverse set to false makes the stats list lay out
                // horizontally from start to end.
                statsList.setLayoutManager(new LinearLayoutManager(statsList.getContext(), 0, false));
                // The rewards list is configured only when rewards exist; otherwise it keeps
                // whatever adapter it had. Its listener is RedeemPointsHandler, which shows a
                // confirm or error dialog.
                if ((data != null ? data.getRewards() : null) != null) {
                    HeaderBinding rewardsBinding = fragment.binding;
                    if (rewardsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    List<RedeemPointsRewardData> rewards = data.getRewards();
                    RedeemPointsHandler rewardsListener = new RedeemPointsHandler(fragment);
                    OptionAdapter rewardsAdapter = new OptionAdapter(rewards, rewardsListener);
                    RecyclerView rewardsList = (RecyclerView) rewardsBinding.actionView;
                    rewardsList.setAdapter(rewardsAdapter);
                    rewardsList.getContext();
                    // The single-argument LinearLayoutManager constructor lays the rewards out
                    // vertically.
                    rewardsList.setLayoutManager(new LinearLayoutManager(rewardsList.getContext()));
                }
                HeaderBinding headerBinding = fragment.binding;
                if (headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With null data the subtitle text is set to null.
                String header = data != null ? data.getHeader() : noHeader;
                headerBinding.subtitleText.setText(header);
                return Unit.INSTANCE;
            }
            case 1: {
                String link = (String) obj;
                BaseInjectFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DialogHelper.openLink(link, "", -1, fragment.getActivity(), null);
                return Unit.INSTANCE;
            }
            default: {
                // The incoming value is cast to String, so any other type fails here with
                // ClassCastException.
                String message = (String) obj;
                BaseInjectFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DialogHelper.showErrorDialog(fragment.getActivity(), message);
                return Unit.INSTANCE;
            }
        }
    }
}
