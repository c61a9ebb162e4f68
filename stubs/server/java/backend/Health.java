// The backend replacement (a stand-in for the app's server, which can't be had): each member's health records by day
// (food, sport, steps, sleep, water), heart rate and energy target, and the figures computed from them.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class Health {
    private static final Map<BackendServer, Health> ALL = new WeakHashMap<>();
    /** kcal per kg of body weight per km walked. */
    static final double WALK_KCAL_PER_KG_KM = 0.6;

    public final HealthCatalog catalog = new HealthCatalog();
    public final Map<Integer, Member> members = new HashMap<>();

    /** The health state of this server. */
    public static Health of(BackendServer server) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(server, s -> new Health());
        }
    }

    public Member member(User user) {
        return members.computeIfAbsent(user.id, id -> new Member());
    }

    public static class Member {
        public final TreeMap<LocalDate, Day> days = new TreeMap<>();
        /** The last measured heart rate. */
        public int rate;
        /** "1": the recommended energy is the target; "2": customEnergy is. */
        public String goalType = "1";
        public int customEnergy;
        /** The meal slot ("1" breakfast, "2" lunch, "3" dinner, "4" snack) the food picker was last opened for. */
        public String meal;
        private int lastDataId;

        public Day day(LocalDate date) {
            return days.computeIfAbsent(date, d -> new Day());
        }

        public Day today() {
            return day(LocalDate.now());
        }

        int nextId() {
            return ++lastDataId;
        }
    }

    public static class Day {
        public int steps;
        public int sleepHours;
        /** Cups of 0.25 l. */
        public int water;
        public final List<DietRecord> diets = new ArrayList<>();
        public final List<SportRecord> sports = new ArrayList<>();

        public double intake() {
            double kcal = 0;
            for (DietRecord r : diets) {
                kcal += r.kcal();
            }
            return kcal;
        }
    }

    public static class DietRecord {
        public int id;
        public HealthCatalog.Food food;
        public HealthCatalog.Unit unit;
        public double amount;
        /** The meal slot ("1" to "4"); null: saved without one. */
        public String meal;

        public double grams() {
            return unit.conversion * amount;
        }

        public double kcal() {
            return food.unitKcal(unit) * amount;
        }
    }

    public static class SportRecord {
        public int id;
        public HealthCatalog.Sport sport;
        public HealthCatalog.SportUnit unit;
        public double amount;

        public double kcal(Body body) {
            return unit.rate * body.weight * amount;
        }
    }

    /** Body figures from the account's profile (User.Profile), with plain defaults for what is not there. */
    public static class Body {
        public final boolean male;
        public final int age;
        public final double height;
        public final double weight;
        public final String sportFrequency;

        public Body(User.Profile p) {
            male = p == null || !"2".equals(p.sex);
            age = p == null ? 30 : age(p.birthday);
            height = p == null ? 170 : number(p.height, 170);
            weight = p == null ? 60 : number(p.weight, 60);
            sportFrequency = p == null || p.sportFrequency == null ? "2" : p.sportFrequency;
        }

        public double bmi() {
            return weight / (height / 100 * height / 100);
        }

        /** Body fat % (Deurenberg). */
        public double bodyFat() {
            return Math.max(1, 1.2 * bmi() + 0.23 * age - 10.8 * (male ? 1 : 0) - 5.4);
        }

        /** Basal rate (Mifflin-St Jeor) times the activity of sportFrequency 1/2/3. */
        public int recommendedEnergy() {
            double bmr = 10 * weight + 6.25 * height - 5 * age + (male ? 5 : -161);
            double factor = "1".equals(sportFrequency) ? 1.2 : "3".equals(sportFrequency) ? 1.55 : 1.375;
            return (int) Math.round(bmr * factor);
        }

        public double stepKm(int steps) {
            return steps * height * 0.415 / 100 / 1000;
        }

        public double stepKcal(int steps) {
            return stepKm(steps) * weight * WALK_KCAL_PER_KG_KM;
        }

        private static int age(String birthday) {
            try {
                return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                return 30;
            }
        }
    }

    public static Body body(User user) {
        return new Body(user.profile);
    }

    public static int goalEnergy(Member m, Body body) {
        return "2".equals(m.goalType) && m.customEnergy > 0 ? m.customEnergy : body.recommendedEnergy();
    }

    /** kcal spent on the day: the sports recorded and the steps. */
    public static double consumption(Day day, Body body) {
        double kcal = body.stepKcal(day.steps);
        for (SportRecord r : day.sports) {
            kcal += r.kcal(body);
        }
        return kcal;
    }

    /** What is left of the target after intake minus consumption (negative: eaten too much). */
    public static double remaining(Member m, Day day, Body body) {
        return goalEnergy(m, body) - (day.intake() - consumption(day, body));
    }

    /** "1": can still eat (over a tenth of the target left), "3": ate too much (over a tenth above), "2": fits. */
    public static String balance(Member m, Day day, Body body) {
        double left = remaining(m, day, body);
        double tenth = goalEnergy(m, body) / 10.0;
        return left > tenth ? "1" : left < -tenth ? "3" : "2";
    }

    /** kcal below the upkeep (recommended energy plus what was spent) on a day with food recorded; else what was spent. */
    public static int reduceFat(Day day, Body body) {
        double spent = consumption(day, body);
        return (int) Math.round(day.diets.isEmpty() ? spent : body.recommendedEnergy() + spent - day.intake());
    }

    /** A number as text: at most one decimal (or the decimals given), no trailing zero ("2", "1.5"). */
    public static String num(double v) {
        return num(v, 1);
    }

    public static String num(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static double number(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
