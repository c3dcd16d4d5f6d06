/*
 * Receives player, metadata, audio, video and media-source load events through the five interfaces
 * it implements, without keeping any state. Most callbacks have empty bodies, so those events are
 * ignored; three of them (L, e and p) pass this listener and their arguments on to static methods
 * of o0. MediaSourceProvider creates one instance per provider in its constructor. Because the
 * class has no fields, one instance can be registered with several sources without interference.
 */
package app.player.media;

import android.view.Surface;

import c.c.b.b.a0;
import c.c.b.b.e1.f;
import c.c.b.b.f0;
import c.c.b.b.f1.d0;
import c.c.b.b.f1.t;
import c.c.b.b.f1.u;
import c.c.b.b.h1.h;
import c.c.b.b.l1.r;
import c.c.b.b.n0;
import c.c.b.b.o0;
import c.c.b.b.p0;
import c.c.b.b.w0;
import c.c.b.b.z0.m;

import java.io.IOException;

public final class PlayerEventListener implements p0.a_2, f, m, r, u {

    @Override
    public void d(int reason) {

    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void L(boolean reason) {
        // Delegates to o0.a with this as the first argument instead of handling the flag here.
        o0.a(this, reason);
    }

    /**
     * Errors arriving here and in v are dropped: neither body logs nor rethrows them.
     */
    @Override
    public void o(f0 error) {

    }

    @Override
    public void v(f0 error) {

    }

    @Override
    public void r(a0 playbackParameters) {

    }

    @Override
    public void c() {

    }

    @Override
    public void E(boolean isLoading) {

    }

    @Override
    public void e(int repeatMode) {
        // Repeat-mode changes go through o0.d in the same way, with the mode passed unchanged.
        o0.d(this, repeatMode);
    }

    @Override
    public void j(boolean shuffleModeEnabled) {

    }

    @Override
    public void q(int reason) {

    }

    @Override
    public void u(w0 timeline, int reason) {

    }

    @Override
    public void p(w0 timeline, Object manifest, int reason) {
        // Timeline, manifest and reason are passed unchanged to o0.k together with this listener.
        o0.k(this, timeline, manifest, reason);
    }

    @Override
    public void B(d0 trackGroups, h trackSelections) {

    }

    @Override
    public void G(n0 format) {

    }

    @Override
    public void C(c.c.b.b.a1.d decoderCounters) {

    }

    @Override
    public void k(c.c.b.b.a1.d decoderCounters) {

    }

    @Override
    public void s(c.c.b.b.a1.d decoderCounters) {

    }

    @Override
    public void m(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void D(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void I(int inputIndex, long durationMs) {

    }

    @Override
    public void y(int windowIndex, t.a_2 periodId) {

    }

    @Override
    public void H(c.c.b.b.e1.a_2 metadata) {

    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void A(Surface surface) {

    }

    @Override
    public void z(int width, long height, long samplingFrequency) {

    }

    @Override
    public void g(c.c.b.b.a1.d decoderCounters) {

    }

    @Override
    public void t(int windowIndex, t.a_2 periodId) {

    }

    @Override
    public void w(int windowIndex, t.a_2 periodId) {

    }

    @Override
    public void l(int audioSessionId) {

    }

    @Override
    public void x(int windowIndex, t.a_2 periodId, u.b_2 loadEventInfo, u.c_2 mediaLoadData) {

    }

    @Override
    public void h(int windowIndex, t.a_2 periodId, u.b_2 loadEventInfo, u.c_2 mediaLoadData) {

    }

    @Override
    public void n(int windowIndex, t.a_2 periodId, u.b_2 loadEventInfo, u.c_2 mediaLoadData) {

    }

    /**
     * The load error and the cancel flag are ignored along with the other load details.
     */
    @Override
    public void i(int windowIndex, t.a_2 periodId, u.b_2 loadEventInfo, u.c_2 mediaLoadData, IOException error, boolean wasCanceled) {

    }

    @Override
    public void J(int windowIndex, t.a_2 periodId, u.c_2 mediaLoadData) {

    }

    @Override
    public void K(int windowIndex, t.a_2 periodId, u.c_2 mediaLoadData) {

    }

}
