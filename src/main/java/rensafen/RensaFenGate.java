package rensafen;

import tasks.ReproConfigurations;

/**
 * Adds no members to ReproConfigurations; RensaFenState implements it.
 */
public interface RensaFenGate extends ReproConfigurations {
    boolean canSubmitRepro();

    boolean isAvailable2();

    int getPriority();

    boolean isUploadEnabled();

    boolean shouldShowRepro();
}
