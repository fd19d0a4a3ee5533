package com.instabug.survey.ui.custom;

import android.view.View;

import java.util.List;

/**
 * The score cells of the NPS survey view as accessibility items: the host view, the cell ids,
 * the cell under a point, and choosing a score.
 */
public interface AccessibleScoreCells {
    View a();

    List e();

    int g(float x, float y);

    void a(int score);

    /** Fills the accessibility node of the cell at index (its text and bounds). */
    void f(int index, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info);
}
