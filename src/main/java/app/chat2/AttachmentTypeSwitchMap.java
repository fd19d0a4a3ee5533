/*
 * Builds a table from each AttachmentType ordinal to a switch index, 1 for MESSAGE through 4 for
 * VIDEO, leaving 0 for any other constant.
 */
package app.chat2;

import model.AttachmentType;

/**
 * Maps the attachment type values to the indexes used by switch statements.
 */
public abstract class AttachmentTypeSwitchMap {
        public static final int[] $SwitchMap$model$AttachmentType = new int[AttachmentType.values().length];

        static {
            // Each entry has its own try, so a constant absent from the enum at run time skips
            // only that entry.
            try {
                $SwitchMap$model$AttachmentType[AttachmentType.MESSAGE.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                $SwitchMap$model$AttachmentType[AttachmentType.IMAGE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                $SwitchMap$model$AttachmentType[AttachmentType.AUDIO.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                $SwitchMap$model$AttachmentType[AttachmentType.VIDEO.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
        }
    }
