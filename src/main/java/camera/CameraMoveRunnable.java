package camera;

/** A camera move step (made by EarlyCrashHelper's kind 15 set-up; nothing reads it). */
public final class CameraMoveRunnable {
}
