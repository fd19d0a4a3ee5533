package lambdas;

/** A Runnable for small fixed jobs chosen by index; 27 is the no-op a surface sync group waits on. */
public final class IndexedRunnable implements Runnable {
    public final int index;

    public IndexedRunnable(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 27:
            default:
                return;
        }
    }
}
