// Stand-in for Vimeo's player servers, on 127.0.0.1: /video/<id>/config lists the progressive files <id>-<quality>.<ext> of a folder, /files/<name> serves them.
package com.download.vimeodownloader.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Imitates Vimeo's player servers locally: unlike them, it answers plain HTTP on the loopback
 * address, builds each config only from file names in one folder, with just the video id and each
 * file's quality and url, and labels every served file video/mp4.
 */
public final class VimeoServer {
    private final HttpServer server;
    private final File folder;

    private VimeoServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/video/", this::config);
        server.createContext("/files/", this::file);
        server.start();
    }

    /** Serves folder on 127.0.0.1:port (0: any free port). */
    public static VimeoServer start(File folder, int port) throws IOException {
        return new VimeoServer(folder, port);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange x) throws IOException {
        String[] p = x.getRequestURI().getPath().split("/");
        StringBuilder list = new StringBuilder();
        File[] files = p.length == 4 && p[3].equals("config") ? folder.listFiles() : null;
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String n = f.getName();
                if (!n.startsWith(p[2] + "-") || n.indexOf('.') < 0) continue;
                list.append(list.length() == 0 ? "" : ",").append("{\"quality\":\"").append(n, p[2].length() + 1, n.lastIndexOf('.'))
                        .append("\",\"url\":\"").append(base()).append("/files/").append(n).append("\"}");
            }
        }
        if (list.length() == 0) send(x, 404, "{\"message\":\"Sorry, this video does not exist.\"}".getBytes(StandardCharsets.UTF_8), "application/json");
        else send(x, 200, ("{\"video\":{\"id\":" + p[2] + "},\"request\":{\"files\":{\"progressive\":[" + list + "]}}}")
                .getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private void file(HttpExchange x) throws IOException {
        File f = new File(folder, x.getRequestURI().getPath().substring(7));
        if (f.getName().startsWith(".") || !f.getParentFile().equals(folder) || !f.isFile()) send(x, 404, new byte[0], "text/plain");
        else send(x, 200, Files.readAllBytes(f.toPath()), "video/mp4");
    }

    private static void send(HttpExchange x, int code, byte[] body, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
