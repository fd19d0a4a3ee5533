package network;

import java.io.IOException;

import org.json.JSONException;

/**
 * Interface defining callbacks for handling various events during an action.
 */
public interface ActionListener {
    void onError(IOException exception);

    /**
     * This is the only callback declared to throw JSONException.
     */
    void onJsonResponse(Object response) throws JSONException;

    void onResponse(Object response);

    void onFinished();
}
