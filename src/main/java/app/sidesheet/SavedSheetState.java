/*
 * Parcelable saved state that adds one int, copied from the behavior's h field, on top of the base
 * saved state.
 */
package app.sidesheet;

import creators.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SavedSheetState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<SavedSheetState> CREATOR = new StateCreator(11);
    public final int state;
    public SavedSheetState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The read order must match writeToParcel: base state first, then the int.
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
    }

    public SavedSheetState(AbsSavedState absSavedState, SideSheetBehavior behavior) {
        super(absSavedState);
        // Captures the behavior's h value when the state is saved.
        this.state = behavior.h;
    }
}
