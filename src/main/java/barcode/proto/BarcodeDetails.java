/*
 * Holds one barcode-details message: two text fields, an optional bounding block, four list fields
 * and an extra text, all read through getters. A single default instance is built in the static
 * block and registered with i0_2.h. m() dispatches on a numeric selector to return that instance,
 * a fresh instance, a MessageBuilder, or an I0_2 built from the default instance and a fixed
 * object table.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

import protobuf.MessageBuilder;

public final class BarcodeDetails extends i0_2 implements B0_2 {
    private static final BarcodeDetails DEFAULT_INSTANCE;
    private int bitField;
    private H_2 boundingInfo;
    /**
     * Starts at 2 and selector 1 returns it unchanged. Any selector other than 1 or 3 to 6
     * overwrites it: 0 when other is null, otherwise 1.
     */
    private byte memoizedIsInitialized = 2;
    private String firstText = "";
    private String secondText = "";
    /**
     * The four list fields all start out referring to the same H0_2.d value rather than each
     * holding its own.
     */
    private o0_2 entries = H0_2.d;
    private o0_2 formatInfos = H0_2.d;
    private o0_2 textValues = H0_2.d;
    private o0_2 extensions = H0_2.d;
    private String extraText = "";

    static {
        BarcodeDetails barcodeDetails = new BarcodeDetails();
        DEFAULT_INSTANCE = barcodeDetails;
        i0_2.h(BarcodeDetails.class, barcodeDetails);
    }

    public static BarcodeDetails defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int method, i0_2 other) {
        int step = method - 1;
        if (step == 0) {
            return this.memoizedIsInitialized;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        this.memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new BarcodeDetails();
        }
        // The class entries reference the nested types I_2, BarcodeFormatInfo and G_2. The table
        // is built anew on every call with this selector.
        Object[] objects = {"", "", "", "", "", I_2.class, "", BarcodeFormatInfo.class, "", "", G_2.class, ""};
        BarcodeDetails barcodeDetails = DEFAULT_INSTANCE;
        return new I0_2(barcodeDetails, "", objects);
    }

    public final H_2 getBoundingInfo() {
        // When the bounding block is unset, the getter returns H_2.n() instead of the null field.
        H_2 info = this.boundingInfo;
        return info == null ? H_2.n() : info;
    }

    public final String getFirstText() {
        return this.firstText;
    }

    public final String getSecondText() {
        return this.secondText;
    }

    public final o0_2 getExtensions() {
        return this.extensions;
    }

    public final o0_2 getFormatInfos() {
        return this.formatInfos;
    }

    public final o0_2 getEntries() {
        return this.entries;
    }

    public final o0_2 getTextValues() {
        return this.textValues;
    }
}
