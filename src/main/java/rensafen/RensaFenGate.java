package rensafen;

import tasks.ReproConfigurations;

/**
 * Adds no members to ReproConfigurations; RensaFenState implements it.
 */
public interface RensaFenGate extends ReproConfigurations {
}
