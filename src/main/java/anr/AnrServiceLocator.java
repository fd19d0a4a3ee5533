package anr;

import anrmodel.AnrFactory;
import core.LazyValue;

/** The ANR module's shared dependencies (its ANR factory). */
public final class AnrServiceLocator {
    private static final AnrFactory FACTORY = new AnrFactory();
    public static final LazyValue dependencies = () -> FACTORY;

    private AnrServiceLocator() {
    }
}
