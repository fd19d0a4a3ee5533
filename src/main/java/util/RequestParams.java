package util;

import java.util.Map;

import network.RequestBuilder;
import network.RequestParam;
import state.ReportState;

/** Adds a report state's values to a request: its report time, the reporter's e-mail and the user attributes. */
public final class RequestParams {
    private RequestParams() {
    }

    public static void addState(RequestBuilder builder, ReportState state) {
        if (state == null) {
            return;
        }
        if (state.reportTime != 0) {
            builder.addParameter(new RequestParam(state.reportTime, "reported_at"));
        }
        if (state.email != null) {
            builder.addParameter(new RequestParam(state.email, "email"));
        }
        for (Map.Entry<String, String> entry : state.userAttributes.entrySet()) {
            builder.addParameter(new RequestParam(entry.getValue(), entry.getKey()));
        }
    }
}
