package media;

/** Told of a media load event in a window / period. */
public interface MediaEventListener {
    void onEvent(int windowIndex, Object periodId, LoadData loadData);
}
