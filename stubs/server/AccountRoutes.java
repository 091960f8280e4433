// Part of the replacement server (see Server.java): accounts.
package server;

class AccountRoutes {
    static void register(Server server) {
        server.on("v1/account/init", request -> {
            String deviceToken = request.param("deviceToken");
            if (deviceToken.isEmpty()) {
                throw new Server.ApiError(400, "缺少设备标识");
            }
            return server.store.accountForDevice(deviceToken).loginData();
        });
    }
}
