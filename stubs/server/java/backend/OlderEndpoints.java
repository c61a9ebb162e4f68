// The backend replacement (a stand-in for the app's server, which can't be had): the older screens: exercise
// records (those of Health), weight records, the step goal, nursing articles, fat-burn charts and the older home
// screens (ports 8081 and 8099).
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Health.num;
import static backend.HealthEndpoints.obj;

class OlderEndpoints {

    static void register(BackendServer server) {
        Health health = Health.of(server);
        Older older = Older.of(server);

        server.handle(8081, "GET", "/sport/data/get", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            Health.Day day = m.today();
            return obj("costEnergyConsume", String.valueOf(Math.round(Health.consumption(day, body))),
                    "needEnergyConsume", String.valueOf(-Math.round(Health.remaining(m, day, body))), "rows", sports(day, body));
        });

        server.handle(8081, "POST", "/sport/data/detail", call -> {
            Health.Day day = MealEndpoints.day(health.member(call.user), call.str("dateStr"));
            Health.Body body = Health.body(call.user);
            List<Map<String, Object>> rows = sports(day, body);
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("perEngrgy", num(perHour(day.sports.get(i), body)));
            }
            return obj("rows", rows);
        });

        server.handle(8081, "GET", "/sport/data/index", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            List<Map<String, Object>> rows = sports(m.today(), body);
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("personEnergyConsume", rows.get(i).get("energyConsume"));
                rows.get(i).put("energyConsume", num(perHour(m.today().sports.get(i), body)));
            }
            return obj("dataList", rows, "stepslist", steps(m, 7));
        });

        server.handle(8081, "POST", "/sport/data/update", call -> {
            for (Health.Day day : health.member(call.user).days.values()) {
                for (Health.SportRecord r : day.sports) {
                    if (String.valueOf(r.id).equals(call.str("dataId"))) {
                        if (!minutes(r)) {
                            throw new Refused(400, "该记录不可编辑");
                        }
                        r.amount = DietSportEndpoints.amount(call.str("sportTime"));
                        return null;
                    }
                }
            }
            throw new Refused(400, "记录不存在");
        });

        server.handle(8081, "GET", "/weight/weightRecord/list", call -> {
            List<Older.WeightRecord> weights = older.member(call.user).weights;
            List<Object> list = new ArrayList<>();
            if (!weights.isEmpty()) {
                list.add(weight("1", weights.get(0)));
            }
            if (weights.size() > 1) {
                list.add(weight("2", weights.get(weights.size() - 1)));
            }
            double contrast = weights.size() > 1 ? weights.get(weights.size() - 1).weight - weights.get(0).weight : 0;
            return obj("contrast", num(contrast), "weightList", list);
        });

        server.handle(8081, "POST", "/weight/weightRecord/save", call -> {
            double weight = Health.number(call.str("weight"), 0);
            if (weight < 20 || weight > 300) {
                throw new Refused(400, "体重有误");
            }
            Older.WeightRecord r = new Older.WeightRecord();
            r.weight = weight;
            r.time = System.currentTimeMillis();
            older.member(call.user).weights.add(r);
            if (call.user.profile != null) {
                call.user.profile.weight = num(weight);
            }
            return null;
        });

        server.handle(8081, "POST", "/member/goal/steps", call -> {
            int steps = HealthEndpoints.count(call.str("steps"), "目标步数有误");
            if (steps < 2000 || steps > 20000) {
                throw new Refused(400, "目标步数应在2000到20000步之间");
            }
            older.member(call.user).stepGoal = steps;
            return null;
        });

        // newest first
        server.handle(8081, "GET", "/member/goal/steps/list", call -> steps(health.member(call.user), 7));

        server.handle(8081, "GET", "/stress/nurse/list", call -> {
            List<Object> hot = new ArrayList<>();
            List<Object> problem = new ArrayList<>();
            for (Older.Nurse n : older.catalog.nurses) {
                (n.hot ? hot : problem).add(obj("id", n.id, "title", n.title, "imageWidthPath", n.imageWidthPath, "imageShortPath", n.imageShortPath));
            }
            return obj("hot", hot, "problem", problem);
        });

        server.handle(8081, "POST", "/stress/nurse/info", call -> {
            for (Older.Nurse n : older.catalog.nurses) {
                if (n.id.equals(call.str("nurseId"))) {
                    return obj("title", n.title, "type", n.type, "imagePath", n.imagePath, "introduction", n.introduction,
                            "whyList", describe(n.why), "symptomsList", describe(n.symptoms), "wayList", describe(n.ways));
                }
            }
            throw new Refused(400, "内容不存在");
        });

        server.handle(8081, "POST", "/userHeatChange.html", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            LocalDate today = LocalDate.now();
            LocalDate from = "month".equals(call.str("type")) ? today.withDayOfMonth(1)
                    : "week".equals(call.str("type")) ? today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) : today;
            long kcal = 0;
            List<Object> changes = new ArrayList<>();
            for (Map.Entry<LocalDate, Health.Day> e : m.days.subMap(from, true, today, true).descendingMap().entrySet()) {
                if (recorded(e.getValue())) {
                    int reduce = Health.reduceFat(e.getValue(), body);
                    kcal += reduce;
                    changes.add(obj("heatChangeDescription", e.getKey().getMonthValue() + "月" + e.getKey().getDayOfMonth() + "日"
                                    + (reduce >= 0 ? "燃烧" : "多摄入") + Math.abs(reduce) + "千卡",
                            "imageStr", "http://img.server.example/" + (reduce >= 0 ? "fat_burn.png" : "fat_gain.png")));
                }
            }
            return obj("heatNumberStr", String.valueOf(kcal), "heatChangeList", changes,
                    "descriptionStr", "相当于" + (kcal >= 0 ? "燃烧" : "积累") + "脂肪" + num(Math.abs(kcal) / MealEndpoints.FAT_KCAL) + "克");
        });

        server.handle(8081, "GET", "/diet/userDateFatChange/userRecnetFatChange", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            List<Object> list = new ArrayList<>();
            for (LocalDate d = LocalDate.now().minusDays(6); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                Health.Day day = m.days.get(d);
                if (day != null && recorded(day)) {
                    list.add(obj("fatChangeNumber", num(Health.reduceFat(day, body) / MealEndpoints.FAT_KCAL, 2),
                            "fatChangeDate", d.getMonthValue() + "-" + d.getDayOfMonth()));
                }
            }
            return list;
        });

        server.handle(8081, "GET", "/diet/userWeekFatChange/userHistoryFatChange", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            double month = 0;
            List<Object> weeks = new ArrayList<>();
            for (LocalDate week = monday.minusWeeks(3); !week.isAfter(monday); week = week.plusWeeks(1)) {
                double grams = 0;
                boolean any = false;
                for (Health.Day day : m.days.subMap(week, true, week.plusDays(6), true).values()) {
                    if (recorded(day)) {
                        grams += Health.reduceFat(day, body) / MealEndpoints.FAT_KCAL;
                        any = true;
                    }
                }
                if (any) {
                    month += grams;
                    weeks.add(obj("fatChangeNumber", num(grams, 2), "fatChangeDate", week.getMonthValue() + "-" + week.getDayOfMonth()));
                }
            }
            return obj("changDes", month >= 0 ? "2" : "1", "recentMonthFatChange", num(Math.abs(month)), "fatChangeList", weeks);
        });

        server.handle(8081, "GET", "/home/get", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            Health.Day day = m.today();
            return obj("goalEnergy", String.valueOf(Health.goalEnergy(m, body)), "userFefinedGoal", "2".equals(m.goalType) ? "1" : "0",
                    "eatEnergy", String.valueOf(Math.round(day.intake())), "consumeEnergy", String.valueOf(Math.round(Health.consumption(day, body))),
                    "suggestEnergy", String.valueOf(-Math.round(Health.remaining(m, day, body))),
                    "recommendEnergy", String.valueOf(body.recommendedEnergy()));
        });

        server.handle(8081, "POST", "/member/goal/save", call -> HealthEndpoints.saveGoal(health, call));

        server.handle(8081, "POST", "/home/steps", call -> saveSteps(health, call));

        server.handle(8081, "GET", "/home/index", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            Health.Day day = m.today();
            List<Map<String, Object>> nutrients = MealEndpoints.nutrients(health, call.user);
            Older.Nurse tip = older.catalog.nurses.get(0);
            boolean profile = call.user.profile != null;
            return obj("step", String.valueOf(older.member(call.user).stepGoal),
                    "intakeHeat", String.valueOf(Math.round(day.intake())),
                    "consumptionHeat", String.valueOf(Math.round(Health.consumption(day, body))),
                    "bmi", obj("bmi", profile ? num(body.bmi()) : "--", "small", "18", "normal", "24", "obesity", "28"),
                    "bod", obj("bod", profile ? Math.round(body.bodyFat()) + "%" : "--", "small", body.male ? "10" : "20",
                            "normal", body.male ? "20" : "30", "obesity", body.male ? "25" : "35"),
                    "protein", nutrients.get(0), "fat", nutrients.get(1), "cho", nutrients.get(2),
                    "sleep", obj("duration", String.valueOf(day.sleepHours), "durationPercentage", DietSportEndpoints.share(Math.min(1, day.sleepHours / 8.0)),
                            "score", String.valueOf(Math.min(100, day.sleepHours * 100 / 8)), "scorePercentage", DietSportEndpoints.share(Math.min(1, day.sleepHours / 8.0))),
                    "heartealth", obj("tipsTitle", tip.title, "tipsContent", tip.introduction, "tipsImage", tip.imageShortPath));
        });

        server.handle(8081, "POST", "/diet/data/monthoverview", call -> HealthEndpoints.monthOverview(health, call.user));

        server.handle(8099, "GET", "/home/home", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            Health.Day day = m.today();
            int goal = Health.goalEnergy(m, body);
            String[] keys = {"morning", "noon", "evening", "add"};
            Map<String, Object> diet = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) {
                List<Health.DietRecord> records = MealEndpoints.ofMeal(day.diets, i);
                double kcal = 0;
                List<String> names = new ArrayList<>();
                for (Health.DietRecord r : records) {
                    kcal += r.kcal();
                    names.add(r.food.name);
                }
                long suggest = Math.round(goal * MealEndpoints.SHARE[i]);
                diet.put(keys[i], obj("eated", records.isEmpty() ? "0" : "1", "commondIntakeHeat", String.valueOf(suggest),
                        "intakeHeat", String.valueOf(Math.round(kcal)), "nutrientName", String.join("、", names),
                        "suggestEnergy", Math.round(kcal) + "千卡", "state", kcal < suggest * 0.9 ? "0" : kcal > suggest * 1.1 ? "2" : "1"));
            }
            List<Object> subjects = new ArrayList<>();
            for (Older.Subject s : older.catalog.subjects) {
                subjects.add(obj("subjectId", s.subjectId, "subjectName", s.subjectName, "icon", s.icon, "keyWords", s.keyWords));
            }
            int reduce = Health.reduceFat(day, body);
            return obj("intakeHeat", String.valueOf(Math.round(day.intake())), "consumptionHeat", String.valueOf(Math.round(Health.consumption(day, body))),
                    "suggestEnergy", String.valueOf(-Math.round(Health.remaining(m, day, body))), "fatCost", num(Math.abs(reduce) / MealEndpoints.FAT_KCAL),
                    "changDes", reduce >= 0 ? "2" : "1", "quantity", day.water, "waterurl", "http://health.example:8099/water/eight.html",
                    "subjectList", subjects, "diet", diet);
        });

        server.handle(8099, "POST", "/home/steps", call -> saveSteps(health, call));

        server.handle(8099, "POST", "/diet/data/intakecost", call -> {
            Health.Day day = MealEndpoints.day(health.member(call.user), call.str("dateStr"));
            Health.Body body = Health.body(call.user);
            Map<String, Object> data = MealEndpoints.meals(day.diets, MealEndpoints.goal(health, call.user));
            data.put("intakeEnergyConsume", String.valueOf(Math.round(day.intake())));
            data.put("costEnergyConsume", String.valueOf(Math.round(Health.consumption(day, body))));
            data.put("sportList", sports(day, body));
            return data;
        });

        server.handle(8099, "POST", "/diet/nutrientwater/save", call -> {
            health.member(call.user).today().water = Math.min(8, HealthEndpoints.count(call.str("quantity"), "饮水量有误"));
            return null;
        });
    }

    /** The day's sport records as the older screens list them; type "" (minutes, editable) or "1" (another unit). */
    static List<Map<String, Object>> sports(Health.Day day, Health.Body body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Health.SportRecord r : day.sports) {
            rows.add(obj("id", String.valueOf(r.id), "dataId", String.valueOf(r.id), "sportId", r.sport.id, "cateId", r.sport.sortId,
                    "sportName", r.sport.sportName, "icon", r.sport.logoPic, "sportPic", r.sport.logoPic, "unit", r.unit.sportMuName,
                    "type", minutes(r) ? "" : "1", "sportTime", minutes(r) ? num(r.amount) : num(r.amount) + r.unit.sportMuName,
                    "energyConsume", num(r.kcal(body))));
        }
        return rows;
    }

    private static boolean minutes(Health.SportRecord r) {
        return "分钟".equals(r.unit.sportMuName);
    }

    /** kcal of 60 minutes of the sport (of 60 units for one not counted in minutes). */
    private static double perHour(Health.SportRecord r, Health.Body body) {
        return r.unit.rate * body.weight * 60;
    }

    private static boolean recorded(Health.Day day) {
        return !day.diets.isEmpty() || !day.sports.isEmpty();
    }

    /** The steps of the last days, newest first. */
    private static List<Object> steps(Health.Member m, int days) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            LocalDate d = LocalDate.now().minusDays(i);
            Health.Day day = m.days.get(d);
            list.add(obj("memberStep", day == null ? 0 : day.steps, "time", d.getMonthValue() + "-" + d.getDayOfMonth()));
        }
        return list;
    }

    private static Object saveSteps(Health health, Call call) {
        Health.Day day = health.member(call.user).today();
        day.steps = HealthEndpoints.count(call.str("steps"), "步数有误");
        return obj("consumptionHeat", String.valueOf(Math.round(Health.consumption(day, Health.body(call.user)))));
    }

    private static Object weight(String type, Older.WeightRecord r) {
        return obj("type", type, "weightString", num(r.weight) + "kg", "recordTime", r.time);
    }

    private static List<Object> describe(List<String> lines) {
        List<Object> list = new ArrayList<>();
        for (String line : lines) {
            list.add(obj("describe", line));
        }
        return list;
    }
}
