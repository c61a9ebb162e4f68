// The backend replacement (a stand-in for the app's server, which can't be had): the stress test and its result, focus
// sessions and sleep records with their day/week/month statistics (port 8099), stress-relief tips and their collection
// (port 8081).
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static backend.HealthEndpoints.obj;

class StressSleepEndpoints {

    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** The week's fields, Sunday first. */
    private static final String[] WEEK = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    /** A focus session lasts at most 25 minutes. */
    private static final int FOCUS_SECONDS = 25 * 60;

    static void register(BackendServer server) {
        StressSleep state = StressSleep.of(server);
        StressSleep.Catalog catalog = state.catalog;

        server.handle(8099, "GET", "/home/stree/get", call -> {
            List<StressSleep.TestResult> results = state.member(call.user).results;
            Map<String, Object> data = new LinkedHashMap<>();
            if (!results.isEmpty()) {
                StressSleep.TestResult last = results.get(results.size() - 1);
                data.put("conclusionType", last.level.type);
                data.put("conclusion", last.level.conclusion);
                data.put("score", String.valueOf(last.score));
            }
            data.put("knowledge", catalog.tipOfDay());
            return data;
        });

        server.handle(8099, "GET", "/stress/testLibrary/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, String> q : catalog.questions) {
                List<Map<String, String>> options = new ArrayList<>();
                for (int i = 0; i < catalog.options.size(); i++) {
                    Map<String, String> o = new LinkedHashMap<>(catalog.options.get(i));
                    o.put("id", q.get("id") + "-" + (i + 1));
                    o.put("optionsType", "1");
                    options.add(o);
                }
                Map<String, Object> row = new LinkedHashMap<>(q);
                row.put("optionsList", options);
                rows.add(row);
            }
            return obj("total", String.valueOf(rows.size()), "rows", rows);
        });

        server.handle(8099, "POST", "/stress/testScore/save", call -> {
            int max = catalog.maxScore();
            int score = whole(call.str("testScore"), 0, max, "测试分数有误");
            StressSleep.TestResult result = new StressSleep.TestResult();
            result.score = score;
            result.percentage = (double) score / max;
            result.level = catalog.level(result.percentage);
            result.time = LocalDateTime.now();
            state.member(call.user).results.add(result);
            return obj("type", result.level.type, "conclusion", result.level.conclusion,
                    "commitTime", result.time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                    "percentage", String.format(Locale.ROOT, "%.2f", result.percentage));
        });

        server.handle(8099, "POST", "/stress/focus/save", call -> {
            StressSleep.Focus focus = new StressSleep.Focus();
            focus.seconds = whole(call.str("focusTime"), 0, FOCUS_SECONDS, "专注时长有误");
            String type = call.str("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new Refused(400, "专注结果有误");
            }
            focus.success = "1".equals(type);
            focus.end = LocalDateTime.now();
            state.member(call.user).focus.add(focus);
            return null;
        });

        server.handle(8099, "GET", "/stress/focus/todayget", call -> {
            List<StressSleep.Focus> today = new ArrayList<>();
            for (StressSleep.Focus f : state.member(call.user).focus) {
                if (f.end.toLocalDate().equals(LocalDate.now())) today.add(f);
            }
            return focusTotals(today, new LinkedHashMap<>());
        });

        server.handle(8099, "GET", "/stress/focus/get", call -> {
            List<StressSleep.Focus> all = state.member(call.user).focus;
            LocalDate today = LocalDate.now();
            LocalDate sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
            List<Map<String, Object>> dayList = new ArrayList<>();
            Map<LocalDate, Integer> successes = new TreeMap<>();
            for (StressSleep.Focus f : all) {
                LocalDate date = f.end.toLocalDate();
                if (date.equals(today)) {
                    dayList.add(obj("section", f.end.minusSeconds(f.seconds).format(HM) + "-" + f.end.format(HM),
                            "type", f.success ? "成功" : "放弃", "focusLength", String.valueOf(f.seconds / 60)));
                }
                if (f.success) successes.merge(date, 1, Integer::sum);
            }
            Map<String, Object> week = new LinkedHashMap<>();
            for (int i = 0; i < 7; i++) {
                week.put(WEEK[i], String.valueOf(successes.getOrDefault(sunday.plusDays(i), 0)));
            }
            List<Map<String, Object>> monthList = new ArrayList<>();
            for (Map.Entry<LocalDate, Integer> e : successes.entrySet()) {
                if (e.getKey().withDayOfMonth(1).equals(today.withDayOfMonth(1))) {
                    monthList.add(obj("day", e.getKey().format(DAY), "time", String.valueOf(e.getValue())));
                }
            }
            return focusTotals(all, obj("day", obj("focuslist", dayList), "week", week, "month", obj("monthList", monthList)));
        });

        server.handle(8099, "POST", "/sleep/time/save", call -> {
            StressSleep.Sleep sleep = new StressSleep.Sleep();
            sleep.millis = whole(call.str("sleepDuration"), 1, 24 * 3600 * 1000, "睡眠时长有误");
            sleep.end = LocalDateTime.now();
            state.member(call.user).sleep.add(sleep);
            return null;
        });

        server.handle(8099, "GET", "/sleep/time/get", call -> {
            Map<LocalDate, List<StressSleep.Sleep>> byDay = new TreeMap<>();
            for (StressSleep.Sleep s : state.member(call.user).sleep) {
                byDay.computeIfAbsent(s.end.toLocalDate(), d -> new ArrayList<>()).add(s);
            }
            LocalDate today = LocalDate.now();
            List<Map<String, Object>> sleepList = new ArrayList<>();
            for (StressSleep.Sleep s : byDay.getOrDefault(today, new ArrayList<>())) {
                LocalDateTime start = s.end.minusNanos(s.millis * 1_000_000);
                long minutes = s.millis / 60000;
                sleepList.add(obj("sleepLength", minutes / 60 + "小时" + minutes % 60 + "分钟",
                        "section", start.format(HM) + "-" + s.end.format(HM)));
            }
            int todayScore = sleepScore(byDay.get(today));
            Map<String, Object> day = obj("sleepQuality", sleepQuality(todayScore), "score", String.valueOf(todayScore), "sleepList", sleepList);
            LocalDate sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
            Map<String, Object> week = new LinkedHashMap<>();
            for (int i = 0; i < 7; i++) {
                List<StressSleep.Sleep> list = byDay.get(sunday.plusDays(i));
                if (list != null) {
                    week.put(WEEK[i], obj("sleepLength", String.format(Locale.ROOT, "%.1f", sleepMillis(list) / 3600000.0),
                            "score", String.valueOf(sleepScore(list))));
                }
            }
            Map<String, List<String>> byQuality = new LinkedHashMap<>();
            for (Map.Entry<LocalDate, List<StressSleep.Sleep>> e : byDay.entrySet()) {
                if (e.getKey().withDayOfMonth(1).equals(today.withDayOfMonth(1))) {
                    byQuality.computeIfAbsent(sleepQuality(sleepScore(e.getValue())), q -> new ArrayList<>()).add(e.getKey().format(DAY));
                }
            }
            List<Map<String, Object>> dataList = new ArrayList<>();
            byQuality.forEach((quality, days) -> dataList.add(obj("type", quality, "dayList", days)));
            return obj("day", day, "week", week, "month", obj("dataList", dataList));
        });

        server.handle(8081, "GET", "/stress/knowledgeBase/list", call -> {
            int size = whole(call.str("pageSize"), 1, 100, "参数有误");
            int from = (whole(call.str("pageIndex"), 1, 10000, "参数有误") - 1) * size;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = from; i < Math.min(catalog.tips.size(), from + size); i++) {
                rows.add(tipRow(state, catalog.tips.get(i), state.member(call.user)));
            }
            return obj("total", String.valueOf(catalog.tips.size()), "rows", rows);
        });

        server.handle(8081, "POST", "/stress/knowledgeCollection/isLike", call -> {
            StressSleep.Tip tip = catalog.tip(call.str("tipsId"));
            if (tip == null) {
                throw new Refused(400, "该贴士不存在");
            }
            String like = call.str("knowledgeIsLike");
            if ("1".equals(like)) {
                state.member(call.user).collected.add(tip.id);
            } else if ("0".equals(like)) {
                state.member(call.user).collected.remove(tip.id);
            } else {
                throw new Refused(400, "参数有误");
            }
            return null;
        });

        server.handle(8081, "GET", "/stress/knowledgeCollection/isLikeList", call -> {
            StressSleep.Member member = state.member(call.user);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : member.collected) {
                rows.add(tipRow(state, catalog.tip(id), member));
            }
            return obj("total", String.valueOf(rows.size()), "rows", rows);
        });
    }

    /** Counts of completed and abandoned sessions and the minutes focused, added to data. */
    private static Map<String, Object> focusTotals(List<StressSleep.Focus> list, Map<String, Object> data) {
        int success = 0, seconds = 0;
        for (StressSleep.Focus f : list) {
            if (f.success) success++;
            seconds += f.seconds;
        }
        data.put("successTotal", String.valueOf(success));
        data.put("failTotal", String.valueOf(list.size() - success));
        data.put("focusTotal", String.valueOf(seconds / 60));
        return data;
    }

    private static long sleepMillis(List<StressSleep.Sleep> list) {
        long millis = 0;
        for (StressSleep.Sleep s : list) millis += s.millis;
        return millis;
    }

    /** 100 for eight hours' sleep or more, in proportion below; 0 for none. */
    private static int sleepScore(List<StressSleep.Sleep> list) {
        return list == null ? 0 : (int) Math.min(100, sleepMillis(list) * 100 / (8 * 3600 * 1000L));
    }

    private static String sleepQuality(int score) {
        return score >= 85 ? "优秀" : score >= 70 ? "合格" : score >= 50 ? "注意" : "改善";
    }

    private static Map<String, Object> tipRow(StressSleep state, StressSleep.Tip tip, StressSleep.Member member) {
        return obj("id", tip.id, "tipsTitle", tip.tipsTitle, "tipsContent", tip.tipsContent, "tipsImage", tip.tipsImage,
                "isLike", member.collected.contains(tip.id) ? "1" : "0", "collectionCount", String.valueOf(state.collections(tip.id)));
    }

    /** A whole number in [min, max]; else refused with the message. */
    private static int whole(String text, int min, int max, String refusal) {
        try {
            int value = Integer.parseInt(text.trim());
            if (value >= min && value <= max) return value;
        } catch (RuntimeException e) {
            // not a number
        }
        throw new Refused(400, refusal);
    }
}
