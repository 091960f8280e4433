// Part of the replacement server (see Server.java): the browser tab's sites, read on each call from browser.json
// (setting server.browser names another file).
package server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

class BrowserRoutes {
    static final String SITES = System.getProperty("server.browser", "stubs/server/browser.json");

    static void register(Server server) {
        server.on("v1/browser/sites", request -> {
            try {
                return JsonParser.parseString(Files.readString(Paths.get(SITES)));
            } catch (IOException e) {
                throw new Server.ApiError(500, "网址读取失败");
            }
        });
    }
}
