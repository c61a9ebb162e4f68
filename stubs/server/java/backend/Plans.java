// The backend replacement (a stand-in for the app's server, which can't be had): fat-burn plans and their check-ins.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

public class Plans {

    /** Status codes as MyPlanListAdapter shows them; a plan never put to use has none. */
    public static final String GOING = "1", ABANDONED = "2", CANCELLED = "3", DONE = "4";

    private static final Map<BackendServer, Plans> BY_SERVER = new WeakHashMap<>();

    /** Diet advice and exercise items (server/plans.json). */
    static final JsonObject CONTENT = JsonParser.parseReader(new InputStreamReader(
            Plans.class.getResourceAsStream("/server/plans.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    public final Map<Integer, Plan> byId = new LinkedHashMap<>();
    private int lastId;

    public static class Plan {
        int id;
        int userId;
        /** 1 lose weight, 2 gain muscle, 3 shape. */
        public String target;
        /** 0 walk/run, 1 has a training basis. */
        public String hasBasis;
        int bmr;
        public int recommendedEnergy;
        public int energyGap;
        public int totalDays;
        int aerobicMinutes;
        int strengthMinutes;
        int groups;
        int groupNum;
        int difficult;
        /** kcal one day's session burns. */
        int sessionKcal;
        LocalDateTime createTime = LocalDateTime.now();
        public LocalDate startTime;
        public String status;
        public final TreeSet<LocalDate> clockIns = new TreeSet<>();

        boolean started() {
            return startTime != null && !startTime.isAfter(LocalDate.now());
        }

        /** 1-based day of the plan today; 0 before it starts. */
        int nowDay() {
            return started() ? (int) Math.min(ChronoUnit.DAYS.between(startTime, LocalDate.now()) + 1, totalDays) : 0;
        }
    }

    public static Plans of(BackendServer s) {
        synchronized (BY_SERVER) {
            return BY_SERVER.computeIfAbsent(s, k -> new Plans());
        }
    }

    /** The data of HomeHealthDataResponseBean.data.planInfo for the user's plan in use, or null when there is none. */
    public static Object planInfoFor(BackendServer s, User u) {
        Plan p = of(s).inUse(u);
        if (p == null) {
            return null;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("planId", String.valueOf(p.id));
        info.put("planType", p.target);
        if (p.started()) {
            info.put("type", "1".equals(p.hasBasis) ? "2" : "1");
            info.put("day", "第" + p.nowDay() + "天");
            info.put("discript", p.clockIns.contains(LocalDate.now()) ? "今日已打卡"
                    : "3".equals(p.target) ? "今日训练约消耗" + p.sessionKcal + "千卡" : "今日目标" + gapWord(p) + p.energyGap + "千卡");
        } else {
            info.put("type", "0");
            info.put("day", ChronoUnit.DAYS.between(LocalDate.now(), p.startTime) + "天后开始");
            info.put("discript", "计划将于" + p.startTime + "开始");
        }
        return info;
    }

    static String gapWord(Plan p) {
        return "2".equals(p.target) ? "能量剩余" : "能量缺口";
    }

    /** Builds a plan from the wizard's answers: BMR by Mifflin-St Jeor, a deficit or surplus, a duration from the goal. */
    public Plan create(User u, String target, String targetWeight, int age, String sex, double height, double weight, String hasBasis) {
        Plan p = new Plan();
        p.id = ++lastId;
        p.userId = u.id;
        p.target = target;
        p.hasBasis = "1".equals(hasBasis) ? "1" : "0";
        boolean male = "1".equals(sex);
        p.bmr = (int) Math.round(10 * weight + 6.25 * height - 5 * age + (male ? 5 : -161));
        int tdee = (int) Math.round(p.bmr * ("1".equals(p.hasBasis) ? 1.55 : 1.375));
        double aerobicPerMin = kcalPerMinute("1".equals(p.hasBasis) ? 7.0 : 5.0, weight);
        boolean basis = "1".equals(p.hasBasis);
        if ("1".equals(target)) {
            int floor = Math.max(p.bmr, male ? 1500 : 1200);
            p.energyGap = Math.max(200, Math.min(500, tdee - floor));
            p.recommendedEnergy = tdee - p.energyGap;
            double kg = Double.parseDouble(targetWeight);
            p.totalDays = weeks(kg * 7700 / p.energyGap);
            p.aerobicMinutes = clamp((int) Math.round(p.energyGap / 2.0 / aerobicPerMin), 20, 60);
            p.groups = 3;
            p.groupNum = 15;
            p.difficult = basis ? 3 : 2;
        } else if ("2".equals(target)) {
            p.energyGap = 300;
            p.recommendedEnergy = tdee + p.energyGap;
            p.totalDays = 84;
            p.aerobicMinutes = 20;
            p.groups = basis ? 5 : 4;
            p.groupNum = basis ? 8 : 10;
            p.difficult = basis ? 5 : 3;
        } else {
            p.energyGap = 0;
            p.recommendedEnergy = tdee;
            p.totalDays = 56;
            p.aerobicMinutes = 30;
            p.groups = 3;
            p.groupNum = 12;
            p.difficult = basis ? 4 : 2;
        }
        p.strengthMinutes = p.groups * 5;
        int easyMinutes = CONTENT.getAsJsonObject("warmup").get("minutes").getAsInt()
                + CONTENT.getAsJsonObject("stretch").get("minutes").getAsInt();
        p.sessionKcal = (int) Math.round(p.aerobicMinutes * aerobicPerMin + p.strengthMinutes * kcalPerMinute(5.0, weight)
                + easyMinutes * kcalPerMinute(2.5, weight));
        byId.put(p.id, p);
        return p;
    }

    /** The user's own plan with this id, else refused. */
    Plan owned(User u, String planId) {
        Plan p = null;
        try {
            p = byId.get(Integer.valueOf(planId));
        } catch (NumberFormatException e) {
            // falls through to the refusal
        }
        if (p == null || p.userId != u.id) {
            throw new Refused(400, "计划不存在");
        }
        finishIfOver(p);
        return p;
    }

    /** The plan the user follows (started or waiting for its start date), or null. */
    public Plan inUse(User u) {
        for (Plan p : byId.values()) {
            if (p.userId == u.id) {
                finishIfOver(p);
                if (GOING.equals(p.status)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Puts the plan to use from the start date; a plan used before it is abandoned. */
    public void use(User u, Plan p, LocalDate start) {
        Plan old = inUse(u);
        if (old != null && old != p) {
            old.status = ABANDONED;
        }
        p.startTime = start;
        p.status = GOING;
    }

    /** The user's plans that were put to use, newest first. */
    List<Plan> history(User u) {
        List<Plan> list = new ArrayList<>();
        for (Plan p : byId.values()) {
            if (p.userId == u.id && p.status != null) {
                finishIfOver(p);
                list.add(0, p);
            }
        }
        return list;
    }

    private static void finishIfOver(Plan p) {
        if (GOING.equals(p.status) && !p.startTime.plusDays(p.totalDays).isAfter(LocalDate.now())) {
            p.status = DONE;
        }
    }

    private static double kcalPerMinute(double met, double weight) {
        return met * 3.5 * weight / 200;
    }

    private static int weeks(double days) {
        return (int) Math.ceil(days / 7) * 7;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
