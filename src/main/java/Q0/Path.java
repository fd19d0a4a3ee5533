package Q0;

/**
 * A drawing path (Compose's Path, from app.chat.sync.LambdaDispatcher
 * kinds 11 and 16): a() is its bounds. Q0.AndroidPath is the implementation over android.graphics.Path.
 */
public interface Path {
    P0.d_2 a();
}
