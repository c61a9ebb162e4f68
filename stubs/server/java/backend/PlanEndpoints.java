// The backend replacement (a stand-in for the app's server, which can't be had): fat-burn plan endpoints.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PlanEndpoints {

    private static final String[] TARGET_NAMES = {"", "减重", "增肌", "塑形"};

    static void register(BackendServer server) {
        Plans plans = Plans.of(server);

        server.handle(8081, "POST", "/plan/save/plan", call -> {
            String target = call.str("target");
            if (!"1".equals(target) && !"2".equals(target) && !"3".equals(target)) {
                throw new Refused(400, "请选择计划目标");
            }
            double height = number(call.str("height"));
            double weight = number(call.str("weight"));
            if (height <= 0 || weight <= 0 || call.str("sex") == null) {
                throw new Refused(400, "请先完善身体信息");
            }
            if ("1".equals(target) && number(call.str("targetWeight")) <= 0) {
                throw new Refused(400, "请选择减重目标");
            }
            Plans.Plan p = plans.create(call.user, target, call.str("targetWeight"), (int) number(call.str("age")),
                    call.str("sex"), height, weight, call.str("hasBasis"));
            return map("id", String.valueOf(p.id), "energyGap", String.valueOf(p.energyGap),
                    "recommendedEnergy", String.valueOf(p.recommendedEnergy));
        });

        server.handle(8081, "GET", "/plan/commanddetail", call -> {
            Plans.Plan p = plans.owned(call.user, call.str("planId"));
            JsonObject warmup = Plans.CONTENT.getAsJsonObject("warmup");
            JsonObject stretch = Plans.CONTENT.getAsJsonObject("stretch");
            JsonObject aerobic = Plans.CONTENT.getAsJsonObject("aerobic").getAsJsonObject(p.hasBasis);
            Map<String, Object> sport = map(
                    "reshen", map("discript", warmup.get("discript").getAsString(), "icon", warmup.get("icon").getAsString(),
                            "timeLength", warmup.get("minutes").getAsInt() + "分钟"),
                    "liliang", map("discript", Plans.CONTENT.get("strengthDiscript").getAsString(),
                            "timeLength", p.strengthMinutes + "分钟"),
                    "youYang", map("discript", aerobic.get("discript").getAsString(), "timeLength", p.aerobicMinutes + "分钟"),
                    "laShen", map("discript", stretch.get("discript").getAsString(), "icon", stretch.get("icon").getAsString(),
                            "timeLength", stretch.get("minutes").getAsInt() + "分钟"));
            Map<String, Object> eat = eatCommand(p);
            eat.put("choPercentage", "55");
            eat.put("proteinPercentage", "20");
            eat.put("fatPercentage", "25");
            return map("energyRelationship", p.target, "energyGap", String.valueOf(p.energyGap),
                    "eatCommand", eat, "sportCommand", sport, "shareInfo", shareInfo(p));
        });

        server.handle(8081, "POST", "/plan/update/plan", call -> {
            Plans.Plan p = plans.owned(call.user, call.str("planId"));
            if (Plans.CANCELLED.equals(p.status) || Plans.DONE.equals(p.status) || Plans.ABANDONED.equals(p.status)) {
                throw new Refused(400, "该计划已结束，请重新制定计划");
            }
            plans.use(call.user, p, startDate(call));
            return null;
        });

        server.handle(8081, "POST", "/plan/new/plan", call -> {
            Plans.Plan p = plans.owned(call.user, call.str("planId"));
            if (!Plans.GOING.equals(p.status)) {
                throw new Refused(400, "该计划已结束，请重新制定计划");
            }
            if (!p.clockIns.isEmpty()) {
                throw new Refused(400, "计划已开始打卡，不能修改开始日期");
            }
            p.startTime = startDate(call);
            return null;
        });

        server.handle(8081, "GET", "/plan/todayplan", call -> {
            Plans.Plan p = plans.owned(call.user, call.str("planId"));
            LocalDate today = LocalDate.now();
            boolean punched = p.clockIns.contains(today);
            int nowEnergyGap = punched ? p.sessionKcal : 0;
            Map<String, Object> data = map(
                    "punch", punched ? "1" : "0",
                    "energyGap", String.valueOf(p.energyGap),
                    "planStartTime", p.startTime == null ? today.toString() : p.startTime.toString(),
                    "nowDay", String.valueOf(p.nowDay()),
                    "totalDay", String.valueOf(p.totalDays),
                    "surplusDay", String.valueOf(p.started() ? p.totalDays - p.nowDay()
                            : p.startTime == null ? 0 : ChronoUnit.DAYS.between(today, p.startTime)),
                    "planType", p.target,
                    "energyGapColor", punched ? "1" : "2",
                    "nowEnergyGap", String.valueOf(nowEnergyGap),
                    "shareInfo", shareInfo(p),
                    "eatCommand", eatCommand(p),
                    "sportCommand", todaySport(p));
            return data;
        });

        server.handle(8081, "POST", "/plan/clinin", call -> {
            Plans.Plan p = plans.owned(call.user, call.str("planId"));
            if (!Plans.GOING.equals(p.status)) {
                throw new Refused(400, "该计划已结束");
            }
            if (!p.started()) {
                throw new Refused(400, "计划还未开始");
            }
            if (!p.clockIns.add(LocalDate.now())) {
                throw new Refused(400, "今天已经打过卡了");
            }
            return null;
        });

        server.handle(8081, "GET", "/plan/clock/list", call -> {
            Plans.Plan p = plans.owned(call.user, call.str("planId"));
            List<Object> clockIns = new ArrayList<>();
            for (LocalDate d : p.clockIns) {
                clockIns.add(map("clockTime", d.toString()));
            }
            long currentDays = p.started() ? p.nowDay()
                    : p.startTime == null ? -1 : -ChronoUnit.DAYS.between(LocalDate.now(), p.startTime);
            return map("totalDays", String.valueOf(p.totalDays), "currentDays", currentDays, "clockIns", clockIns);
        });

        server.handle(8081, "GET", "/plan/plan/list", call -> {
            int pageIndex = Math.max(1, (int) number(call.str("pageIndex")));
            int pageSize = Math.max(1, (int) number(call.str("pageSize")));
            List<Plans.Plan> all = plans.history(call.user);
            List<Object> page = new ArrayList<>();
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
            for (int i = (pageIndex - 1) * pageSize; i < Math.min(all.size(), pageIndex * pageSize); i++) {
                Plans.Plan p = all.get(i);
                page.add(map("id", String.valueOf(p.id), "target", p.target, "status", p.status,
                        "createTime", p.createTime.format(format)));
            }
            return page;
        });

        server.handle(8081, "POST", "/plan/cancel", call -> {
            Plans.Plan p = plans.owned(call.user, call.str("planId"));
            if (!Plans.GOING.equals(p.status)) {
                throw new Refused(400, "该计划已结束");
            }
            p.status = Plans.CANCELLED;
            return null;
        });
    }

    /** Grams of carbohydrate, protein and fat for the day: 55/20/25 of the energy, as the advice pie shows. */
    private static Map<String, Object> eatCommand(Plans.Plan p) {
        return map("choWeight", String.valueOf(Math.round(p.recommendedEnergy * 0.55 / 4)),
                "proWeight", String.valueOf(Math.round(p.recommendedEnergy * 0.20 / 4)),
                "fatWeight", String.valueOf(Math.round(p.recommendedEnergy * 0.25 / 9)));
    }

    /** Today's session: the strength work turns leg, chest, back by plan day. */
    private static Map<String, Object> todaySport(Plans.Plan p) {
        JsonObject warmup = Plans.CONTENT.getAsJsonObject("warmup");
        JsonObject stretch = Plans.CONTENT.getAsJsonObject("stretch");
        JsonObject aerobic = Plans.CONTENT.getAsJsonObject("aerobic").getAsJsonObject(p.hasBasis);
        String site = String.valueOf((Math.max(p.nowDay(), 1) - 1) % 3 + 1);
        JsonObject strength = Plans.CONTENT.getAsJsonObject("strength").getAsJsonObject(site);
        String tips = Plans.CONTENT.getAsJsonObject("strengthTips").get(p.target).getAsString();
        Map<String, Object> sport = map(
                "warmup", map("icon", warmup.get("icon").getAsString(), "discript", warmup.get("discript").getAsString(),
                        "timeLength", warmup.get("minutes").getAsInt() + "分钟"),
                "stretch", map("icon", stretch.get("icon").getAsString(), "discript", stretch.get("discript").getAsString(),
                        "timeLength", stretch.get("minutes").getAsInt() + "分钟"),
                "aerobicExercise", map("tips", aerobic.get("tips").getAsString(), "discript", aerobic.get("discript").getAsString(),
                        "timeLenght", String.valueOf(p.aerobicMinutes), "list", aerobic.get("list")),
                "nonDeviceMovement", movement(p, site, tips, strength.get("noDevice")));
        if ("1".equals(p.hasBasis)) {
            sport.put("instrumentMovement", movement(p, site, tips, strength.get("device")));
        }
        return sport;
    }

    private static Map<String, Object> movement(Plans.Plan p, String site, String tips, Object list) {
        return map("tips", tips, "group", String.valueOf(p.groups), "groupNum", String.valueOf(p.groupNum),
                "difficult", p.difficult, "trainingSite", site, "list", list);
    }

    static Map<String, Object> shareInfo(Plans.Plan p) {
        JsonObject share = Plans.CONTENT.getAsJsonObject("share");
        return map("title", String.format(share.get("title").getAsString(), TARGET_NAMES[Integer.parseInt(p.target)]),
                "intro", share.get("intro").getAsString(), "imgUrl", share.get("imgUrl").getAsString(),
                "shareUrl", "/plan/share.html?planId=" + p.id);
    }

    /** The start date the user picked: from today to 15 days ahead, as the date pickers allow. */
    private static LocalDate startDate(Call call) {
        LocalDate start;
        try {
            start = LocalDate.parse(String.valueOf(call.str("startTime")));
        } catch (DateTimeParseException e) {
            throw new Refused(400, "请选择开始日期");
        }
        LocalDate today = LocalDate.now();
        if (start.isBefore(today) || start.isAfter(today.plusDays(15))) {
            throw new Refused(400, "开始日期须在今天起15天内");
        }
        return start;
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
