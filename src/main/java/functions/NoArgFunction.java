package functions;

/** A function of no arguments (kotlin Function0) under its shrunk name. */
public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}
