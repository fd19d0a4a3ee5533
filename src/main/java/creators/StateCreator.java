package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SavedSheetState;

/**
 * The Parcelable.Creator of saved view states, one kind a class (kind 11: the side sheet's
 * SavedSheetState): reads the state back with the class loader given, or the class's own.
 */
public final class StateCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source, ClassLoader loader) {
        return (T) new SavedSheetState(source, loader);
    }

    @Override
    public T createFromParcel(Parcel source) {
        return (T) new SavedSheetState(source, SavedSheetState.class.getClassLoader());
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) new SavedSheetState[size];
    }
}
