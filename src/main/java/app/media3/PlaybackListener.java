/*
 * Completion callback whose action depends on mode: mode 0 forwards the event to the held
 * EmojiTypefaceHolder, and any other mode releases the held MediaPlayer.
 */
package app.media3;

import app.runner.EmojiTypefaceHolder;

import android.media.MediaPlayer;

public final class PlaybackListener implements MediaPlayer.OnCompletionListener {
   // 0: target is the AudioCache to notify; otherwise target is the MediaPlayer to release
   public final int mode;
   public final Object target;

   public PlaybackListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      switch (this.mode) {
         case 0:
            ((EmojiTypefaceHolder) this.target).handleCompletion();
            return;
         default:
            ((MediaPlayer) this.target).release();
            return;
      }
   }
}
