package wrapper;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for com.google.android.gms.dynamic.ObjectWrapper as the ads files build it, with new:
 * it hands on to ObjectWrapper.wrap and sends that wrapper's binder.
 */
public final class ObjectWrapper implements IObjectWrapper {
    private final IObjectWrapper wrapper;

    public ObjectWrapper(Object value) {
        wrapper = com.google.android.gms.dynamic.ObjectWrapper.wrap(value);
    }

    @Override
    public IBinder asBinder() {
        return wrapper.asBinder();
    }
}
