package app.playerui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import player.PlayerControlPanel;

/** A row of a player control panel's settings list (0 speed, 1 audio track). */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControlPanel controls;

    public SettingViewHolder(View itemView, PlayerControlPanel controls) {
        super(itemView);
        this.controls = controls;
    }
}
