// The backend replacement (a stand-in for the app's server, which can't be had): meals: today's food records
// by meal, meal plans and copying one into today's records, one meal's records and analysis, the nutrients of the
// day and the daily report (ports 8081 and 8099). The records are those of Health (the food screens' records).
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Health.num;
import static backend.HealthEndpoints.obj;

class MealEndpoints {

    /** Meal slots "1" breakfast, "2" lunch, "3" dinner, "4" snack: the prefix of their fields, their share of the day. */
    static final String[] SLOTS = {"1", "2", "3", "4"};
    static final String[] PREFIX = {"mic", "pranz", "cina", "masa"};
    static final String[] NAME = {"早餐", "午餐", "晚餐", "加餐"};
    static final double[] SHARE = {0.3, 0.4, 0.2, 0.1};
    /** The advised share of the energy from carbohydrate, fat and protein: from, to. */
    static final String[] NUTRIENT = {"碳水化合物", "脂肪", "蛋白质"};
    static final double[][] NUTRIENT_SHARE = {{0.50, 0.65}, {0.20, 0.30}, {0.10, 0.20}};
    /** kcal per g of body fat. */
    static final double FAT_KCAL = 7.7;

    static void register(BackendServer server) {
        Health health = Health.of(server);
        Older older = Older.of(server);

        server.handle(8081, "GET", "/diet/data/get", call -> meals(health.member(call.user).today().diets, goal(health, call.user)));

        server.handle(8081, "POST", "/diet/cateringSubject/get", call -> {
            Older.Subject subject = null;
            for (Older.Subject s : older.catalog.subjects) {
                if (subject == null && (call.str("subjectId") == null || s.subjectId.equals(call.str("subjectId")))) {
                    subject = s;
                }
            }
            if (subject == null) {
                throw new Refused(400, "方案不存在");
            }
            int next = 0;
            for (int i = 0; i < subject.caterings.size(); i++) {
                if (subject.caterings.get(i).id.equals(call.str("cateringId"))) {
                    next = (i + 1) % subject.caterings.size();
                }
            }
            Older.Catering catering = subject.caterings.get(next);
            Map<String, Object> data = meals(records(health.catalog, catering), goal(health, call.user));
            data.put("cateringId", catering.id);
            return data;
        });

        server.handle(8081, "POST", "/diet/data/copydiet", call -> {
            for (Older.Subject s : older.catalog.subjects) {
                for (Older.Catering c : s.caterings) {
                    if (c.id.equals(call.str("cateringId"))) {
                        Health.Member m = health.member(call.user);
                        for (Health.DietRecord r : records(health.catalog, c)) {
                            r.id = m.nextId();
                            m.today().diets.add(r);
                        }
                        return null;
                    }
                }
            }
            throw new Refused(400, "方案不存在");
        });

        server.handle(8099, "POST", "/diet/data/detail", call -> meals(day(health.member(call.user), call.str("dateStr")).diets, goal(health, call.user)));

        server.handle(8099, "POST", "/diet/data/getdietdata", call -> {
            int slot = slot(call.str("interval"));
            List<Health.DietRecord> records = ofMeal(health.member(call.user).today().diets, slot);
            int suggest = (int) Math.round(goal(health, call.user) * SHARE[slot]);
            Map<String, Object> data = DietSportEndpoints.diets(records, suggest);
            data.put("discript", NAME[slot] + "建议摄入" + suggest + "千卡，已摄入" + data.get("intakeHeat") + "千卡");
            return data;
        });

        server.handle(8099, "POST", "/diet/data/edit", call -> {
            Health.DietRecord r = DietSportEndpoints.dietRecord(health.member(call.user), call.str("dataId"));
            HealthCatalog.Unit unit = r.food.unit(String.valueOf(call.str("unitId")));
            if (unit == null) {
                throw new Refused(400, "单位有误");
            }
            r.unit = unit;
            r.amount = DietSportEndpoints.amount(call.str("unitNumber"));
            return null;
        });

        server.handle(8099, "POST", "/diet/data/del", call -> {
            Health.Member m = health.member(call.user);
            Health.DietRecord r = DietSportEndpoints.dietRecord(m, call.str("dataId"));
            for (Health.Day day : m.days.values()) {
                day.diets.remove(r);
            }
            return null;
        });

        server.handle(8081, "POST", "/diet/data/analysis", call -> {
            int slot = slot(call.str("interval"));
            List<Health.DietRecord> records = ofMeal(health.member(call.user).today().diets, slot);
            if (records.isEmpty()) {
                throw new Refused(400, NAME[slot] + "还没有饮食记录");
            }
            return mealAnalysis(health.catalog, records, goal(health, call.user) * SHARE[slot], SHARE[slot], NAME[slot]);
        });

        server.handle(8081, "GET", "/home/dietary/detail", call -> nutrients(health, call.user));

        server.handle(8081, "GET", "/home/analysis", call -> {
            Health.Day day = health.member(call.user).today();
            Health.Body body = Health.body(call.user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("dietAnalysis", dietAnalysis(health.catalog, day.diets));
            data.put("sportAnalysis", obj("costEnergyConsume", num(Health.consumption(day, body)), "rows", OlderEndpoints.sports(day, body)));
            return data;
        });
    }

    static int goal(Health health, User user) {
        return Health.goalEnergy(health.member(user), Health.body(user));
    }

    /** The day of dateStr (y-M-d); today when empty. */
    static Health.Day day(Health.Member m, String dateStr) {
        if (dateStr == null || dateStr.isEmpty()) {
            return m.today();
        }
        try {
            return m.days.getOrDefault(LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("y-M-d")), new Health.Day());
        } catch (RuntimeException e) {
            throw new Refused(400, "日期有误");
        }
    }

    /** The index of a meal slot "1"-"4". */
    static int slot(String slot) {
        for (int i = 0; i < SLOTS.length; i++) {
            if (SLOTS[i].equals(slot)) {
                return i;
            }
        }
        throw new Refused(400, "餐次有误");
    }

    /** The records of a meal; those saved without a slot count as snacks. */
    static List<Health.DietRecord> ofMeal(List<Health.DietRecord> records, int slot) {
        List<Health.DietRecord> list = new ArrayList<>();
        for (Health.DietRecord r : records) {
            String meal = r.meal == null ? "4" : r.meal;
            if (meal.equals(SLOTS[slot])) {
                list.add(r);
            }
        }
        return list;
    }

    /** A meal plan's items as (unsaved) records. */
    private static List<Health.DietRecord> records(HealthCatalog catalog, Older.Catering catering) {
        List<Health.DietRecord> list = new ArrayList<>();
        for (Map.Entry<String, List<List<String>>> meal : catering.meals.entrySet()) {
            for (List<String> item : meal.getValue()) {
                Health.DietRecord r = new Health.DietRecord();
                r.food = catalog.food(item.get(0));
                r.unit = r.food.unit(item.get(1));
                r.amount = Double.parseDouble(item.get(2));
                r.meal = meal.getKey();
                list.add(r);
            }
        }
        return list;
    }

    /** The food records by meal (micList ... masaList) with each meal's kcal against its share of the goal. */
    static Map<String, Object> meals(List<Health.DietRecord> records, int goal) {
        Map<String, Object> data = new LinkedHashMap<>();
        double total = 0;
        for (int i = 0; i < SLOTS.length; i++) {
            List<Object> foods = new ArrayList<>();
            double kcal = 0;
            for (Health.DietRecord r : ofMeal(records, i)) {
                kcal += r.kcal();
                foods.add(obj("name", r.food.name, "energyConsume", num(r.kcal()), "nutrientId", r.food.id, "icon", r.food.pic,
                        "unitName", r.unit.unitName, "unitNumber", num(r.amount), "nutrientUnitId", r.unit.unitId));
            }
            total += kcal;
            long suggest = Math.round(goal * SHARE[i]);
            data.put(PREFIX[i] + "List", foods);
            data.put(PREFIX[i] + "EnergyConsume", String.valueOf(Math.round(kcal)));
            data.put(PREFIX[i] + "Much", kcal > suggest * 1.1 ? "1" : "0");
            data.put(PREFIX[i] + "Suggest", "建议摄入" + suggest + "千卡");
        }
        data.put("costEnergyConsume", String.valueOf(Math.round(total)));
        return data;
    }

    /** Grams of carbohydrate, fat and protein, of each food group and of each element in the records. */
    static class Intake {
        double kcal, grams, cho, fat, protein;
        final Map<String, Double> elements = new LinkedHashMap<>();

        Intake(List<Health.DietRecord> records) {
            for (Health.DietRecord r : records) {
                double g = r.grams();
                kcal += r.kcal();
                grams += g;
                cho += r.food.cho * g / 100;
                fat += r.food.fat * g / 100;
                protein += r.food.protein * g / 100;
                if (r.food.elements != null) {
                    r.food.elements.forEach((name, per100) -> elements.merge(name, per100 * g / 100, Double::sum));
                }
            }
        }

        /** The shares of the energy from carbohydrate, fat and protein. */
        double[] shares() {
            double sum = cho * 4 + fat * 9 + protein * 4;
            return sum <= 0 ? new double[3] : new double[]{cho * 4 / sum, fat * 9 / sum, protein * 4 / sum};
        }
    }

    /** The day's requirement (g) of carbohydrate, fat and protein: 57.5%, 25% and 15% of the goal's energy. */
    static double[] requirements(int goal) {
        return new double[]{goal * 0.575 / 4, goal * 0.25 / 9, goal * 0.15 / 4};
    }

    /** AllNutrientListResponseBean's data: today's intake of each nutrient against the day's requirement. */
    static List<Map<String, Object>> nutrients(Health health, User user) {
        Intake in = new Intake(health.member(user).today().diets);
        double[] req = requirements(goal(health, user));
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(nutrient("蛋白质", in.protein, req[2], "克"));
        list.add(nutrient("脂肪", in.fat, req[1], "克"));
        list.add(nutrient("碳水化合物", in.cho, req[0], "克"));
        for (HealthCatalog.Element e : health.catalog.foods.elements) {
            list.add(nutrient(e.name, in.elements.getOrDefault(e.name, 0.0), e.daily, e.unit));
        }
        return list;
    }

    private static Map<String, Object> nutrient(String name, double intake, double requirement, String unit) {
        return obj("name", name, "intake", num(intake), "requirement", num(requirement), "unitName", unit,
                "percentage", DietSportEndpoints.share(Math.min(1, intake / requirement)),
                "more", intake > requirement ? num(intake - requirement) : "0");
    }

    /** "1" below min, "3" above max, "2" between. */
    static String level(double value, double min, double max) {
        return value < min ? "1" : value > max ? "3" : "2";
    }

    /** EveryTodayFoodAnaResponseBean's data: one meal's records against its share of the day. */
    private static Object mealAnalysis(HealthCatalog catalog, List<Health.DietRecord> records, double suggest, double share, String name) {
        Intake in = new Intake(records);
        double[] shares = in.shares();
        Map<String, Object> data = obj("choMap", macro("碳水化合物", in.cho, shares[0]), "fatMap", macro("脂肪", in.fat, shares[1]),
                "proteinMap", macro("蛋白质", in.protein, shares[2]),
                "analysis", name + "摄入" + Math.round(in.kcal) + "千卡，建议摄入" + Math.round(suggest) + "千卡",
                "suggest", in.kcal > suggest * 1.1 ? "本餐吃多了，下一餐适当减少" : in.kcal < suggest * 0.9 ? "本餐吃少了，注意补充" : "本餐热量合适");
        List<Object> structure = new ArrayList<>();
        for (HealthCatalog.Group group : catalog.foods.groups) {
            List<Object> foods = new ArrayList<>();
            for (Health.DietRecord r : records) {
                if (group.key.equals(catalog.foodSort(r.food.sortId).group)) {
                    foods.add(obj("name", r.food.name, "eatValue", num(r.grams())));
                }
            }
            if (!foods.isEmpty()) {
                structure.add(obj("name", group.name, "list", foods));
            }
        }
        data.put("structureList", structure);
        data.put("energyList", List.of(obj("elementName", "能量", "eatValue", num(in.kcal), "unit", "千卡",
                "eatPercentage", DietSportEndpoints.share(in.kcal / suggest))));
        List<Object> vitamins = new ArrayList<>();
        List<Object> minerals = new ArrayList<>();
        for (HealthCatalog.Element e : catalog.foods.elements) {
            double value = in.elements.getOrDefault(e.name, 0.0);
            ("vitamin".equals(e.kind) ? vitamins : minerals).add(obj("elementName", e.name, "eatValue", num(value), "unit", e.unit,
                    "recomandValue", num(e.daily * share), "eatPercentage", DietSportEndpoints.share(value / (e.daily * share))));
        }
        data.put("vitaminList", vitamins);
        data.put("mineralSubstanceList", minerals);
        return data;
    }

    private static Object macro(String name, double grams, double share) {
        return obj("elementName", name, "eatValue", num(grams), "unit", "克", "eatPercentage", DietSportEndpoints.share(share));
    }

    /** DialyAnalysisResponsBean's dietAnalysis: the day's macronutrient and meal shares and its elements. */
    private static Object dietAnalysis(HealthCatalog catalog, List<Health.DietRecord> records) {
        Intake in = new Intake(records);
        double[] shares = in.shares();
        Map<String, Object> data = meals(records, 0);
        data.put("choProportion", DietSportEndpoints.share(shares[0]));
        data.put("choType", level(shares[0], NUTRIENT_SHARE[0][0], NUTRIENT_SHARE[0][1]));
        data.put("fatProportion", DietSportEndpoints.share(shares[1]));
        data.put("fatType", level(shares[1], NUTRIENT_SHARE[1][0], NUTRIENT_SHARE[1][1]));
        data.put("proteinProportion", DietSportEndpoints.share(shares[2]));
        data.put("proteinType", level(shares[2], NUTRIENT_SHARE[2][0], NUTRIENT_SHARE[2][1]));
        for (int i = 0; i < 3; i++) {
            double part = in.kcal <= 0 ? 0 : new Intake(ofMeal(records, i)).kcal / in.kcal;
            data.put(PREFIX[i] + "EnergyProportion", DietSportEndpoints.share(part));
            data.put(PREFIX[i] + "Type", level(part, SHARE[i] - 0.05, SHARE[i] + 0.05));
        }
        data.put("totalCho", num(in.cho));
        data.put("totalFat", num(in.fat));
        data.put("totalProtein", num(in.protein));
        data.put("totalWeight", num(in.grams));
        data.put("nProportionUrl", "http://health.example:8081/knowledge/nutrient.html");
        data.put("threeMealsUrl", "http://health.example:8081/knowledge/meals.html");
        List<Object> elements = new ArrayList<>();
        for (HealthCatalog.Element e : catalog.foods.elements) {
            elements.add(obj("elementName", e.name, "eatValue", num(in.elements.getOrDefault(e.name, 0.0)) + e.unit,
                    "recomandValue", num(e.daily) + e.unit));
        }
        data.put("elementList", elements);
        return data;
    }
}
