// The backend replacement (a stand-in for the app's server, which can't be had): the web pages whose addresses the data
// and the endpoints hand out, each a plain HTML page made from the data it belongs to.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PageEndpoints {

    static void register(BackendServer server) {
        Videos videos = Videos.of(server);
        ShopCatalog shop = server.shop.catalog;

        server.handleRaw(8081, "GET", "/tool/bmi.html", (path, body) -> page("BMI计算",
                "<p>身高（厘米）<input id=\"height\" type=\"number\"></p><p>体重（千克）<input id=\"weight\" type=\"number\"></p>"
                        + "<button onclick=\"var h = document.getElementById('height').value / 100;"
                        + " var w = document.getElementById('weight').value;"
                        + " document.getElementById('bmi').textContent = 'BMI：' + (w / (h * h)).toFixed(1);\">计算</button>"
                        + "<p id=\"bmi\"></p><p>BMI = 体重（千克）÷ 身高（米）²，18.5～23.9为正常。</p>"));

        server.handleRaw(8081, "GET", "/knowledge/nutrient.html", (path, body) -> {
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < MealEndpoints.NUTRIENT.length; i++) {
                lines.add(MealEndpoints.NUTRIENT[i] + "：" + percent(MealEndpoints.NUTRIENT_SHARE[i][0]) + "～"
                        + percent(MealEndpoints.NUTRIENT_SHARE[i][1]));
            }
            return page("三大营养素供能比例", paragraphs(lines));
        });

        server.handleRaw(8081, "GET", "/knowledge/meals.html", (path, body) -> {
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < MealEndpoints.NAME.length; i++) {
                lines.add(MealEndpoints.NAME[i] + "：" + percent(MealEndpoints.SHARE[i]));
            }
            return page("一日三餐的能量分配", paragraphs(lines));
        });

        server.handleRaw(8099, "GET", "/water/eight.html", (path, body) -> page("每天八杯水",
                paragraphs(List.of("每杯约250毫升，一天八杯共约2000毫升。", "起床、上午、午餐后、下午、晚餐前和睡前各喝一杯，少量多次。"))));

        server.handleRaw(80, "GET", "/cook/", (path, body) -> {
            for (Videos.Video v : videos.videos) {
                if (v.cookbookH5 != null && v.cookbookH5.endsWith(path)) {
                    return page(v.name, paragraphs(List.of(v.title, v.cookbook)));
                }
            }
            return null;
        });

        server.handleRaw(80, "GET", "/special/", (path, body) -> {
            for (Videos.Special s : videos.specials) {
                if (s.url.endsWith(path)) {
                    List<String> lines = new ArrayList<>(List.of(s.subhead, s.describe));
                    for (String id : s.videos) {
                        lines.add(videos.video(id).name);
                    }
                    return page(s.name, paragraphs(lines));
                }
            }
            return null;
        });

        for (ShopCatalog.Special s : shop.specials) {
            server.handleRaw(80, "GET", s.subjectUrl.replaceFirst("http://[^/]+", ""), (path, body) -> {
                List<String> lines = new ArrayList<>();
                for (int id : s.productIds) {
                    lines.add(product(shop.product(id)));
                }
                return page(s.name, paragraphs(lines));
            });
        }

        server.handleRaw(80, "GET", "/product", (path, body) -> {
            ShopCatalog.Product p = path.matches("/product\\d+\\.html") ? shop.product(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
            return p == null ? null : page(p.name1, paragraphs(List.of(p.name2, product(p))));
        });

        server.handleRaw(80, "GET", "/video/", (path, body) -> {
            Videos.Video v = path.matches("/video/\\d+\\.html") ? videos.video(path.replaceAll("\\D", "")) : null;
            return v == null ? null : page(v.name, paragraphs(List.of(v.title, "作者：" + videos.author(v.authorId).name)));
        });

        server.handleRaw(8081, "GET", "/plan/share.html", (path, body) -> {
            Plans.Plan p = path.matches(".*[?&]planId=\\d+.*")
                    ? Plans.of(server).byId.get(Integer.parseInt(path.replaceAll(".*[?&]planId=(\\d+).*", "$1"))) : null;
            if (p == null) {
                return null;
            }
            Map<String, Object> share = PlanEndpoints.shareInfo(p);
            return page(String.valueOf(share.get("title")), paragraphs(List.of(String.valueOf(share.get("intro")),
                    "共" + p.totalDays + "天，每日推荐摄入" + p.recommendedEnergy + "千卡")));
        });
    }

    private static String product(ShopCatalog.Product p) {
        return p == null ? "" : p.name1 + " ¥" + p.price();
    }

    private static String percent(double share) {
        return Math.round(share * 100) + "%";
    }

    private static String paragraphs(List<String> lines) {
        StringBuilder html = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                html.append("<p>").append(escape(line)).append("</p>");
            }
        }
        return html.toString();
    }

    private static byte[] page(String title, String content) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + content + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
