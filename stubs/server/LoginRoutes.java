// Part of the replacement server (see Server.java): sign-in by phone (SMS codes printed on this console, as
// an SMS gateway would deliver them) and by WeChat, and a stand-in of WeChat's own sign-in API (sns/*), which
// takes the sign-in code as the WeChat user's name.
package server;

import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

class LoginRoutes {
    /** What an account is linked to: its phone, its WeChat id and WeChat profile. */
    static class Profile {
        String phone;
        String wechatId;
        String nickname;
        String avatar;
    }

    private static final Map<Store.Account, Profile> PROFILES = Collections.synchronizedMap(new WeakHashMap<>());

    static Profile profile(Store.Account account) {
        return PROFILES.computeIfAbsent(account, key -> new Profile());
    }

    static void register(Server server) {
        Map<String, String> codes = new ConcurrentHashMap<>();
        Map<String, Store.Account> byPhone = new ConcurrentHashMap<>();
        Map<String, Store.Account> byWechat = new ConcurrentHashMap<>();
        Map<String, String> wechatTokens = new ConcurrentHashMap<>();
        Random random = new Random();
        server.on("v1/account/code/sms", request -> {
            String phone = request.param("phone").trim();
            if (phone.isEmpty()) {
                throw new Server.ApiError(400, "请输入手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[sms] " + phone + ": " + code);
            return null;
        });
        server.on("v1/account/login/phone", request -> {
            String phone = request.param("phone").trim();
            if (phone.isEmpty() || !request.param("code").equals(codes.get(phone))) {
                throw new Server.ApiError(400, "验证码错误");
            }
            codes.remove(phone);
            return link(server, request, byPhone, phone, profile -> profile.phone = phone).loginData();
        });
        server.on("v1/account/login/wechat", request -> {
            String id = request.param("unionId").isEmpty() ? request.param("openId") : request.param("unionId");
            if (id.isEmpty()) {
                throw new Server.ApiError(400, "微信授权失败");
            }
            return link(server, request, byWechat, id, profile -> {
                profile.wechatId = id;
                profile.nickname = request.param("nickname");
                profile.avatar = request.param("avatar");
            }).loginData();
        });
        server.on("sns/oauth2/access_token", request -> {
            // Ignores appid, secret and grant_type and takes the same code any number of times,
            // where WeChat checks the app's credentials and takes each code once; the reply also
            // lacks expires_in, refresh_token, scope and unionid.
            String code = request.param("code");
            if (code.isEmpty()) {
                return Map.of("errcode", 40029, "errmsg", "invalid code");
            }
            String token = UUID.randomUUID().toString();
            wechatTokens.put(token, code);
            return Map.of("access_token", token, "openid", "o" + code);
        });
        server.on("sns/userinfo", request -> {
            // Tokens here never expire and the openid parameter is not checked, unlike WeChat's
            // userinfo.
            String code = wechatTokens.get(request.param("access_token"));
            if (code == null) {
                return Map.of("errcode", 40001, "errmsg", "invalid credential");
            }
            // WeChat's reply also carries sex, province, city, country and privilege, and a real
            // headimgurl.
            return Map.of("openid", "o" + code, "unionid", "u" + code, "nickname", "微信用户" + code, "headimgurl", "");
        });
    }

    /**
     * Signs in to the account linked to the id. An id linked to none is linked to the account of the request
     * (the device's); the device is then on the account. Binding (justBound) keeps the request's account and refuses an id of another account.
     */
    private static Store.Account link(Server server, Request request, Map<String, Store.Account> links, String id,
                                      Consumer<Profile> update) throws Server.ApiError {
        Store.Account current;
        try {
            current = server.store.account(request);
        } catch (Server.ApiError e) {
            current = server.store.accountForDevice(request.param("deviceToken"));
        }
        Store.Account linked = links.get(id);
        if (linked != null && linked != current && Boolean.parseBoolean(request.param("justBound"))) {
            throw new Server.ApiError(400, "该账号已绑定其他用户");
        }
        Store.Account account = linked != null ? linked : current;
        links.put(id, account);
        update.accept(profile(account));
        account.isTourist = false;
        server.store.signIn(request.header("deviceToken"), account);
        return account;
    }
}
