/*
 * Enumerates four content kinds: message, image, audio and video.
 */
package app.chat;

public enum MessageType {
    MESSAGE, 
    IMAGE,
    AUDIO,
    VIDEO
}
