package com.Downloader.VideoDownloader;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_START lifecycle events to {@link AppOpenManager#onStart()},
 * calling it at most once per logger.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager target;

    public AppOpenManager_LifecycleAdapter(AppOpenManager target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatches made for ON_ANY observers are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // The logger approves onStart once per dispatch: a later ON_START in it returns.
            if (hasLogger && !logger.approveCall("onStart", 1)) {
                return;
            }
            target.onStart();
        }
    }
}
