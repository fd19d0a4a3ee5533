package trackselection;

import tracks.TrackGroup;

/**
 * Stand-in for Media3's DefaultTrackSelector.TextTrackInfo (Media3 is not served from Maven
 * Central): a text track candidate, and whether its language is the preferred one.
 */
public class TextTrackInfo extends TrackInfo {
    public final SelectionParameters parameters;
    public final String selectedAudioLanguage;
    public final boolean matchesLanguage;

    public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int formatSupport, String selectedAudioLanguage) {
        super(rendererIndex, trackGroup, trackIndex, formatSupport);
        this.parameters = parameters;
        this.selectedAudioLanguage = selectedAudioLanguage;
        this.matchesLanguage = format.language != null && format.language.equals(selectedAudioLanguage);
    }
}
