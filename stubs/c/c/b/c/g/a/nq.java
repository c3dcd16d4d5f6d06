// Stands in for the Mobile Ads SDK's ad loader: every load answers no fill through its responder.
package c.c.b.c.g.a;

import android.os.RemoteException;

public class nq {
    final oq responder;

    public nq(oq responder) {
        this.responder = responder;
    }

    public void X(bq request) throws RemoteException {
        responder.noFill();
    }
}
