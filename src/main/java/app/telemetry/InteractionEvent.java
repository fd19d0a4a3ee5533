/*
 * Records one user interaction step (its type, label, class name and view name) and converts it to
 * and from a JSON object. toJson writes all four fields under the keys event, label, class and
 * view. fromJson reads those same keys back into the fields.
 */
package app.telemetry;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonConvertible;

public final class InteractionEvent implements JsonConvertible, Serializable {
    public String className;
    public String label;
    public StepType type;
    public String viewName;

    public InteractionEvent(StepType type, String label, String className, String viewName) {
        this.type = type;
        this.label = label;
        this.className = className;
        this.viewName = viewName;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // The StepType enum itself is put here, so the JSON text holds the enum's string form.
        object.put("event", this.type);
        object.put("label", this.label);
        object.put("class", this.className);
        object.put("view", this.viewName);
        return object.toString();
    }

    @Override
    public final void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Each key is optional: a missing key leaves its field as it was, while a present key
        // overwrites it.
        if(object.has("event")) {
            String event = object.getString("event");
            // Matching is exact and case-sensitive on these lowercase names. Any other string, for
            // example "drag" or "TAP", falls to the default and gives NOT_AVAILABLE.
            switch(event) {
                case "view": {
                    this.type = StepType.VIEW;
                    break;
                }
                case "tap": {
                    this.type = StepType.TAP;
                    break;
                }
                case "double_tap": {
                    this.type = StepType.DOUBLE_TAP;
                    break;
                }
                case "scroll": {
                    this.type = StepType.SCROLL;
                    break;
                }
                case "swipe": {
                    this.type = StepType.SWIPE;
                    break;
                }
                case "pinch": {
                    this.type = StepType.PINCH;
                    break;
                }
                case "pan": {
                    this.type = StepType.LONG_PRESS;
                    break;
                }
                case "motion": {
                    this.type = StepType.MOTION;
                    break;
                }
                case "application": {
                    this.type = StepType.APPLICATION;
                    break;
                }
                default: {
                    this.type = StepType.NOT_AVAILABLE;
                }
            }
        }

        if(object.has("class")) {
            this.className = object.getString("class");
        }

        if(object.has("label")) {
            this.label = object.getString("label");
        }

        if(object.has("view")) {
            this.viewName = object.getString("view");
        }

        return;
    }

    /**
     * Leaves every field null; fromJson then fills only the keys present in its input.
     */
    public InteractionEvent() {
        super();
    }
}
