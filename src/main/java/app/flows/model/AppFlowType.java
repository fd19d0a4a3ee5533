/*
 * Ten token kinds for a JSON stream: array and object bounds, names, values and end.
 */
package app.flows.model;

public enum AppFlowType {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT;

}
