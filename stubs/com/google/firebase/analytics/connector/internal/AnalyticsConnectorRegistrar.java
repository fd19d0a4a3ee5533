package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import components.DependencyContainer;

/**
 * Stand-in for Firebase Analytics' AnalyticsConnectorRegistrar (play-services-measurement-api,
 * not on Maven Central). Its component factory gives an AnalyticsConnector that keeps user
 * properties in memory, writes events to the log and hands events to registered listeners;
 * nothing is sent to Google Analytics.
 */
public final class AnalyticsConnectorRegistrar {
    private static volatile AnalyticsConnector instance;

    private AnalyticsConnectorRegistrar() {
    }

    /** The component factory: one connector per process (the container is not needed here). */
    public static AnalyticsConnector _lambda$getComponents$0(DependencyContainer container) {
        if (instance == null) {
            synchronized (AnalyticsConnectorRegistrar.class) {
                if (instance == null) {
                    instance = new LocalConnector();
                }
            }
        }
        return instance;
    }

    static final class LocalConnector implements AnalyticsConnector {
        private final Map<String, Object> userProperties = Collections.synchronizedMap(new HashMap<>());
        private final Map<String, AnalyticsConnectorListener> listeners = Collections.synchronizedMap(new HashMap<>());
        private final List<ConditionalUserProperty> conditional = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void logEvent(String origin, String name, Bundle params) {
            Log.d("FA", "event " + name + " (" + origin + "): " + params);
            AnalyticsConnectorListener listener = listeners.get(origin);
            if (listener != null) {
                listener.onMessageTriggered(2, params);
            }
        }

        @Override
        public void setUserProperty(String origin, String name, Object value) {
            userProperties.put(name, value);
        }

        @Override
        public Map<String, Object> getUserProperties(boolean includeInternal) {
            // includeInternal is ignored, so internal properties are returned too; the Firebase
            // connector leaves them out when it is false.
            return new HashMap<>(userProperties);
        }

        @Override
        public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
            // A second listener for the same origin replaces the first here; the Firebase
            // connector returns null and keeps the existing one.
            listeners.put(origin, listener);
            return new AnalyticsConnectorHandle() {
                @Override
                public void unregister() {
                    listeners.remove(origin);
                }

                // Event names given here are dropped, unlike the Firebase handle, which uses them
                // to choose which events reach the listener.
                @Override
                public void registerEventNames(Set<String> eventNames) {
                }

                @Override
                public void unregisterEventNames() {
                }
            };
        }

        @Override
        public void setConditionalUserProperty(ConditionalUserProperty property) {
            conditional.add(property);
        }

        @Override
        public void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
            synchronized (conditional) {
                conditional.removeIf(p -> userPropertyName.equals(p.name));
            }
        }

        @Override
        public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
            List<ConditionalUserProperty> result = new ArrayList<>();
            synchronized (conditional) {
                for (ConditionalUserProperty p : conditional) {
                    if ((origin == null || origin.equals(p.origin)) && (propertyNamePrefix == null || (p.name != null && p.name.startsWith(propertyNamePrefix)))) {
                        result.add(p);
                    }
                }
            }
            return result;
        }

        @Override
        public int getMaxUserProperties(String origin) {
            return 25;
        }
    }
}
