package x0;

/**
 * The receiver of a disposable effect block (Compose's DisposableEffectScope,
 * from app.chat.sync.LambdaDispatcher kinds 27-29 and n0.h_2, whose blocks return the
 * dispose handle without reading the scope).
 */
public final class DisposableEffectScope {
}
