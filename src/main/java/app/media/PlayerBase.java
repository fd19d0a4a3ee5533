package app.media;

import java.util.HashSet;
import java.util.Set;

import app.camera3.PlayerHandle;

/** A player with the set of commands it currently allows (e.g. 29 = change track selection). */
public abstract class PlayerBase implements PlayerHandle {
    public final Set<Integer> availableCommands = new HashSet<>();

    public boolean isCommandAvailable(int command) {
        return availableCommands.contains(command);
    }
}
