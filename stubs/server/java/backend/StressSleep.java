// The backend replacement (a stand-in for the app's server, which can't be had): each member's stress test results,
// focus sessions, sleep records and collected tips, with the test and the tips read from server/stress.json.
package backend;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class StressSleep {
    private static final Map<BackendServer, StressSleep> ALL = new WeakHashMap<>();

    public final Catalog catalog = Catalog.load();
    public final Map<Integer, Member> members = new HashMap<>();

    public static StressSleep of(BackendServer server) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(server, s -> new StressSleep());
        }
    }

    public Member member(User user) {
        return members.computeIfAbsent(user.id, id -> new Member());
    }

    /** How many members have collected the tip. */
    int collections(String tipId) {
        int n = 0;
        for (Member m : members.values()) {
            if (m.collected.contains(tipId)) n++;
        }
        return n;
    }

    public static class Member {
        public final List<TestResult> results = new ArrayList<>();
        public final List<Focus> focus = new ArrayList<>();
        public final List<Sleep> sleep = new ArrayList<>();
        /** Tip ids in the order collected. */
        public final Set<String> collected = new LinkedHashSet<>();
    }

    public static class TestResult {
        public int score;
        public Level level;
        public double percentage;
        public LocalDateTime time;
    }

    public static class Focus {
        public LocalDateTime end;
        public int seconds;
        public boolean success;
    }

    public static class Sleep {
        public LocalDateTime end;
        public long millis;
    }

    public static class Level {
        public double upTo;
        public String type;
        public String conclusion;
    }

    public static class Tip {
        public String id;
        public String tipsTitle;
        public String tipsContent;
        public String tipsImage;
    }

    public static class Catalog {
        public List<Map<String, String>> questions;
        public List<Map<String, String>> options;
        public List<Level> levels;
        public List<Tip> tips;

        static Catalog load() {
            try (Reader in = new InputStreamReader(StressSleep.class.getResourceAsStream("/server/stress.json"), StandardCharsets.UTF_8)) {
                return BackendServer.GSON.fromJson(in, Catalog.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The highest score: every question answered with its highest option. */
        public int maxScore() {
            int max = 0;
            for (Map<String, String> o : options) max = Math.max(max, Integer.parseInt(o.get("optionsScore")));
            return max * questions.size();
        }

        public Level level(double percentage) {
            for (Level l : levels) {
                if (percentage <= l.upTo) return l;
            }
            return levels.get(levels.size() - 1);
        }

        public Tip tip(String id) {
            for (Tip t : tips) {
                if (t.id.equals(id)) return t;
            }
            return null;
        }

        /** The tip of the day, in turn by day of the year. */
        public Tip tipOfDay() {
            return tips.get(LocalDateTime.now().getDayOfYear() % tips.size());
        }
    }
}
