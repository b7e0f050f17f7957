/*
 * Server side of the same Binder interface: a subclass implements the WebSocketAidl methods, and
 * onTransact decodes each incoming request and calls them. asInterface picks between the local
 * object and a WebSocketAidlProxy, so callers use one type whether the service runs in their
 * process or in another.
 */
package lorriren.websocket;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class WebSocketAidlStub extends Binder implements WebSocketAidl {

    public WebSocketAidlStub() {
        // Registering this object under the descriptor lets queryLocalInterface in the same
        // process return it, which asInterface relies on.
        attachInterface(this, "lorriren.websocket.IWebSocketAidl");
    }

    public static WebSocketAidl asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        // A non-null result means the Binder lives in this process, so it is returned directly and
        // calls skip marshalling; otherwise a proxy wraps the Binder.
        IInterface iInterface = iBinder.queryLocalInterface("lorriren.websocket.IWebSocketAidl");

        if (iInterface != null && iInterface instanceof WebSocketAidl) {
            return (WebSocketAidl) iInterface;
        } else {
            return new WebSocketAidlProxy(iBinder);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                data.enforceInterface("lorriren.websocket.IWebSocketAidl");

                int type = data.readInt();
                long userId = data.readLong();
                // Reads the fields in exactly the order the proxy wrote them; reordering either
                // side shifts every later value.
                boolean compress = data.readInt() != 0;
                float version = data.readFloat();
                double width = data.readDouble();
                String data1 = data.readString();

                sendPacket(type, userId, compress, version, width, data1);
                reply.writeNoException();
                return true;
            }

            case 2: {
                data.enforceInterface("lorriren.websocket.IWebSocketAidl");

                List<String> names = getNames();
                reply.writeNoException();
                // The no-exception marker must come before the result, because the proxy calls
                // readException before reading the list.
                reply.writeStringList(names);
                return true;
            }

            case 3: {
                data.enforceInterface("lorriren.websocket.IWebSocketAidl");

                int status = getStatus();
                reply.writeNoException();
                reply.writeInt(status);
                return true;
            }

            case 4: {
                data.enforceInterface("lorriren.websocket.IWebSocketAidl");

                // Java evaluates arguments left to right, so mask is read before the flag,
                // matching the proxy's write order.
                setEnabled(data.readInt(), data.readInt() != 0);
                reply.writeNoException();
                return true;
            }

            case 5: {
                data.enforceInterface("lorriren.websocket.IWebSocketAidl");

                saveEntry(data.readString(), data.readString(), data.readLong());
                reply.writeNoException();
                return true;
            }

            case 6: {
                data.enforceInterface("lorriren.websocket.IWebSocketAidl");

                connect();
                reply.writeNoException();
                return true;
            }

            case 7: {
                data.enforceInterface("lorriren.websocket.IWebSocketAidl");

                disconnect();
                reply.writeNoException();
                return true;
            }

            case 1598968902:  // getInterfaceDescriptor
                reply.writeString("lorriren.websocket.IWebSocketAidl");
                return true;

            default:
                // Other codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
