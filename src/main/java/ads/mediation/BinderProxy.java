/*
 * Wraps a remote IBinder and a descriptor so subclasses can build requests and send transactions.
 * A call starts with obtainRequestParcel, which writes the interface token. One of the three
 * transact methods then sends the request, and each of them recycles the request parcel whatever
 * the outcome. The mode value only selects a branch in obtainRequestParcel and asBinder.
 */
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final int mode;
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder iBinder, String s, int i) {
        this.mode = i;
        this.binder = iBinder;
        this.descriptor = s;
    }

    /**
     * Sends a synchronous call (flags 0) and returns the reply parcel, which the caller must
     * recycle after reading. On a RuntimeException, including one raised by readException for a
     * remote failure, the reply is recycled before the exception is rethrown.
     */
    public Parcel transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }

    public final Parcel obtainRequestParcel() {
        switch (this.mode) {
            case 0:
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            default:
                Parcel parcel2 = Parcel.obtain();
                parcel2.writeInterfaceToken(this.descriptor);
                return parcel2;
        }
    }

    /**
     * Works like transactAndRead, but any throwable, including a checked RemoteException, leaves
     * through rethrowUnchecked, so callers need no throws clause.
     */
    public Parcel transactAndReadResponse(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, obtain, 0);
                obtain.readException();
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sends with flags 0, so the call waits for the reply. The reply is only checked for a remote
     * exception and is then recycled together with the request, so nothing is returned to the
     * caller.
     */
    public void transactOneway(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.mode) {
            case 0:
                return this.binder;
            default:
                return this.binder;
        }
    }

    // Rethrows any throwable, including a checked RemoteException, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
