package app.ui2;

import android.view.View;

import app.core.DialogHelper;
import com.torlarel.app.game.model.GameData;

/**
 * Clicks on the game screen's header, set by GameDataHandler once the game data arrives.
 * Variant 0: the play button opens the game's web page (GameData.web_url) in the app's web view.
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
            if (url != null && url.length() > 0) {
                DialogHelper.openLink(url, "", -1, this.fragment.getActivity(), null);
            }
            return;
        }
        GameInfoDialog dialog = new GameInfoDialog();
        dialog.show(this.fragment.getChildFragmentManager(), dialog.getTag());
    }
}
