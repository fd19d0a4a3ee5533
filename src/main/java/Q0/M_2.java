package Q0;

/**
 * A drawing path (shrunk name of Compose's Path, from app.chat.sync.LambdaDispatcher
 * kinds 11 and 16): a() is its bounds. Q0.i_2 is the implementation over android.graphics.Path.
 */
public interface M_2 {
    P0.d_2 a();
}
