package com.Downloader.VideoDownloader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The application under Robolectric (which picks a Test-prefixed application class). Each test is
 * a new process: the process lifecycle starts afresh (Robolectric keeps statics between tests),
 * and the manifest's process-lifecycle provider is created before the application, as the system
 * does.
 */
public class TestVidmediaApp extends VidmediaApp {

    @Override
    public void onCreate() {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        ReflectionHelpers.<AtomicBoolean>getStaticField(ReflectionHelpers.loadClass(getClassLoader(), "androidx.lifecycle.LifecycleDispatcher"), "sInitialized").set(false);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.Downloader.VideoDownloader.lifecycle-process");
        super.onCreate();
    }
}
