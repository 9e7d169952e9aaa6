package com.dx.ybb_user_android.socket;

import android.util.Log;

import h.a.f.a_2;
import h.a.g.b_2;
import h.a.l.h_2;

import java.net.URI;

public class JWebSocketClient extends a_2 {
    public JWebSocketClient(URI serverUri) {
        super(serverUri, new b_2());
    }

    @Override
    public void T(h_2 handshakedata) {
        Log.e("JWebSocketClient", "onOpen()");
    }

    /**
     * Empty here, so incoming text is dropped unless a subclass overrides R, as the client in
     * JWebSocketClientService does.
     */
    @Override
    public void R(String message) {

    }

    @Override
    public void N(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose()");
    }

    @Override
    public void Q(Exception ex) {
        Log.e("JWebSocketClient", "onError()");
    }

}
