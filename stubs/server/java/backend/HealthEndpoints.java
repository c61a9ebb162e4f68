// The backend replacement (a stand-in for the app's server, which can't be had): the health home (port 8081): today's
// dashboard, steps, sleep, water, heart rate, the month calendar, a past day, the daily analysis and body metrics.
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Health.num;

class HealthEndpoints {

    static void register(BackendServer server) {
        Health health = Health.of(server);
        DietSportEndpoints.register(server);

        server.handle(8081, "GET", "/home/home", call -> {
            Health.Member m = health.member(call.user);
            Health.Day day = m.today();
            Health.Body body = Health.body(call.user);
            Map<String, Object> data = obj("intakeHeat", (int) Math.round(day.intake()),
                    "consumptionHeat", (int) Math.round(Health.consumption(day, body)),
                    "energyConsume", String.valueOf(Math.round(Math.abs(Health.remaining(m, day, body)))),
                    "type", Health.balance(m, day, body), "water", day.water, "stepNumber", day.steps,
                    "sleepTime", String.valueOf(day.sleepHours), "rateNum", m.rate, "reduceFat", Health.reduceFat(day, body),
                    "bod", call.user.profile == null ? "--" : String.valueOf(Math.round(body.bodyFat())),
                    "BMI", call.user.profile == null ? "--" : num(body.bmi()),
                    "toolUrl", "http://health.example:8081/tool/bmi.html");
            data.put("planInfo", Plans.planInfoFor(server, call.user));
            return data;
        });

        server.handle(8081, "POST", "/memberSteps.html", call -> {
            health.member(call.user).today().steps = count(call.str("steps"), "步数有误");
            return null;
        });

        server.handle(8081, "POST", "/sleep/time/save", call -> {
            health.member(call.user).today().sleepHours = count(call.str("sleepDuration"), "睡眠时长有误");
            return null;
        });

        server.handle(8081, "POST", "/diet/nutrientwater/save", call -> {
            // quantity is the day's count of cups so far, not an increment
            health.member(call.user).today().water = Math.min(8, count(call.str("quantity"), "饮水量有误"));
            return null;
        });

        server.handle(8081, "POST", "/rate/save", call -> {
            int rate = count(call.str("rate"), "心率有误");
            if (rate <= 0) {
                throw new Refused(400, "心率有误");
            }
            health.member(call.user).rate = rate;
            return null;
        });

        server.handle(8081, "POST", "/stepsStatistics.html", call -> {
            Health.Member m = health.member(call.user);
            Health.Body body = Health.body(call.user);
            LocalDate today = LocalDate.now();
            if (call.str("steps") != null) {
                m.today().steps = count(call.str("steps"), "步数有误");
            }
            int steps = m.today().steps;
            int week = stepsSince(m, today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
            int month = stepsSince(m, today.withDayOfMonth(1));
            double km = body.stepKm(steps);
            double kcal = body.stepKcal(steps);
            return obj("distanceStr", String.format(Locale.ROOT, "%.2f", km),
                    "gasNumberStr", "相当于节省汽油" + String.format(Locale.ROOT, "%.2f", km * 0.08) + "升",
                    "heatNumber", String.valueOf(Math.round(kcal)), "heatToFoodStr", foodEquivalent(health.catalog, kcal),
                    "weekSum", String.valueOf(week),
                    "wewkDes", "本周累计" + String.format(Locale.ROOT, "%.2f", body.stepKm(week)) + "公里，消耗" + Math.round(body.stepKcal(week)) + "千卡",
                    "monthSum", String.valueOf(month),
                    "monthDes", "本月累计" + String.format(Locale.ROOT, "%.2f", body.stepKm(month)) + "公里，消耗" + Math.round(body.stepKcal(month)) + "千卡");
        });

        server.handle(8081, "POST", "/monthoverview", call -> monthOverview(health, call.user));

        server.handle(8081, "POST", "/histroy/intakecost", call -> {
            LocalDate date;
            try {
                date = LocalDate.parse(String.valueOf(call.str("dateStr")), DateTimeFormatter.ofPattern("y-M-d"));
            } catch (RuntimeException e) {
                throw new Refused(400, "日期有误");
            }
            Health.Day day = health.member(call.user).days.getOrDefault(date, new Health.Day());
            List<Object> diets = new ArrayList<>();
            for (Health.DietRecord r : day.diets) {
                diets.add(obj("foodPic", r.food.pic));
            }
            List<Object> sports = new ArrayList<>();
            for (Health.SportRecord r : day.sports) {
                sports.add(obj("sportPic", r.sport.logoPic));
            }
            return obj("stepNumber", String.valueOf(day.steps), "sleepTime", String.valueOf(day.sleepHours),
                    "water", day.water, "reduceFat", Health.reduceFat(day, Health.body(call.user)),
                    "dietList", diets, "sportList", sports);
        });

        server.handle(8081, "POST", "/home/data/analysis", call -> analysis(health, call.user));

        server.handle(8081, "GET", "/basicinfomation/info", call -> {
            User.Profile p = call.user.profile;
            if (p == null) {
                throw new Refused(400, "请先完善个人资料");
            }
            Health.Body body = new Health.Body(p);
            Health.Member m = health.member(call.user);
            return obj("sex", p.sex, "age", String.valueOf(body.age), "height", num(body.height), "weight", num(body.weight),
                    "occupation", p.occupation, "bmi", String.valueOf(Math.round(body.bmi())),
                    "bmiData", obj("small", "18", "normal", "24", "obesity", "28"),
                    "bod", String.valueOf(Math.round(body.bodyFat())),
                    "bodData", body.male ? obj("small", "10", "normal", "20", "obesity", "25") : obj("small", "20", "normal", "30", "obesity", "35"),
                    "commondEnergy", String.valueOf(body.recommendedEnergy()), "userFefinedGoal", m.goalType,
                    "goalEnergy", String.valueOf(Health.goalEnergy(m, body)));
        });

        server.handle(8081, "POST", "/heatgoal/save", call -> saveGoal(health, call));
    }

    /** CarlenBefooreResponseBean's data: the days with records and how each fits the target. */
    static Object monthOverview(Health health, User user) {
        Health.Member m = health.member(user);
        Health.Body body = Health.body(user);
        List<Object> days = new ArrayList<>();
        for (Map.Entry<LocalDate, Health.Day> e : m.days.entrySet()) {
            Health.Day day = e.getValue();
            if (!day.diets.isEmpty() || !day.sports.isEmpty()) {
                // 0 fits the target (green), 1 below it (blue), 2 above it (orange)
                String balance = Health.balance(m, day, body);
                days.add(obj("dateStr", e.getKey().toString(), "quantityFlag", balance.equals("2") ? 0 : balance.equals("1") ? 1 : 2));
            }
        }
        return obj("overviewList", days);
    }

    /** The energy target: type "2" a custom energy, else the recommended one. */
    static Object saveGoal(Health health, Call call) {
        Health.Member m = health.member(call.user);
        if ("2".equals(call.str("type"))) {
            int energy = (int) Math.round(Health.number(call.str("energy"), 0));
            if (energy <= 0) {
                throw new Refused(400, "请输入合适的值");
            }
            m.customEnergy = energy;
            m.goalType = "2";
        } else {
            m.goalType = "1";
        }
        return null;
    }

    /** DiaAnalyDetailDataResponseBean's data: today's food records against the target and the daily recommendations. */
    private static Object analysis(Health health, User user) {
        Health.Member m = health.member(user);
        Health.Day day = m.today();
        if (day.diets.isEmpty()) {
            throw new Refused(400, "今天还没有饮食记录");
        }
        Health.Body body = Health.body(user);
        HealthCatalog catalog = health.catalog;
        double cho = 0, fat = 0, protein = 0;
        Map<String, Double> groupGrams = new LinkedHashMap<>();
        Map<String, Double> elements = new LinkedHashMap<>();
        Set<Object> foods = new LinkedHashSet<>();
        double grams = 0;
        for (Health.DietRecord r : day.diets) {
            double g = r.grams();
            grams += g;
            cho += r.food.cho * g / 100;
            fat += r.food.fat * g / 100;
            protein += r.food.protein * g / 100;
            groupGrams.merge(catalog.foodSort(r.food.sortId).group, g, Double::sum);
            if (r.food.elements != null) {
                r.food.elements.forEach((name, per100) -> elements.merge(name, per100 * g / 100, Double::sum));
            }
            foods.add(obj("name", r.food.name));
        }
        double sum = Math.max(cho * 4 + fat * 9 + protein * 4, 1e-9);
        double choShare = cho * 4 / sum, fatShare = fat * 9 / sum, proteinShare = protein * 4 / sum;
        Map<String, Object> data = obj("type", Health.balance(m, day, body),
                "energyConsume", String.valueOf(Math.round(Math.abs(Health.remaining(m, day, body)))),
                "costEnergyConsume", String.valueOf(Math.round(Health.consumption(day, body))),
                "proteinProportion", DietSportEndpoints.share(proteinShare), "proteinType", level(proteinShare, 0.10, 0.20),
                "proteinMsg", "蛋白质" + num(protein) + "克，供能" + percent(proteinShare) + "，推荐10%~20%",
                "fatProportion", DietSportEndpoints.share(fatShare), "fatType", level(fatShare, 0.20, 0.30),
                "fatMsg", "脂肪" + num(fat) + "克，供能" + percent(fatShare) + "，推荐20%~30%",
                "choProportion", DietSportEndpoints.share(choShare), "choType", level(choShare, 0.50, 0.65),
                "choMsg", "碳水化合物" + num(cho) + "克，供能" + percent(choShare) + "，推荐50%~65%");
        for (HealthCatalog.Group group : catalog.foods.groups) {
            double g = groupGrams.getOrDefault(group.key, 0.0);
            data.put(group.key + "Map", obj("name", group.name, "proportion", DietSportEndpoints.share(g / grams),
                    "eatValue", num(g), "commendType", level(g, group.min, group.max),
                    "commendMsg", group.name + "今日" + num(g) + "克，推荐" + num(group.min) + "~" + num(group.max) + "克"));
        }
        List<Object> vitamins = new ArrayList<>();
        List<Object> minerals = new ArrayList<>();
        for (HealthCatalog.Element e : catalog.foods.elements) {
            Map<String, Object> row = obj("elementName", e.name, "eatValue", num(elements.getOrDefault(e.name, 0.0)) + e.unit,
                    "recomandValue", num(e.daily) + e.unit);
            ("vitamin".equals(e.kind) ? vitamins : minerals).add(row);
        }
        data.put("vitaminList", vitamins);
        data.put("mineralList", minerals);
        data.put("masaList", new ArrayList<>(foods));
        return data;
    }

    /** "1" below min, "3" above max, "2" between. */
    private static String level(double value, double min, double max) {
        return value < min ? "1" : value > max ? "3" : "2";
    }

    private static String percent(double fraction) {
        return num(fraction * 100) + "%";
    }

    private static int stepsSince(Health.Member m, LocalDate from) {
        int steps = 0;
        for (Health.Day day : m.days.tailMap(from).values()) {
            steps += day.steps;
        }
        return steps;
    }

    /** The kcal told as servings of the first fruit of the catalogue. */
    private static String foodEquivalent(HealthCatalog catalog, double kcal) {
        for (HealthCatalog.Food f : catalog.foods.foods) {
            if ("fruit".equals(catalog.foodSort(f.sortId).group)) {
                HealthCatalog.Unit unit = f.unit(f.defaultUnitId);
                return "相当于" + num(kcal / f.unitKcal(unit)) + unit.unitName + f.name;
            }
        }
        return "";
    }

    static int count(String text, String refusal) {
        double value = Health.number(text, -1);
        if (value < 0) {
            throw new Refused(400, refusal);
        }
        return (int) Math.round(value);
    }

    /** A JSON object from name, value pairs. */
    static Map<String, Object> obj(Object... nameValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < nameValues.length; i += 2) {
            map.put((String) nameValues[i], nameValues[i + 1]);
        }
        return map;
    }
}
