package app.util;

public final class PairResult {
    public final EntryRef first;
    public final Integer second;
    public final SummaryHolder third;

    /**
     * Each field is cast from result; a value of another type throws ClassCastException.
     */
    public PairResult(ProtobufEncoderRegistry result) {
        this.first = (EntryRef) result.objectEncoders;
        this.second = (Integer) result.valueEncoders;
        this.third = (SummaryHolder) result.fallbackEncoder;
    }
}
