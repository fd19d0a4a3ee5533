/*
 * Encodes a PairResult as three fields, logEventKey, eventCount and inferenceDurationStats, taken
 * from its first, second and third values. The descriptors are built once at class load, and
 * encode writes them through the context passed in.
 */
package app.util;

import appconfig.ErrorLogger;
import com.google.firebase.encoders.ObjectEncoder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;
import registry.EncoderRegistry;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder instance;
    public static final FieldDescriptor logEventKeyDescriptor;
    public static final FieldDescriptor eventCountDescriptor;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;

    static {
        instance = new InferenceStatsEncoder();
        int i = 1;
        DefaultPolicy defaultPolicy = DefaultPolicy.DEFAULT;
        HashMap map = EncoderRegistry.createMapping(Tagged.class, new Handler2(i, defaultPolicy));
        logEventKeyDescriptor = new FieldDescriptor("logEventKey", ErrorLogger.toImmutable(map));
        int i2 = 2;
        DefaultPolicy defaultPolicy2 = DefaultPolicy.DEFAULT;
        HashMap map2 = EncoderRegistry.createMapping(Tagged.class, new Handler2(i2, defaultPolicy2));
        eventCountDescriptor = new FieldDescriptor("eventCount", ErrorLogger.toImmutable(map2));
        int i3 = 3;
        DefaultPolicy defaultPolicy3 = DefaultPolicy.DEFAULT;
        HashMap map3 = EncoderRegistry.createMapping(Tagged.class, new Handler2(i3, defaultPolicy3));
        inferenceDurationStatsDescriptor = new FieldDescriptor("inferenceDurationStats", ErrorLogger.toImmutable(map3));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEventKey key;
        PairResult pairResult = (PairResult) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        key = pairResult.first;
        objectEncoderContext.add(logEventKeyDescriptor, key);
        objectEncoderContext.add(eventCountDescriptor, pairResult.second);
        objectEncoderContext.add(inferenceDurationStatsDescriptor, pairResult.third);
    }
}
