package app.source;

/** Identifies a media period: its uid and, for ads, the ad group (-1 when it is not an ad). */
public final class PeriodId {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodId(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PeriodId)) {
            return false;
        }
        PeriodId that = (PeriodId) other;
        return adGroupIndex == that.adGroupIndex && (uid == null ? that.uid == null : uid.equals(that.uid));
    }

    @Override
    public int hashCode() {
        return 31 * (uid == null ? 0 : uid.hashCode()) + adGroupIndex;
    }
}
