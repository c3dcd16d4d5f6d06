// Stand-in for the Dailymotion SDK's DMWebVideoView: a WebView that plays what it is given.
package com.dailymotion.websdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DMWebVideoView extends WebView {
    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }
}
