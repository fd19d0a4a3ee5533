package r2;

/**
 * A preferences data store's declaration (project class): a is its name, from which
 * app.lambda.DispatchLambda kind 27 resolves files/datastore/<name>.preferences_pb.
 */
public final class PreferencesDataStoreDeclaration {
    public final String a;

    public PreferencesDataStoreDeclaration(String name) {
        this.a = name;
    }
}
