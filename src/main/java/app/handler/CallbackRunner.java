/*
 * Runnable pairing a MultiTypeHandler with a models.Survey; run, while holding this instance's
 * lock, passes n_2(17, this) to Pg.c_2.k.
 */
package app.handler;

import com.bumptech.glide.n_2;

public final class CallbackRunner implements Runnable {
    public final MultiTypeHandler host;
    public final models.Survey callback;

    public CallbackRunner(MultiTypeHandler multiTypeHandler, models.Survey survey) {
        this.host = multiTypeHandler;
        this.callback = survey;
    }

    @Override
    public final synchronized void run() {
        Pg.c_2.k(new n_2(17, this));
    }
}
