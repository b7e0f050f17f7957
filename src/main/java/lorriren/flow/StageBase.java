package lorriren.flow;

import android.os.Parcelable;
import android.util.SparseArray;

import annotation.LayoutRes2;

/**
 * One step of the sign-in flow. The layout comes from the LayoutRes2 annotation; viewState keeps
 * the scene's view state while the stage is not shown.
 */
public abstract class StageBase implements Parcelable {
    protected SparseArray<Parcelable> viewState = new SparseArray<>();

    public int getLayout() {
        return getClass().getAnnotation(LayoutRes2.class).value();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
