package D1;

/**
 * A screen density (shrunk name of Compose's Density, from
 * app.chat.sync.LambdaDispatcher kinds 3 and 16): c() is the number of pixels per dp.
 */
public interface b_2 {
    float c();
}
