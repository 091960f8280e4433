// Part of the replacement server (see Server.java): app settings.
package server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

class SystemRoutes {
    /** The settings file, read on each call so that a run can edit it; setting server.config names another. */
    static final String CONFIG = System.getProperty("server.config", "stubs/server/config.json");

    static void register(Server server) {
        server.on("v1/system/sc", request -> {
            try {
                return JsonParser.parseString(Files.readString(Paths.get(CONFIG)));
            } catch (IOException e) {
                throw new Server.ApiError(500, "配置读取失败");
            }
        });
    }
}
