package stubs.backend;

import java.nio.charset.StandardCharsets;

/**
 * The video-call page (stand-in for the conference web page the app opens in its call screen):
 * GET vcall/room/{id} answers an HTML page for that room whose {@code api.executeCommand(name)}
 * takes the commands the app injects (toggleAudio, toggleCamera, hangup) and lists them on the page.
 */
final class CallPageApi {
    private final BackendServer s;

    CallPageApi(BackendServer s) {
        this.s = s;
    }

    void register() {
        s.route("GET", "vcall/room/{id}", this::room);
    }

    private BackendServer.Res room(Req r) {
        String id = r.vars.get("id").replaceAll("[^A-Za-z0-9_-]", "");
        // Unlike a real conference page, this one joins no call: executeCommand only flips flags
        // in state and appends each command name to the log list, including unknown names.
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Ruang panggilan " + id + "</title></head>"
                + "<body><h1 id=\"room\">Ruang panggilan " + id + "</h1><ul id=\"log\"></ul><script>"
                + "var state={audio:true,camera:true,live:true};"
                + "var api={executeCommand:function(c){"
                + "if(c==='toggleAudio')state.audio=!state.audio;"
                + "else if(c==='toggleCamera')state.camera=!state.camera;"
                + "else if(c==='hangup')state.live=false;"
                + "var li=document.createElement('li');li.textContent=c;document.getElementById('log').appendChild(li);}};"
                + "</script></body></html>";
        return new BackendServer.Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
