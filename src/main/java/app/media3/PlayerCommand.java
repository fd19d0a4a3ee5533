/*
 * Three player commands, handed on when a player finishes preparing.
 */
package app.media3;

public enum PlayerCommand {
   START,
   PAUSE,
   GET_DURATION;
}
