package com.instabug.library.model;

/**
 * A step of building the report state (what the state builder reports when it finishes).
 */
public enum State$Action {
    STARTED,
    FINISHED
}
