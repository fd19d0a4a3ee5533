package functions;

/** A function of one argument (kotlin Function1) under its shrunk name. */
public interface OneArgFunction extends kotlin.jvm.functions.Function1 {
}
