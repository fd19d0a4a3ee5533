/*
 * Holds a barcode format description: an integer kind plus title, subtitle and note strings. As
 * with the other messages here, its default instance is registered in the static block and m()
 * answers numbered requests. Selector 1 always reports 1, and unknown selectors return null
 * without touching state.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;

import protobuf.MessageBuilder;

public final class BarcodeFormatInfo extends i0_2 implements B0_2 {
    private static final BarcodeFormatInfo DEFAULT_INSTANCE;
    private int bitField;
    private int kind;
    private String title = "";
    private String subtitle = "";
    private String note = "";

    static {
        BarcodeFormatInfo barcodeFormatInfo = new BarcodeFormatInfo();
        DEFAULT_INSTANCE = barcodeFormatInfo;
        i0_2.h(BarcodeFormatInfo.class, barcodeFormatInfo);
    }

    public static BarcodeFormatInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int method, i0_2 other) {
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
            return new BarcodeFormatInfo();
        }
        // KindVerifier.INSTANCE sits in the table beside the other entries.
        return new I0_2(DEFAULT_INSTANCE, "", new Object[]{"", "", KindVerifier.INSTANCE, "", "", ""});
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Maps the stored value as follows: 0 to 1, 1 to 2, 2 to 3, and anything else to 0, which the
     * last line turns into 1. So a stored 7 reads as 1, the same as a stored 0.
     */
    public final int getKind() {
        int value = this.kind;
        int result = 1;
        if (value != 0) {
            result = 2;
            if (value != 1) {
                if (value != 2) {
                    result = 0;
                } else {
                    result = 3;
                }
            }
        }
        return result == 0 ? 1 : result;
    }
}
