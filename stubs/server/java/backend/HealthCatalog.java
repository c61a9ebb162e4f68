// The backend replacement (a stand-in for the app's server, which can't be had): the food and sport catalogues,
// read from the made-up data files server/foods.json and server/sports.json.
package backend;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthCatalog {

    /** A food group of the daily analysis; key names its map in the answer (key + "Map"); grams a day. */
    public static class Group {
        public String key;
        public String name;
        public double min;
        public double max;
    }

    /** A nutrient element; kind "vitamin" or "mineral"; daily = the recommended amount a day. */
    public static class Element {
        public String name;
        public String unit;
        public String kind;
        public double daily;
    }

    public static class FoodSort {
        public int id;
        public String sortName;
        public String sortPic;
        public String sortPicA;
        public String group;
    }

    /** kcal, cho, fat, protein and elements are per 100 g. */
    public static class Food {
        public String id;
        public String sortId;
        public String name;
        public String englishName;
        public String pic;
        public double kcal;
        public double cho;
        public double fat;
        public double protein;
        public String keyWords;
        public String tips;
        public List<String> tags;
        public Map<String, Double> elements;
        public List<Unit> units;
        public String defaultUnitId;
        public String defaultNumber;

        public Unit unit(String unitId) {
            for (Unit u : units) {
                if (u.unitId.equals(unitId)) {
                    return u;
                }
            }
            return null;
        }

        /** kcal of one unit. */
        public double unitKcal(Unit unit) {
            return kcal * unit.conversion / 100;
        }
    }

    /** unitType "1": grams; "2": a counted portion of conversion grams. */
    public static class Unit {
        public String unitId;
        public String unitName;
        public String unitType;
        public double conversion;
        public String maxNum;
    }

    public static class SportSort {
        public int id;
        public String sortName;
        public String sortPic;
        public String sortPicBack;
    }

    public static class Sport {
        public String id;
        public String sortId;
        public String sportName;
        public String logoPic;
        public List<SportUnit> units;
        public String defaultUnitId;
        public String defaultNum;

        public SportUnit unit(String muConsumeId) {
            for (SportUnit u : units) {
                if (u.muConsumeId.equals(muConsumeId)) {
                    return u;
                }
            }
            return null;
        }
    }

    /** rate: kcal per kg of body weight per unit (a MET value / 60 for minutes). */
    public static class SportUnit {
        public String muConsumeId;
        public String sportMuName;
        public double rate;
    }

    static class Foods {
        List<Group> groups;
        List<Element> elements;
        List<FoodSort> sorts;
        List<Food> foods;
    }

    static class Sports {
        List<SportSort> sorts;
        List<Sport> sports;
    }

    public final Foods foods = read("/server/foods.json", Foods.class);
    public final Sports sports = read("/server/sports.json", Sports.class);

    public Food food(String id) {
        for (Food f : foods.foods) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    public FoodSort foodSort(String id) {
        for (FoodSort s : foods.sorts) {
            if (String.valueOf(s.id).equals(id)) {
                return s;
            }
        }
        return null;
    }

    public Sport sport(String id) {
        for (Sport s : sports.sports) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public List<Food> foodsOfSort(String sortId) {
        List<Food> list = new ArrayList<>();
        for (Food f : foods.foods) {
            if (f.sortId.equals(sortId)) {
                list.add(f);
            }
        }
        return list;
    }

    public List<Food> searchFoods(String text) {
        List<Food> list = new ArrayList<>();
        for (Food f : foods.foods) {
            if (f.name.contains(text) || (f.keyWords != null && f.keyWords.contains(text))) {
                list.add(f);
            }
        }
        return list;
    }

    public List<Sport> sportsOfSort(String sortId) {
        List<Sport> list = new ArrayList<>();
        for (Sport s : sports.sports) {
            if (s.sortId.equals(sortId)) {
                list.add(s);
            }
        }
        return list;
    }

    public List<Sport> searchSports(String text) {
        List<Sport> list = new ArrayList<>();
        for (Sport s : sports.sports) {
            if (s.sportName.contains(text)) {
                list.add(s);
            }
        }
        return list;
    }

    private static <T> T read(String resource, Class<T> type) {
        try (Reader in = new InputStreamReader(HealthCatalog.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return BackendServer.GSON.fromJson(in, type);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }
}
