// Stand-in for the SDK's server (the part named "surveys"): the surveys the app gets on
// GET {api url}/surveys/v8 (app/core2/TaskCallback.fetchSurveysIfStale, read by
// app/core2/SurveyFetchCallback into models.Survey) and the answers it sends back on
// POST {api url}/surveys/{id}/v8/responses (app/submit/SurveySubmitter), from a small data file
// (stubs/server/surveys.json). Also the announcements (GET {api url}/announcements/v2, read by
// announcement/AnnouncementFetcher) and their answers (POST {api url}/announcements/{id}/v2/responses,
// app/submit/ResponseSubmitter). It keeps the answers it receives, so tests can see them.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SurveyHandlers implements StandInServer.Part {
    /** "{survey id} {body}" per answer received, oldest first. */
    public static final List<String> RESPONSES = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The data file: {"surveys": [...]} in models.Survey's fields, {"announcements": [...]} in the
     * fields AnnouncementFetcher.parse reads.
     */
    public static JsonObject data() {
        File file = new File(System.getProperty("standin.surveys", "stubs/server/surveys.json"));
        try {
            return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void register(StandInServer server) {
        JsonObject data = data();
        server.on("GET", SdkCoreHandlers.PREFIX + "/surveys/v8", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            return new StandInServer.Response(200, data);
        });
        for (JsonElement survey : data.getAsJsonArray("surveys")) {
            long id = survey.getAsJsonObject().get("id").getAsLong();
            server.on("POST", SdkCoreHandlers.PREFIX + "/surveys/" + id + "/v8/responses", request -> {
                if (request.header("IBG-APP-TOKEN") == null) {
                    return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
                }
                RESPONSES.add(id + " " + request.body);
                return new StandInServer.Response(200, "{}");
            });
        }
        JsonObject announcements = new JsonObject();
        announcements.add("announcements", data.getAsJsonArray("announcements"));
        server.on("GET", SdkCoreHandlers.PREFIX + "/announcements/v2", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            return new StandInServer.Response(200, announcements);
        });
        for (JsonElement announcement : data.getAsJsonArray("announcements")) {
            long id = announcement.getAsJsonObject().get("id").getAsLong();
            server.on("POST", SdkCoreHandlers.PREFIX + "/announcements/" + id + "/v2/responses", request -> {
                RESPONSES.add(id + " " + request.body);
                return new StandInServer.Response(200, "{}");
            });
        }
    }
}
