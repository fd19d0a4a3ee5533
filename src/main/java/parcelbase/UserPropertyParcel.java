package parcelbase;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The base of the app/parcel safe-parcel classes (Play services' AbstractSafeParcelable under this name). */
public abstract class UserPropertyParcel extends AbstractSafeParcelable {
}
