// The backend replacement (a stand-in for the app's server, which can't be had): the state of the screens nothing
// in the app starts: questionnaire results, weight records and the step goal of each member, and the
// content they show (questionnaires, meal plans, nursing articles, cities and warehouses) from server/older.json.
package backend;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Older {
    private static final Map<BackendServer, Older> ALL = new WeakHashMap<>();

    public final Catalog catalog;
    public final Map<Integer, Member> members = new HashMap<>();
    private int lastId;

    public static Older of(BackendServer server) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(server, s -> new Older());
        }
    }

    private Older() {
        try (Reader in = new InputStreamReader(Older.class.getResourceAsStream("/server/older.json"), StandardCharsets.UTF_8)) {
            catalog = BackendServer.GSON.fromJson(in, Catalog.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Member member(User user) {
        return members.computeIfAbsent(user.id, id -> new Member());
    }

    int nextId() {
        return ++lastId;
    }

    public static class Member {
        public final List<EstimateRecord> estimates = new ArrayList<>();
        public final List<WeightRecord> weights = new ArrayList<>();
        public int stepGoal = 10000;
    }

    public static class EstimateRecord {
        public int id;
        public Estimate estimate;
        public int score;
        public Band band;
        public long time;
    }

    public static class WeightRecord {
        public double weight;
        public long time;
    }

    public static class Catalog {
        public List<Estimate> estimates;
        public List<Subject> subjects;
        public List<Nurse> nurses;
        public List<City> cities;
        public List<Warehouse> warehouses;
    }

    /** A questionnaire; each option scores optionScore, and the total falls in the first band whose max it reaches. */
    public static class Estimate {
        public String id;
        public String estimateName;
        public String estimatePic;
        public List<Question> questions;
        public List<Band> bands;
    }

    public static class Question {
        public String id;
        public String questionName;
        public List<Option> options;
    }

    public static class Option {
        public String optionContent;
        public int optionScore;
    }

    public static class Band {
        public int max;
        public String result;
        public String conclusion;
    }

    /** A kind of meal plan (档案) and its day plans; a meal item is [foodId, unitId, amount], keyed by meal slot 1-4. */
    public static class Subject {
        public String subjectId;
        public String subjectName;
        public String icon;
        public String keyWords;
        public List<Catering> caterings;
    }

    public static class Catering {
        public String id;
        public Map<String, List<List<String>>> meals;
    }

    public static class Nurse {
        public String id;
        public boolean hot;
        public String title;
        /** "1" video, "2" picture. */
        public String type;
        public String imagePath;
        public String imageWidthPath;
        public String imageShortPath;
        public String introduction;
        public List<String> why;
        public List<String> symptoms;
        public List<String> ways;
    }

    public static class City {
        public String id;
        public String cityName;
        public String adcode;
    }

    public static class Warehouse {
        public String warehourseid;
        public String warehourseName;
        public String address;
        public String cityId;
        public double latitude;
        public double longitude;
        public List<Integer> productIds;
    }
}
