// The backend replacement (a stand-in for the app's server, which can't be had): food and sport catalogues and
// today's food and sport records (port 8081).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.HealthEndpoints.obj;
import static backend.Health.num;

class DietSportEndpoints {

    /** SaveFoodRequestBean and SaveSportRequestBean. */
    static class SaveRequest {
        List<Item> data;

        static class Item {
            String nutrientId;
            String unitId;
            String unitNumber;
            String sportId;
            String muConsumeId;
            String muConsumeNum;
        }
    }

    static void register(BackendServer server) {
        Health health = Health.of(server);
        HealthCatalog catalog = health.catalog;

        server.handle(8081, "POST", "/foodSortList.html", call -> {
            health.member(call.user).meal = call.str("type");
            List<Object> sorts = new ArrayList<>();
            for (HealthCatalog.FoodSort s : catalog.foods.sorts) {
                sorts.add(obj("id", s.id, "sortName", s.sortName, "sortPic", s.sortPic, "sortPicA", s.sortPicA));
            }
            return obj("nutrientFoodSortList", sorts);
        });

        server.handle(8081, "POST", "/foodList.html", call -> foodList(catalog, catalog.foodsOfSort(String.valueOf(call.str("sortId"))), call));

        server.handle(8081, "POST", "/searchNutrient.html", call -> {
            String text = call.str("searchValue");
            return foodList(catalog, text == null || text.trim().isEmpty() ? Collections.emptyList() : catalog.searchFoods(text.trim()), call);
        });

        server.handle(8081, "POST", "/nutrientDetail.html", call -> {
            HealthCatalog.Food f = catalog.food(String.valueOf(call.str("nutrientId")));
            if (f == null) {
                throw new Refused(400, "没有找到这种食物");
            }
            return foodDetail(catalog, f);
        });

        server.handle(8081, "POST", "/todayDataList.html", call -> todayDiets(health, call.user));

        server.handle(8081, "POST", "/saveDietData.html", call -> {
            saveDiets(health, call);
            return todayDiets(health, call.user);
        });

        server.handle(8081, "POST", "/diet/data/savediet", call -> {
            saveDiets(health, call);
            return null;
        });

        server.handle(8081, "POST", "/editDietData.html", call -> {
            Health.DietRecord r = dietRecord(health.member(call.user), call.str("dataId"));
            HealthCatalog.Unit unit = r.food.unit(String.valueOf(call.str("unitId")));
            if (unit == null) {
                throw new Refused(400, "单位有误");
            }
            r.unit = unit;
            r.amount = amount(call.str("unitNumber"));
            return todayDiets(health, call.user);
        });

        server.handle(8081, "POST", "/deleteDietData.html", call -> {
            Health.Member m = health.member(call.user);
            Health.DietRecord r = dietRecord(m, call.str("dataId"));
            for (Health.Day day : m.days.values()) {
                day.diets.remove(r);
            }
            return todayDiets(health, call.user);
        });

        server.handle(8081, "GET", "/sport/sort/list", call -> catalog.sports.sorts);

        server.handle(8081, "GET", "/sport/library/list", call -> sportList(catalog.sportsOfSort(String.valueOf(call.str("sortId"))), call));

        server.handle(8081, "POST", "/sport/library/search", call -> {
            String text = call.str("searchValue");
            return sportList(text == null || text.trim().isEmpty() ? Collections.emptyList() : catalog.searchSports(text.trim()), call);
        });

        server.handle(8081, "POST", "/sport/data/todaylist", call -> todaySports(health, call.user));

        server.handle(8081, "POST", "/sport/data/save", call -> {
            SaveRequest request = call.as(SaveRequest.class);
            if (request.data == null || request.data.isEmpty()) {
                throw new Refused(400, "请选择运动");
            }
            Health.Member m = health.member(call.user);
            List<Health.SportRecord> records = new ArrayList<>();
            for (SaveRequest.Item item : request.data) {
                Health.SportRecord r = new Health.SportRecord();
                r.sport = catalog.sport(String.valueOf(item.sportId));
                if (r.sport == null) {
                    throw new Refused(400, "没有找到这项运动");
                }
                r.unit = r.sport.unit(String.valueOf(item.muConsumeId));
                if (r.unit == null) {
                    throw new Refused(400, "单位有误");
                }
                r.amount = amount(item.muConsumeNum);
                records.add(r);
            }
            for (Health.SportRecord r : records) {
                r.id = m.nextId();
                m.today().sports.add(r);
            }
            return todaySports(health, call.user);
        });

        server.handle(8081, "POST", "/sport/data/del", call -> {
            String id = String.valueOf(call.str("dataId"));
            for (Health.Day day : health.member(call.user).days.values()) {
                if (day.sports.removeIf(r -> String.valueOf(r.id).equals(id))) {
                    return null;
                }
            }
            throw new Refused(400, "记录不存在");
        });
    }

    private static void saveDiets(Health health, Call call) {
        SaveRequest request = call.as(SaveRequest.class);
        if (request.data == null || request.data.isEmpty()) {
            throw new Refused(400, "请选择食物");
        }
        Health.Member m = health.member(call.user);
        List<Health.DietRecord> records = new ArrayList<>();
        for (SaveRequest.Item item : request.data) {
            Health.DietRecord r = new Health.DietRecord();
            r.food = health.catalog.food(String.valueOf(item.nutrientId));
            if (r.food == null) {
                throw new Refused(400, "没有找到这种食物");
            }
            r.unit = r.food.unit(String.valueOf(item.unitId));
            if (r.unit == null) {
                throw new Refused(400, "单位有误");
            }
            r.amount = amount(item.unitNumber);
            r.meal = m.meal;
            records.add(r);
        }
        for (Health.DietRecord r : records) {
            r.id = m.nextId();
            m.today().diets.add(r);
        }
    }

    static double amount(String text) {
        double amount = Health.number(text, 0);
        if (amount <= 0) {
            throw new Refused(400, "请选择数量");
        }
        return amount;
    }

    static Health.DietRecord dietRecord(Health.Member m, String dataId) {
        for (Health.Day day : m.days.values()) {
            for (Health.DietRecord r : day.diets) {
                if (String.valueOf(r.id).equals(dataId)) {
                    return r;
                }
            }
        }
        throw new Refused(400, "记录不存在");
    }

    static <T> List<T> page(List<T> all, Call call) {
        int index = (int) Health.number(call.str("pageIndex"), 1);
        int size = (int) Health.number(call.str("pageSize"), 30);
        int from = Math.min(all.size(), Math.max(0, (index - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<Object> units(HealthCatalog.Food f) {
        List<Object> list = new ArrayList<>();
        for (HealthCatalog.Unit u : f.units) {
            list.add(obj("unitId", u.unitId, "unitName", u.unitName, "heatKcal", num(f.unitKcal(u), 2),
                    "conversion", num(u.conversion), "unitType", u.unitType, "maxNum", u.maxNum));
        }
        return list;
    }

    /** FoodDataResponsBean's data. */
    private static Object foodList(HealthCatalog catalog, List<HealthCatalog.Food> all, Call call) {
        List<Object> list = new ArrayList<>();
        for (HealthCatalog.Food f : page(all, call)) {
            HealthCatalog.Unit d = f.unit(f.defaultUnitId);
            Map<String, Object> food = obj("id", f.id, "name", f.name, "englishName", f.englishName,
                    "nutrientHeatKcal", num(f.kcal), "nutrientHeatKj", num(f.kcal * 4.184), "keyWords", f.keyWords,
                    "tips", f.tips, "nutrientPic", f.pic, "sortId", f.sortId, "sortName", catalog.foodSort(f.sortId).sortName,
                    "defaultType", d.unitType, "defaultUnit", "100", "defaultUnitName", d.unitName,
                    "defaultHeatCcal", num(f.unitKcal(d) * Health.number(f.defaultNumber, 1)),
                    "defaultNumber", f.defaultNumber, "defaultConversion", num(d.conversion), "defaultUnitId", d.unitId);
            food.put("unitList", units(f));
            food.put("tags", f.tags);
            list.add(food);
        }
        return obj("total", String.valueOf(all.size()), "nutrientList", list);
    }

    /** FoodDetailResponsBean's data: per 100 g, and each macronutrient's share of their energy. */
    private static Object foodDetail(HealthCatalog catalog, HealthCatalog.Food f) {
        double cho = f.cho * 4, fat = f.fat * 9, protein = f.protein * 4, sum = Math.max(cho + fat + protein, 1e-9);
        List<Object> elements = new ArrayList<>();
        for (HealthCatalog.Element e : catalog.foods.elements) {
            Double value = f.elements == null ? null : f.elements.get(e.name);
            if (value != null) {
                elements.add(obj("elementName", e.name, "value", num(value) + e.unit,
                        "tagValue", "每100克占每日推荐量" + Math.round(value * 100 / e.daily) + "%"));
            }
        }
        Map<String, Object> data = obj("id", f.id, "name", f.name, "nutrientPic", f.pic,
                "nutrientHeatKcal", num(f.kcal), "nutrientHeatKj", num(f.kcal * 4.184),
                "nutrientCho", num(f.cho), "nutrientFat", num(f.fat), "nutrientProtein", num(f.protein),
                "choProportion", share(cho / sum), "fatProportion", share(fat / sum), "proteinProportion", share(protein / sum),
                "keyWords", f.keyWords, "tips", f.tips);
        data.put("elementList", elements);
        data.put("unitList", units(f));
        data.put("tags", f.tags);
        return data;
    }

    static String share(double fraction) {
        return String.format(Locale.ROOT, "%.4f", fraction);
    }

    /** EveryFoodDetailResponseBean's data: today's food records and their total. */
    static Object todayDiets(Health health, User user) {
        Health.Member m = health.member(user);
        return diets(m.today().diets, Health.goalEnergy(m, Health.body(user)));
    }

    /** The records given and their total against the goal (kcal). */
    static Map<String, Object> diets(List<Health.DietRecord> records, int goal) {
        double kcal = 0;
        List<Object> list = new ArrayList<>();
        for (Health.DietRecord r : records) {
            kcal += r.kcal();
            Map<String, Object> row = obj("dataId", String.valueOf(r.id), "nutrientName", r.food.name,
                    "nutrientPic", r.food.pic, "nutrientHeatKcal", num(r.food.kcal), "energyConsume", num(r.kcal()),
                    "intakeAmount", num(r.amount), "unitId", r.unit.unitId, "unitName", r.unit.unitName, "defaultUnit", "100");
            row.put("unitList", units(r.food));
            row.put("tags", r.food.tags);
            list.add(row);
        }
        long intake = Math.round(kcal);
        Map<String, Object> data = obj("dataNumber", String.valueOf(records.size()), "suggestEnergy", String.valueOf(goal),
                "intakeHeat", String.valueOf(intake), "discript", "今日推荐摄入" + goal + "千卡，已摄入" + intake + "千卡");
        data.put("datalist", list);
        return data;
    }

    /** SpostListResponsBean's data. */
    private static Object sportList(List<HealthCatalog.Sport> all, Call call) {
        List<Object> list = new ArrayList<>();
        for (HealthCatalog.Sport s : page(all, call)) {
            HealthCatalog.SportUnit d = s.unit(s.defaultUnitId);
            list.add(obj("id", s.id, "sportName", s.sportName, "logoPic", s.logoPic, "appMuDefault",
                    obj("muConsumeId", d.muConsumeId, "defaultUnitName", d.sportMuName, "defaultUnitNum", s.defaultNum)));
        }
        return list;
    }

    /** TodaySportDataResponseBean's data: today's sport records and their kcal. */
    static Object todaySports(Health health, User user) {
        Health.Body body = Health.body(user);
        double total = 0;
        List<Object> rows = new ArrayList<>();
        for (Health.SportRecord r : health.member(user).today().sports) {
            total += r.kcal(body);
            rows.add(obj("id", String.valueOf(r.id), "sportId", r.sport.id, "muConsumeId", r.unit.muConsumeId,
                    "muConsumeNum", num(r.amount), "sportMuName", r.unit.sportMuName, "sportName", r.sport.sportName,
                    "personEnergyConsume", num(r.kcal(body)), "sportPic", r.sport.logoPic));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("costEnergyConsume", num(total));
        data.put("rows", rows);
        return data;
    }
}
