// The backend replacement (a stand-in for the app's server, which can't be had): short-video, search and version endpoints.
package backend;

import com.jalvitor.bowlhealth.bean.request.AttentionAllAuthorRequestBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class VideoEndpoints {

    private static final String APP = "/app/shortVedio/";

    static void register(BackendServer server) {
        Videos d = Videos.load(server);

        server.handleOpen(8088, "GET", APP + "getShortVedioList70u20", call -> {
            List<Videos.Video> feed = new ArrayList<>(d.videos);
            feed.sort(Comparator.comparing((Videos.Video v) -> !"1".equals(v.stick)));
            return one("vedioList", videos(d, page(feed, call), call.user));
        });

        server.handleOpen(8088, "GET", APP + "getAuthorRecommend", call -> {
            Set<String> follows = d.mine(call.user).follows;
            Videos.Author a = d.authors.stream().filter(x -> !follows.contains(x.id)).findFirst().orElse(d.authors.get(0));
            Map<String, Object> data = one("author", authorShort(d, a, call.user));
            data.put("vedioList", videos(d, d.videosOf(a.id), call.user));
            return data;
        });

        server.handleOpen(8088, "GET", APP + "authorVideoList70u20", call ->
                one("vedioList", videos(d, page(d.videosOf(call.str("authorId")), call), call.user)));

        server.handleOpen(8088, "POST", APP + "authorNum70u20", call -> {
            Videos.Author a = author(d, call.str("authorId"));
            Map<String, Object> m = authorShort(d, a, call.user);
            m.put("attentionNumber", String.valueOf(a.followers));
            m.put("dataNumber", String.valueOf(d.videosOf(a.id).stream().mapToInt(v -> v.likes).sum()));
            m.put("vedioNumber", String.valueOf(d.videosOf(a.id).size()));
            m.put("spacialNumber", String.valueOf(d.albums.stream().filter(x -> x.authorId.equals(a.id)).count()));
            return m;
        });

        server.handle(8088, "POST", APP + "attention70u20", call -> {
            Videos.Author a = author(d, call.str("authorId"));
            Set<String> follows = d.mine(call.user).follows;
            if ("0".equals(call.str("status"))) {
                if (!follows.add(a.id)) {
                    throw new Refused(400, "已关注该作者");
                }
                a.followers++;
            } else if ("1".equals(call.str("status"))) {
                if (!follows.remove(a.id)) {
                    throw new Refused(400, "未关注该作者");
                }
                a.followers--;
            } else {
                throw new Refused(400, "参数错误");
            }
            return null;
        });

        server.handle(8088, "POST", APP + "aKeyConcern", call -> {
            List<String> ids = call.as(AttentionAllAuthorRequestBean.class).authorIds;
            if (ids == null || ids.isEmpty()) {
                throw new Refused(400, "没有可关注的作者");
            }
            for (String id : ids) {
                if (d.mine(call.user).follows.add(author(d, id).id)) {
                    d.author(id).followers++;
                }
            }
            return null;
        });

        server.handleOpen(8088, "GET", APP + "getAttentionRecommend", call -> {
            Set<String> follows = d.mine(call.user).follows;
            List<Map<String, Object>> authors = new ArrayList<>();
            List<Videos.Video> list = new ArrayList<>();
            if (follows.isEmpty()) {
                for (Videos.Author a : d.authors) {
                    authors.add(authorLong(d, a, call.user));
                }
            } else {
                for (Videos.Video v : d.videos) {
                    if (follows.contains(v.authorId)) {
                        list.add(v);
                    }
                }
            }
            Map<String, Object> data = one("authors", authors);
            data.put("vedioList", videos(d, page(list, call), call.user));
            return data;
        });

        server.handle(8088, "GET", APP + "myAttentionList70u20", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : page(newestFirst(d.mine(call.user).follows), call)) {
                Videos.Author a = d.author(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("authorId", a.id);
                m.put("authorName", a.name);
                m.put("authorPic", a.pic);
                m.put("authorIntroduction", a.intro);
                list.add(m);
            }
            return list;
        });

        server.handle(8088, "POST", APP + "thumbsupNew", call -> {
            String id = call.str("contentId");
            boolean like = "0".equals(call.str("operation"));
            if (!like && !"1".equals(call.str("operation"))) {
                throw new Refused(400, "参数错误");
            }
            Videos.Mine mine = d.mine(call.user);
            if ("1".equals(call.str("contentType"))) {
                Videos.Video v = video(d, id);
                v.likes += toggle(mine.likedVideos, id, like);
            } else if ("7".equals(call.str("contentType"))) {
                Videos.Comment c = d.comment(id);
                if (c == null) {
                    throw new Refused(400, "评论不存在");
                }
                c.likes += toggle(mine.likedComments, id, like);
            } else {
                throw new Refused(400, "参数错误");
            }
            return null;
        });

        server.handle(8088, "POST", APP + "thumbsupList70u20", call -> videoPage(d, d.mine(call.user).likedVideos, call));

        server.handle(8088, "POST", APP + "CollectVedio", call -> {
            Videos.Video v = video(d, call.str("vedioId"));
            Set<String> collects = d.mine(call.user).collects;
            if ("0".equals(call.str("flag"))) {
                if (!collects.add(v.id)) {
                    throw new Refused(400, "已收藏");
                }
            } else if ("1".equals(call.str("flag"))) {
                if (!collects.remove(v.id)) {
                    throw new Refused(400, "未收藏");
                }
            } else {
                throw new Refused(400, "参数错误");
            }
            return null;
        });

        server.handle(8088, "POST", APP + "myCollect", call -> videoPage(d, d.mine(call.user).collects, call));

        server.handle(8088, "POST", APP + "addCommentNew", call -> {
            Videos.Video v = video(d, call.str("contentId"));
            String content = call.str("content") == null ? "" : call.str("content").trim();
            if (content.isEmpty()) {
                throw new Refused(400, "请填写评论内容");
            }
            d.addComment(v, call.user, content);
            return null;
        });

        server.handleOpen(8088, "GET", APP + "getComment", call -> {
            Set<String> liked = d.mine(call.user).likedComments;
            List<Videos.Comment> all = new ArrayList<>();
            for (Videos.Comment c : d.comments) {
                if (c.videoId.equals(call.str("contentId"))) {
                    all.add(0, c);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Videos.Comment c : page(all, call)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("userName", c.userName);
                m.put("userPic", c.userPic);
                m.put("commentContent", c.content);
                m.put("createTime", c.createTime);
                m.put("isLike", flag(liked.contains(c.id)));
                m.put("likeNum", String.valueOf(c.likes));
                list.add(m);
            }
            return one("commentList", list);
        });

        server.handle(8088, "POST", APP + "shareNew", call -> {
            Videos.Video v = video(d, call.str("contentId"));
            if (!"1".equals(call.str("shareWay")) && !"2".equals(call.str("shareWay"))) {
                throw new Refused(400, "参数错误");
            }
            v.shares++;
            return null;
        });

        server.handleOpen(8088, "GET", APP + "spacialList70u20", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Videos.Album a : page(filter(d.albums, x -> x.authorId.equals(call.str("authorId"))), call)) {
                List<Videos.Video> in = filter(d.videos, v -> a.id.equals(v.albumId));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("authorId", a.authorId);
                m.put("spacialId", a.id);
                m.put("spacialName", a.name);
                m.put("spacialPic", a.pic);
                m.put("spacailIntro", a.intro);
                m.put("updateTime", a.updateTime);
                m.put("vedioNum", String.valueOf(in.size()));
                m.put("shortVedioVOApps", videos(d, in, call.user));
                list.add(m);
            }
            return list;
        });

        server.handleOpen(8088, "GET", APP + "authorSpacialVideoList70u20", call ->
                one("vedioList", videos(d, page(filter(d.videos, v -> v.albumId != null && v.albumId.equals(call.str("spacialId"))), call), call.user)));

        server.handleOpen(8088, "GET", APP + "getCategoryList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Videos.Category c : d.categories) {
                Map<String, Object> m = one("manageId", c.id);
                m.put("manangerName", c.name);
                list.add(m);
            }
            return list;
        });

        server.handleOpen(8088, "GET", APP + "getFindCategoryId", call ->
                one("vedioList", videos(d, page(filter(d.videos, v -> v.categoryId.equals(call.str("manageId"))), call), call.user)));

        server.handleOpen(8088, "GET", APP + "hotSpcials", call -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Videos.Banner b : d.banners) {
                Map<String, Object> m = one("pic", b.pic);
                m.put("findBannerId", b.id);
                m.put("adress", b.special);
                banners.add(m);
            }
            List<Map<String, Object>> specials = new ArrayList<>();
            for (Videos.Special s : d.specials) {
                Map<String, Object> m = special(s);
                m.put("findSpcialId", s.id);
                m.put("mainPic", s.mainPic);
                specials.add(m);
            }
            Map<String, Object> data = one("findBanners", banners);
            data.put("findSpcials", specials);
            return data;
        });

        server.handleOpen(8088, "GET", APP + "getFindSpcialDetail", call -> {
            Videos.Special s = d.specials.stream().filter(x -> x.id.equals(call.str("findSpcialId"))).findFirst()
                    .orElseThrow(() -> new Refused(400, "专题不存在"));
            Map<String, Object> head = special(s);
            head.put("findSpcialUrl", s.url);
            List<Videos.Video> list = new ArrayList<>();
            for (String id : s.videos) {
                list.add(d.video(id));
            }
            Map<String, Object> data = one("findSpcial", head);
            data.put("vedioList", videos(d, page(list, call), call.user));
            return data;
        });

        server.handleOpen(8088, "GET", "/search/shortVedio/getHotWord", call -> d.hotWords);

        server.handleOpen(8088, "POST", "/search/shortVedio/autoAss", call -> {
            String word = call.str("inputStr") == null ? "" : call.str("inputStr");
            Set<String> names = new LinkedHashSet<>();
            for (Videos.Video v : d.videos) {
                if (v.name.contains(word)) {
                    names.add(v.name);
                }
            }
            for (Videos.Author a : d.authors) {
                if (a.name.contains(word)) {
                    names.add(a.name);
                }
            }
            return one("nameList", new ArrayList<>(names));
        });

        server.handleOpen(8088, "POST", "/search/shortVedio/searchShortVedioList", call -> {
            String word = call.str("keyword") == null ? "" : call.str("keyword");
            if ("2".equals(call.str("flag"))) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Videos.Author a : page(filter(d.authors, a -> a.name.contains(word) || a.intro.contains(word)), call)) {
                    list.add(authorLong(d, a, call.user));
                }
                return one("authorVos", list);
            }
            List<Videos.Video> found = filter(d.videos, v -> v.name.contains(word) || v.title.contains(word)
                    || v.lable.contains(word) || d.author(v.authorId).name.contains(word));
            return one("vedioList", videos(d, page(found, call), call.user));
        });

        server.handleOpen(8088, "POST", "/version/check", call -> {
            Videos.Release r = d.release;
            Map<String, Object> m = one("needUpdate", String.valueOf(newer(r.versionNumber, call.str("version"))));
            m.put("versionNumber", r.versionNumber);
            m.put("forceUpdate", r.forceUpdate);
            m.put("downUrl", "http://download.server.example/release/smallbowhealth" + r.versionNumber + ".apk");
            m.put("dicript", r.dicript);
            return m;
        });
    }

    /** +1 for a new like, -1 for an undone one; a repeated one is refused. */
    private static int toggle(Set<String> liked, String id, boolean like) {
        if (like ? !liked.add(id) : !liked.remove(id)) {
            throw new Refused(400, like ? "已点赞" : "未点赞");
        }
        return like ? 1 : -1;
    }

    private static boolean newer(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than == null ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static Videos.Author author(Videos d, String id) {
        Videos.Author a = d.author(id);
        if (a == null) {
            throw new Refused(400, "作者不存在");
        }
        return a;
    }

    private static Videos.Video video(Videos d, String id) {
        Videos.Video v = d.video(id);
        if (v == null) {
            throw new Refused(400, "视频不存在");
        }
        return v;
    }

    /** {totalPage, vedioList} of the user's ids, newest first. */
    private static Map<String, Object> videoPage(Videos d, Set<String> ids, Call call) {
        List<Videos.Video> list = new ArrayList<>();
        for (String id : newestFirst(ids)) {
            list.add(d.video(id));
        }
        Map<String, Object> data = one("totalPage", (list.size() + size(call) - 1) / size(call));
        data.put("vedioList", videos(d, page(list, call), call.user));
        return data;
    }

    private static Map<String, Object> authorShort(Videos d, Videos.Author a, User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("authorId", a.id);
        m.put("authorName", a.name);
        m.put("authorPic", a.pic);
        m.put("authorIntroduction", a.intro);
        m.put("isAttention", flag(d.mine(user).follows.contains(a.id)));
        return m;
    }

    private static Map<String, Object> authorLong(Videos d, Videos.Author a, User user) {
        Map<String, Object> m = authorShort(d, a, user);
        m.put("attentionNumber", String.valueOf(a.followers));
        m.put("vedioNumber", String.valueOf(d.videosOf(a.id).size()));
        return m;
    }

    private static Map<String, Object> special(Videos.Special s) {
        Map<String, Object> m = one("findSpcialName", s.name);
        m.put("spcialDescribe", s.describe);
        m.put("total", String.valueOf(s.videos.size()));
        m.put("topPic", s.topPic);
        m.put("subhead", s.subhead);
        return m;
    }

    /** A video in every list shape the app reads (feed, album, collection), with the user's flags. */
    private static List<Map<String, Object>> videos(Videos d, List<Videos.Video> list, User user) {
        Videos.Mine mine = d.mine(user);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Videos.Video v : list) {
            Videos.Author a = d.author(v.authorId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.id);
            m.put("contentId", v.id);
            m.put("contentType", "5");
            m.put("name", v.name);
            m.put("title", v.title);
            m.put("vedioPicBig", v.pic);
            m.put("litPic", v.pic);
            m.put("norPic", v.pic);
            m.put("lable", v.lable);
            m.put("isStick", v.stick);
            m.put("islike", flag(mine.likedVideos.contains(v.id)));
            m.put("isCollect", flag(mine.collects.contains(v.id)));
            m.put("isAttention", flag(mine.follows.contains(v.authorId)));
            m.put("likeNum", String.valueOf(v.likes));
            m.put("shareNum", String.valueOf(v.shares));
            m.put("commentNum", String.valueOf(d.commentCount(v.id)));
            m.put("shareUrl", "http://share.server.example/video/" + v.id + ".html");
            m.put("authorId", a.id);
            m.put("authorNames", a.name);
            m.put("authorPicture", a.pic);
            m.put("cookbookH5", v.cookbookH5 == null ? "" : v.cookbookH5);
            m.put("spuId", v.spuId == null ? "" : v.spuId);
            m.put("spuName", v.spuName == null ? "" : v.spuName);
            m.put("agentShopVo", v.shop == null ? new LinkedHashMap<>() : v.shop);
            Map<String, Object> play = one("type", "1");
            play.put("vedioFilePath", v.file);
            m.put("vedioPlayList", Collections.singletonList(play));
            out.add(m);
        }
        return out;
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (test.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    private static List<String> newestFirst(Set<String> ids) {
        List<String> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    private static int size(Call call) {
        return call.str("pageSize") == null ? 10 : Math.max(1, Integer.parseInt(call.str("pageSize")));
    }

    /** The page of pageIndex (from 1) and pageSize (default 10). */
    private static <T> List<T> page(List<T> list, Call call) {
        int index = call.str("pageIndex") == null ? 1 : Math.max(1, Integer.parseInt(call.str("pageIndex")));
        int from = Math.min(list.size(), (index - 1) * size(call));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size(call))));
    }
}
