// Replacement for the app's three backend servers (tk-api, b-api, w-api), which can't be had here:
// one local HTTP server on the JDK's com.sun.net.httpserver that serves the paths of all three bases.
package server;

import app.core.network.crypto.CryptoUtils;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Each area registers its paths in ROUTES. A handler returns the reply's data or throws ApiError;
 * the reply is {code,msg,data}, and a POST reply is sent as {"data": CryptoUtils.encrypt(reply)}.
 */
public class Server {
    static final List<Consumer<Server>> ROUTES = List.of(SystemRoutes::register, AccountRoutes::register, LoginRoutes::register, MineRoutes::register, WalkRoutes::register, ChargeRoutes::register, WeatherRoutes::register, MoneyRoutes::register, BrowserRoutes::register, NovelRoutes::register, CardRoutes::register, TaskRoutes::register, VideoRoutes::register, HomeRoutes::register);
    static final Gson GSON = new Gson();
    private static Server local;

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;

    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A reply sent as it is (an HTML page) instead of {code,msg,data}. */
    public record Page(String html) {
    }

    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        ROUTES.forEach(routes -> routes.accept(this));
        http.start();
    }

    /** Starts a server on the port, or on a free one for 0. */
    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    /** Starts one server in this process on a free port and points the app's base URL settings at it. */
    public static synchronized Server local() throws IOException {
        if (local == null) {
            local = start(0);
            for (String key : new String[]{"api.base.url", "browser.api.base.url", "weather.api.base.url", "wechat.api.base.url", "novel.base.url", "task.base.url", "xianwan.base.url", "duoyou.base.url"}) {
                System.setProperty(key, local.url());
            }
        }
        return local;
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Handler handler = handlers.get(path);
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Object data = null;
        try {
            data = handler.handle(new Request(exchange));
            reply.put("code", 0);
            reply.put("msg", "ok");
            reply.put("data", data);
        } catch (ApiError e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
        }
        // WeChat's sns/ paths answer their own JSON as it is.
        String text = GSON.toJson(path.startsWith("sns/") ? reply.get("data") : reply);
        if ("POST".equals(exchange.getRequestMethod())) {
            text = GSON.toJson(Map.of("data", CryptoUtils.encrypt(text)));
        }
        byte[] body = (data instanceof Page ? ((Page) data).html() : text).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", data instanceof Page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Server on " + server.url());
    }
}
