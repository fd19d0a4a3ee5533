package com.instabug.featuresrequest.ui.custom;

/**
 * A listener of the feature request screens' custom views; the handlers that
 * implement it are handed to those views, which call nothing on it directly.
 */
public interface CustomViewListener {
}
