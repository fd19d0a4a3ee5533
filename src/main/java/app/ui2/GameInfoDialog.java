/*
 * A dialog fragment that shows game play information from the session's app configuration: two
 * header texts, two body texts and a button whose label comes from that configuration. onCreate
 * sets the dialog style, onCreateView inflates and fills the views, and setupDialog gives the
 * window a background taken from a colour resource.
 */
package app.ui2;

import app.core.AppRoutes;
import app.core.SessionStore;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torlarel.app.fragment.ClickDispatcher;
import com.torlarel.app.model.Game;

public class GameInfoDialog extends DialogFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2132082699);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        final View view = inflater.inflate(2131558439, parent, false);
        // The game config is read each time the view is created, so the texts follow the current
        // session configuration.
        final Game gameConfig = SessionStore.getAppConfig().getGame();
        final Button btn = (Button) view.findViewById(2131361995);
        final TextView coinsHeaderText = (TextView) view.findViewById(2131362402);
        final TextView playCountHeaderText = (TextView) view.findViewById(2131362403);
        final TextView coinsBodyText = (TextView) view.findViewById(2131361956);
        final TextView playCountBodyText = (TextView) view.findViewById(2131361957);
        ((GradientDrawable) btn.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
        coinsHeaderText.setText(gameConfig.getPlayInfoCoinsHeader());
        playCountHeaderText.setText(gameConfig.getPlayInfoPlayCountHeader());
        coinsBodyText.setText(gameConfig.getPlayInfoCoinsBody());
        playCountBodyText.setText(gameConfig.getPlayInfoPlayCountBody());
        btn.setText(gameConfig.getPlayInfoButton());
        // ClickDispatcher variant 8 receives this dialog as its target.
        btn.setOnClickListener(new ClickDispatcher(8, this));
        return view;
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131099658)));
    }
}
