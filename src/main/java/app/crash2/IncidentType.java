/*
 * Lists the kinds of incident a crash report can describe.
 */
package app.crash2;

public enum IncidentType {

    FatalCrash,
    NonFatalCrash,
    ANR,
    BG_ANR,
    Termination,
    NDKCrash,
    LorsaRix
}
