package com.instabug.featuresrequest.ui.custom;

/**
 * A listener of the feature request screens' custom views (shrunk name); the handlers that
 * implement it are handed to those views, which call nothing on it directly.
 */
public interface b_2 {
}
