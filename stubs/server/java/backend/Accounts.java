// The backend replacement (a stand-in for the app's server, which can't be had): users, SMS codes and login tokens.
package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Accounts {
    public final Map<String, User> byMobile = new HashMap<>();
    public final Map<String, User> byOpenId = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The current token of each logged-in user. */
    public final Map<String, User> tokens = new HashMap<>();
    /** Tokens whose user has logged in again since. */
    public final Set<String> replaced = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId;

    public String newSmsCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10_000)); // PhoneCode takes 4 digits
        smsCodes.put(mobile, code);
        return code;
    }

    public User newUser(String name) {
        User user = new User();
        user.id = ++lastId;
        user.name = name;
        user.customerToken = hex(16);
        return user;
    }

    /** Gives the user a new token; the previous one answers 205 from now on. */
    public String login(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
            replaced.add(user.token);
        }
        user.token = hex(16);
        tokens.put(user.token, user);
        return user.token;
    }

    public void logout(User user) {
        tokens.remove(user.token);
        user.token = null;
    }

    public User userFor(String token) {
        User user = tokens.get(token);
        if (user != null) {
            return user;
        }
        if (replaced.contains(token)) {
            throw new Refused(205, "您的账号已在其他设备登录，请重新登录");
        }
        throw new Refused(401, "请先登录");
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }
}
