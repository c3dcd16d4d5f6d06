// Stands in for the Mobile Ads SDK's native ad loader builder: b() gives a loader that reports to the ad listener.
package c.c.b.c.g.a;

import android.os.RemoteException;

public class ho {
    final oq responder = new oq();

    public void O2(d50 listener) throws RemoteException {
    }

    public void h1(km listener) throws RemoteException {
        responder.listener = listener;
    }

    public void Y2(wt options) throws RemoteException {
    }

    public nq b() throws RemoteException {
        return new nq(responder);
    }
}
