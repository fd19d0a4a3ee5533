package app.ui2;

import android.view.View;

import app.core.DialogHelper;
import app.core.RouteType;
import com.google.gson.JsonParser;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.game.model.GameData;
import com.torlarel.app.model.Feature;

/**
 * Clicks on the game screen's header, set by GameDataHandler once the game data arrives.
 * Variant 0: the play button opens the game's web page (GameData.web_url): in the game web view
 * when the game's route gave the tabs its route_additional_data (the game_id the game web view
 * reads), else in the app's web view.
 * Variant 1: the info icon shows the game info dialog.
 */
public final class GameClickListener implements View.OnClickListener {
    public final GameData data;
    public final GameFragment fragment;
    public final int variant;

    public GameClickListener(GameData data, GameFragment fragment, int variant) {
        this.data = data;
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        if (this.variant == 0) {
            String url = this.data != null ? this.data.getWeb_url() : null;
            String game = this.fragment.requireParentFragment().requireArguments().getString("route_additional_data");
            if (url != null && url.length() > 0 && game != null) {
                ((NavigationBaseActivity) this.fragment.requireActivity()).routeFeature(
                        new Feature(url, RouteType.GAME_WEBSITE.getRouteType(), null, JsonParser.parseString(game)));
            } else if (url != null && url.length() > 0) {
                DialogHelper.openLink(url, "", -1, this.fragment.getActivity(), null);
            }
            return;
        }
        GameInfoDialog dialog = new GameInfoDialog();
        dialog.show(this.fragment.getChildFragmentManager(), dialog.getTag());
    }
}
