/*
 * Declares seven calls made across processes through Binder; the stub and proxy give each one a
 * fixed transaction code from 1 to 7 in declaration order.
 */
package lorriren.websocket;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface WebSocketAidl extends IInterface {

    void sendPacket(int type, long userId, boolean compress, float version, double width,
                    String data) throws RemoteException ;

    List<String> getNames() throws RemoteException ;

    int getStatus() throws RemoteException ;

    void setEnabled(int mask, boolean enabled) throws RemoteException ;

    void saveEntry(String protocol, String key, long value) throws RemoteException ;

    void connect() throws RemoteException;

    void disconnect() throws RemoteException;

}
