package com.torlarel.app.activity;

/**
 * Implemented by the generated component that injects {@link SplashActivity}.
 */
public interface SplashComponentHolder {
}
