package app.migration;

import com.instabug.library.networkv2.NetworkManager;

import org.json.JSONException;

import app.network.RequestCallbacks;
import network.RequestBuilder;
import network.RequestParam;

/**
 * As used by its caller (app.chat.sync.Callback task 5): the SDK service that tells the server
 * the user's old uuid is now the md5 uuid (PUT /migrate_uuid, old_uuid / new_uuid). The answer
 * goes to the callback: F(response) on success, U(error) on failure. One shared instance.
 */
public final class UuidMigrationService {
    public static UuidMigrationService instance;

    public NetworkManager networkManager;

    public void migrateUuid(String oldUuid, String newUuid, final Uf.f_2 callback) throws JSONException {
        RequestBuilder builder = new RequestBuilder();
        builder.endpoint = "/migrate_uuid";
        builder.method = "PUT";
        builder.addParameter(new RequestParam(oldUuid, "old_uuid"));
        builder.addParameter(new RequestParam(newUuid, "new_uuid"));
        networkManager.doRequest("CORE", 1, builder.build(), new RequestCallbacks() {
            @Override
            public void onResponse(Object response) {
                callback.F(response);
            }

            @Override
            public void onError(Object error) {
                callback.U(error);
            }
        });
    }
}
