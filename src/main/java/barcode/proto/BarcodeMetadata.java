/*
 * Holds barcode metadata as plain strings (content type, display value, format name, checksum, raw
 * value) plus two optional LogStore sub-messages. The default instance is registered in the static
 * block. m() returns that instance, a fresh instance, a MessageBuilder or an I0_2 table on
 * request. Selector 1 always reports 1, and unknown selectors return null.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;

import protobuf.MessageBuilder;

public final class BarcodeMetadata extends i0_2 implements B0_2 {
    private static final BarcodeMetadata DEFAULT_INSTANCE;
    private int bitField;
    private String contentType = "";
    private String displayValue = "";
    private String formatName = "";
    private String checksum = "";
    /**
     * Both LogStore fields stay null until set; the getters below hide that from callers.
     */
    private LogStore primaryDetails;
    private String rawValue = "";
    private LogStore secondaryDetails;

    static {
        BarcodeMetadata barcodeMetadata = new BarcodeMetadata();
        DEFAULT_INSTANCE = barcodeMetadata;
        i0_2.h(BarcodeMetadata.class, barcodeMetadata);
    }

    public static BarcodeMetadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int method, i0_2 other) {
        // Selector 4 returns a fresh BarcodeMetadata and selector 5 a MessageBuilder over the
        // shared default instance; each call makes a new object.
        int step = method - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    return step != 5 ? null : DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new BarcodeMetadata();
        }
        return new I0_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
    }

    public final LogStore getPrimaryDetails() {
        LogStore logStore = this.primaryDetails;
        // An unset sub-message reads back as LogStore.defaultInstance(). Through this getter,
        // callers cannot tell an unset field from one set to the default instance.
        return logStore == null ? LogStore.defaultInstance() : logStore;
    }

    public final LogStore getSecondaryDetails() {
        LogStore logStore = this.secondaryDetails;
        return logStore == null ? LogStore.defaultInstance() : logStore;
    }

    public final String getDisplayValue() {
        return this.displayValue;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getFormatName() {
        return this.formatName;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
