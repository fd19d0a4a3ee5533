package app.compare;

import java.util.Comparator;

/** Orders strings by their natural (String.compareTo) order. */
public final class NaturalOrder implements Comparator<String> {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
