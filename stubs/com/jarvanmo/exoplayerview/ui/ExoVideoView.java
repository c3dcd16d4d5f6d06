// Stand-in for jarvanmo's ExoVideoView: a frame holding the player k, its controller h and the listener i the player gets.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.player.controls.PlayerController;
import app.player.media.PlayerEventListener;
import c.c.b.b.p0;
import c.c.b.b.v0;
import c.e.a.f.f.d;

public class ExoVideoView extends FrameLayout {
    public v0 k;
    public final PlayerController h;
    public final p0.a_2 i = new PlayerEventListener();
    public d orientationListener;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        h = new PlayerController(context, this);
        addView(h);
    }

    public void f() {
        if (k != null) {
            k.release();
            k = null;
        }
    }

    // Auto-play: on.
    public boolean g() {
        return true;
    }

    public void setPlayer(v0 player) {
        k = player;
    }

    public void a(int id, int visibility) {
        View v = h.findViewById(id);
        if (v != null) v.setVisibility(visibility);
    }

    public void setOrientationListener(d listener) {
        orientationListener = listener;
    }
}
