// Stand-in for androidx.databinding.ObservableField of the androidx.databinding runtime, which no
// Maven repository serves. A value holder that notifies its listeners (field id 0) when set to a new value.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
