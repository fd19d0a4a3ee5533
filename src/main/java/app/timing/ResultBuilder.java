package app.timing;

import java.util.ArrayList;
import java.util.List;

/** Collects results as they arrive (the cache SessionMapper2.createCache makes). */
public class ResultBuilder {
    public final List results = new ArrayList();
}
