package com.instabug.survey.ui.custom;

/** Told when the user picks a score on the NPS survey scale. */
public interface b_2 {
    void t(int score);
}
