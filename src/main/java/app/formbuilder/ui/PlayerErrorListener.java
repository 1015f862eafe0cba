package app.formbuilder.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import ib.s2_2;
import jb.b_2;
import jb.c_2;
import jb.d_2;
import ic.w_2;
import cd.y_2;
import lb.f_2;

/**
 * Player listener that only reacts to playback errors; every other callback is a required no-op of
 * the listener interface.
 */
public final class PlayerErrorListener implements d_2 {
    public final StyledPlayerView playerView;
    public final LinearLayout fallbackView;

    public PlayerErrorListener(StyledPlayerView playerView, LinearLayout fallbackView) {
        this.playerView = playerView;
        this.fallbackView = fallbackView;
    }

    @Override
    public void I() {

    }

    @Override
    public void k(s2_2 playerInfo, c_2 playerEvents) {

    }

    @Override
    public void G0() {

    }

    @Override
    public void x0() {

    }

    @Override
    public void x() {

    }

    @Override
    public void a0() {
    }

    @Override
    public void d0() {

    }

    @Override
    public void w0() {

    }

    @Override
    public void K0() {

    }

    @Override
    public void m0() {

    }

    @Override
    public void F0() {

    }

    @Override
    public void b0() {

    }

    /**
     * On a playback error the player is hidden and the fallback layout shown in its place, so the
     * user sees a message instead of a blank player.
     */
    @Override
    public void q(PlaybackException playbackException) {
        // Both visibility changes run together; changing only one would leave either two views or
        // none on screen.
        playerView.setVisibility(View.GONE);
        fallbackView.setVisibility(View.VISIBLE);
    }

    @Override
    public void R0() {

    }

    @Override
    public void s0() {

    }

    @Override
    public void j0() {

    }

    @Override
    public void J() {

    }

    @Override
    public void E0() {

    }

    @Override
    public void Y0() {

    }

    @Override
    public void X0() {

    }

    @Override
    public void o0() {

    }

    @Override
    public void y0() {

    }

    @Override
    public void V(w_2 trackInfo) {

    }

    @Override
    public void H0() {

    }

    @Override
    public void n() {

    }

    @Override
    public void W0() {

    }

    @Override
    public void g() {

    }

    @Override
    public void H(y_2 videoSize) {

    }

    @Override
    public void D0() {

    }

    @Override
    public void B0() {

    }

    @Override
    public void i0() {

    }

    @Override
    public void A0(b_2 timeline, int index, long time) {

    }

    @Override
    public void v() {

    }

    @Override
    public void b() {

    }

    @Override
    public void g0() {

    }

    @Override
    public void O0() {

    }

    @Override
    public void t() {

    }

    @Override
    public void r() {

    }

    @Override
    public void A() {

    }

    @Override
    public void z0() {

    }

    @Override
    public void M() {

    }

    @Override
    public void d() {

    }

    @Override
    public void X() {

    }

    @Override
    public void n0() {

    }

    @Override
    public void S0() {

    }

    @Override
    public void P0() {

    }

    @Override
    public void K() {

    }

    @Override
    public void Q0() {

    }

    @Override
    public void Y(f_2 metadata) {

    }

    @Override
    public void u() {

    }

    @Override
    public void P() {

    }

    @Override
    public void O() {

    }

    @Override
    public void S() {

    }

    @Override
    public void m() {

    }

    @Override
    public void f() {

    }

    @Override
    public void M0() {

    }

    @Override
    public void U0() {

    }

    @Override
    public void e(int i) {

    }

    @Override
    public void Z0() {

    }

    @Override
    public void C() {

    }

    @Override
    public void h0() {

    }

    @Override
    public void y() {

    }

    @Override
    public void c() {

    }

    @Override
    public void j() {

    }

    @Override
    public void l() {

    }

    @Override
    public void F(b_2 timeline, w_2 trackInfo) {

    }

    @Override
    public void N() {

    }

    @Override
    public void L() {

    }

    @Override
    public void W() {

    }

}
