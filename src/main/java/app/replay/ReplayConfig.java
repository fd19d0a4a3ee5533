/*
 * Joins the session replay feature and mode-aware contracts into one interface with no members of
 * its own.
 */
package app.replay;

import tasks.ModeAware;
import tasks.SessionReplayFeature;

public interface ReplayConfig extends SessionReplayFeature, ModeAware {
}
