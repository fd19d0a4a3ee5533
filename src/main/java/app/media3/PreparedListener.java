/*
 * Binds a command to a holder, so that when the MediaPlayer is prepared, the holder's
 * handlePrepared receives that command; the prepared player itself is not used.
 */
package app.media3;

import app.runner.EmojiTypefaceHolder;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
   public final EmojiTypefaceHolder player;
   public final PlayerCommand command;

   public PreparedListener(EmojiTypefaceHolder player, PlayerCommand command) {
      this.player = player;
      this.command = command;
   }

   @Override
   public final void onPrepared(MediaPlayer mediaPlayer) {
      this.player.handlePrepared(this.command);
   }
}
