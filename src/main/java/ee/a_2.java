package ee;

import android.database.sqlite.SQLiteDatabase;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.util.ErrorLogger;

/**
 * The SDK database handle a background write uses (shrunk name): f0() opens it, R() says whether
 * it is open, d is the open SQLiteDatabase, Q(message) logs a failed write.
 */
public final class a_2 {
    private static final a_2 SHARED = new a_2();

    public Object d;

    /** The shared handle (the one the SDK-events store writes through). */
    public static a_2 W() {
        return SHARED;
    }
    private DatabaseSession session;

    public synchronized void f0() {
        // A new application (the SDK rebuilt for it) has its own database session.
        DatabaseManager manager = DatabaseManager.getInstance();
        if (session == null || session != DatabaseManager.session) {
            session = manager.openDatabase();
        }
        d = session == null ? null : session.database;
    }

    public synchronized boolean R() {
        return d instanceof SQLiteDatabase && ((SQLiteDatabase) d).isOpen();
    }

    public void Q(String message) {
        ErrorLogger.logError("IBG-Core", message);
    }

    // Its draw-context role (Compose's DrawContext as a canvas draw scope makes it; from
    // app.chat.sync.LambdaDispatcher kinds 11 and 16): drawParams the scope's params, o0() the
    // draw size, H0(size) sets it, g0() the canvas, b the transform (oc.b_2) over that canvas.
    public S0.DrawParams drawParams;
    public Object b;

    public a_2() {
    }

    public a_2(S0.DrawParams drawParams) {
        this.drawParams = drawParams;
        this.b = new oc.b_2(this);
    }

    public long o0() {
        return drawParams.d;
    }

    public void H0(long size) {
        drawParams.d = size;
    }

    public Q0.AndroidCanvas g0() {
        return drawParams.c;
    }
}
