package inbox;

import app.functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import collections.CollectionUtils;
import semantics.ActivityResultHandler;
import semantics.DrawHelper;
import semantics.PropertyReceiver;

import com.torlarel.app.inbox.models.Notification;

/**
 * Function object whose kind picks its role: kind 0 tests a notification's id, other kinds write
 * the id into a receiver.
 */
public final class NotificationIdPredicate implements UnaryFunction {
    public final int kind;
    public final String targetId;

    public NotificationIdPredicate(String targetId, int kind) {
        this.kind = kind;
        this.targetId = targetId;
    }


    @Override
    public final Object invoke(Object obj) {
        String targetId = this.targetId;

        switch (kind) {
            case 0:

                Notification notification = (Notification) obj;
                // Compares ids with null-safe equality, so a null id matches only a null target.
                return Intrinsics.areEqual(notification.getId(), targetId);

            default: {
                PropertyReceiver listOf = (PropertyReceiver) obj;
                KProperty[] properties = DrawHelper.properties;
                // The target id is wrapped and stored under that property before drawing.
                listOf.put(ActivityResultHandler.property, CollectionUtils.wrap(targetId));
                DrawHelper.draw(listOf, 5);
                return Unit.INSTANCE;
            }
        }
    }
}
