/*
 * Client side of a Binder interface: each method packs its arguments into a request Parcel, sends
 * it to the remote object with a fixed transaction code, and unpacks the reply. The codes, the
 * interface token and the write order must match what WebSocketAidlStub.onTransact reads, or the
 * other side reads wrong values or rejects the call. Parcels are obtained per call and recycled in
 * finally, so no two calls share one.
 */
package lorriren.websocket;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class WebSocketAidlProxy implements WebSocketAidl {

    /**
     * Binder of the remote object; every call goes through its transact, and asBinder returns it
     * unchanged.
     */
    private IBinder remote;

    WebSocketAidlProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void sendPacket(int type, long userId, boolean compress, float version, double width, String data) throws RemoteException {
        // parcel carries the request and parcel2 receives the reply; both come from the platform
        // pool and must be given back exactly once.
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();

        try {
            // The stub calls enforceInterface with this same descriptor and rejects the call if it
            // differs.
            parcel.writeInterfaceToken("lorriren.websocket.IWebSocketAidl");

            parcel.writeInt(type);
            parcel.writeLong(userId);
            // Booleans travel as an int, 1 or 0; the stub treats any nonzero value as true.
            parcel.writeInt(compress ? 1 : 0);
            parcel.writeFloat(version);
            parcel.writeDouble(width);
            parcel.writeString(data);

            // Flags 0 make the call synchronous, so transact blocks until the remote side has
            // written the reply.
            remote.transact(1, parcel, parcel2, 0);
            // Rethrows any exception the stub recorded in place of writeNoException, before the
            // reply is read further.
            parcel2.readException();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    @Override
    public List<String> getNames() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();

        try {
            parcel.writeInterfaceToken("lorriren.websocket.IWebSocketAidl");

            remote.transact(2, parcel, parcel2, 0);
            parcel2.readException();
            // Reads the list the stub wrote with writeStringList after its no-exception marker.
            return parcel2.createStringArrayList();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    @Override
    public int getStatus() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();

        try {
            parcel.writeInterfaceToken("lorriren.websocket.IWebSocketAidl");

            remote.transact(3, parcel, parcel2, 0);
            parcel2.readException();
            return parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void setEnabled(int mask, boolean enabled) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();

        try {
            parcel.writeInterfaceToken("lorriren.websocket.IWebSocketAidl");

            parcel.writeInt(mask);
            parcel.writeInt(enabled ? 1 : 0);

            remote.transact(4, parcel, parcel2, 0);
            parcel2.readException();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void saveEntry(String protocol, String key, long value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();

        try {
            parcel.writeInterfaceToken("lorriren.websocket.IWebSocketAidl");

            parcel.writeString(protocol);
            parcel.writeString(key);
            parcel.writeLong(value);

            remote.transact(5, parcel, parcel2, 0);
            parcel2.readException();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void connect() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();

        try {
            parcel.writeInterfaceToken("lorriren.websocket.IWebSocketAidl");
            remote.transact(6, parcel, parcel2, 0);

            parcel2.readException();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void disconnect() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();

        try {
            parcel.writeInterfaceToken("lorriren.websocket.IWebSocketAidl");

            remote.transact(7, parcel, parcel2, 0);
            parcel2.readException();

        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
