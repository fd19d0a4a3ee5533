package app.player;

import app.media.PlayerBase;
import app.tracks.TrackParameters;

/** A player whose track selection (audio/text track choice) can be read and replaced. */
public abstract class MediaPlayer2 extends PlayerBase {
    public TrackParameters trackParameters = new TrackParameters(new app.tracks.TrackParametersBuilder());

    public TrackParameters getTrackParameters() {
        return trackParameters;
    }

    public void setTrackParameters(TrackParameters parameters) {
        this.trackParameters = parameters;
    }
}
