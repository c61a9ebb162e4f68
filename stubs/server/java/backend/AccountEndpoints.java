// The backend replacement (a stand-in for the app's server, which can't be had): account and onboarding endpoints.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountEndpoints {

    static void register(BackendServer server) {
        Accounts accounts = server.accounts();

        server.handleOpen(8810, "POST", "/sendVerifySMS.html", call -> {
            String code = accounts.newSmsCode(call.str("mobile"));
            System.out.println("[backend] SMS code for " + call.str("mobile") + ": " + code);
            return null;
        });

        server.handleOpen(8810, "POST", "/doregister.html", call -> {
            String mobile = call.str("mobile");
            String code = accounts.smsCodes.get(mobile);
            if (code == null || !code.equals(call.str("verifyCode"))) {
                throw new Refused(400, "验证码错误");
            }
            accounts.smsCodes.remove(mobile);
            User user = accounts.byMobile.computeIfAbsent(mobile, m -> {
                User u = accounts.newUser(m.substring(0, 3) + "****" + m.substring(m.length() - 4));
                u.mobile = m;
                return u;
            });
            return login(accounts, user);
        });

        server.handleOpen(8810, "POST", "/thpartylogin.html", call -> {
            if (call.str("accessToken") == null || call.str("openId") == null) {
                throw new Refused(400, "授权失败");
            }
            User user = accounts.byOpenId.computeIfAbsent(call.str("openId"), id -> {
                User u = accounts.newUser("微信用户");
                u.openId = id;
                return u;
            });
            return login(accounts, user);
        });

        server.handle(8810, "POST", "/registration.html", call -> {
            call.user.registrationId = call.str("registrationId");
            call.user.phoneType = call.str("phoneType");
            return null;
        });

        server.handle(8810, "POST", "/logout.html", call -> {
            accounts.logout(call.user);
            return null;
        });

        server.handle(8081, "GET", "/basicinfomation/get", call -> call.user.profile);

        server.handle(8081, "POST", "/basicinfomation/save", call -> {
            call.user.profile = call.as(User.Profile.class);
            return null;
        });
    }

    /** The data of UserInfoResponseBean: token and member {id, name, pic, customerToken}. */
    private static Map<String, Object> login(Accounts accounts, User user) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("id", user.id);
        member.put("name", user.name);
        member.put("pic", user.pic);
        member.put("customerToken", user.customerToken);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", accounts.login(user));
        data.put("member", member);
        return data;
    }
}
