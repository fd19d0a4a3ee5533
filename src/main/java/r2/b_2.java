package r2;

/**
 * A preferences data store's declaration (shrunk name; project class): a is its name, from which
 * app.lambda.DispatchLambda kind 27 resolves files/datastore/<name>.preferences_pb.
 */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
