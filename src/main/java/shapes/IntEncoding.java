package shapes;

/** As used by its caller (app.ixdador.MilaTiaController's merged state-record part, which nothing runs): a float value of its records. */
public interface IntEncoding {
}
