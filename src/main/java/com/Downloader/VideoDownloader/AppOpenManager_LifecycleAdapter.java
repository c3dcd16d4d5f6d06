package com.Downloader.VideoDownloader;

import b.o.d;
import b.o.e;
import b.o.i;
import b.o.n;

/**
 * Forwards ON_START lifecycle events to {@link AppOpenManager#onStart()},
 * calling it at most once per logger.
 */
public class AppOpenManager_LifecycleAdapter implements d {

    public final AppOpenManager target;

    public AppOpenManager_LifecycleAdapter(AppOpenManager target) {
        this.target = target;
    }

    @Override
    public void a(i source, e.a_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        // Dispatches made for ON_ANY observers are ignored.
        if (onAny) {
            return;
        }
        if (event == e.a_2.ON_START) {
            if (hasLogger) {
                Integer calls = logger.a.get("onStart");
                // Bit 1 marks onStart as already called. With no entry the value is 0, so onStart
                // is called and 1 is stored. A later ON_START sees 1 and returns.
                int mask = calls != null ? calls : 0;
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            target.onStart();
        }
    }
}
