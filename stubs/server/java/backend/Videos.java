// The backend replacement (a stand-in for the app's server, which can't be had): short-video state, the catalogue
// of server/videos.json plus each user's follows, likes and collections, and the newest app release.
package backend;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class Videos {
    private static final Map<BackendServer, Videos> BY_SERVER = new WeakHashMap<>();

    public List<Author> authors;
    public List<Category> categories;
    public List<Album> albums;
    public List<Video> videos;
    public List<Special> specials;
    public List<Banner> banners;
    public List<String> hotWords;
    /** Every comment, oldest first. */
    public List<Comment> comments;
    /** The newest version the server offers; a test may set a newer versionNumber. */
    public Release release;
    private transient Map<Integer, Mine> users;
    private transient int lastCommentId;

    /** The short-video state of a server. */
    public static synchronized Videos of(BackendServer server) {
        return BY_SERVER.get(server);
    }

    static synchronized Videos load(BackendServer server) {
        try (Reader in = new InputStreamReader(Videos.class.getResourceAsStream("/server/videos.json"), StandardCharsets.UTF_8)) {
            Videos videos = BackendServer.GSON.fromJson(in, Videos.class);
            videos.users = new HashMap<>();
            videos.lastCommentId = videos.comments.size();
            BY_SERVER.put(server, videos);
            return videos;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's own lists; an empty one for no user. */
    public Mine mine(User user) {
        return user == null ? new Mine() : users.computeIfAbsent(user.id, id -> new Mine());
    }

    public Author author(String id) {
        return authors.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    public Video video(String id) {
        return videos.stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
    }

    public Comment comment(String id) {
        return comments.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    public List<Video> videosOf(String authorId) {
        List<Video> list = new ArrayList<>();
        for (Video v : videos) {
            if (v.authorId.equals(authorId)) {
                list.add(v);
            }
        }
        return list;
    }

    public int commentCount(String videoId) {
        return (int) comments.stream().filter(c -> c.videoId.equals(videoId)).count();
    }

    Comment addComment(Video video, User user, String content) {
        Comment c = new Comment();
        c.id = String.valueOf(++lastCommentId);
        c.videoId = video.id;
        c.userName = user.name;
        c.userPic = user.pic;
        c.content = content;
        c.createTime = String.valueOf(System.currentTimeMillis());
        comments.add(c);
        return c;
    }

    /** Ids in the order the user added them. */
    public static class Mine {
        public final Set<String> follows = new LinkedHashSet<>();
        public final Set<String> likedVideos = new LinkedHashSet<>();
        public final Set<String> likedComments = new LinkedHashSet<>();
        public final Set<String> collects = new LinkedHashSet<>();
    }

    public static class Author {
        public String id, name, pic, intro;
        public int followers;
    }

    public static class Category {
        public String id, name;
    }

    public static class Album {
        public String id, authorId, name, pic, intro, updateTime;
    }

    public static class Video {
        public String id, authorId, albumId, categoryId, name, title, pic, file, lable, stick, cookbookH5, cookbook, spuId, spuName;
        public int likes, shares;
        public Map<String, String> shop;
    }

    public static class Special {
        public String id, name, subhead, describe, mainPic, topPic, url;
        public List<String> videos;
    }

    public static class Banner {
        public String id, pic, special;
    }

    public static class Comment {
        public String id, videoId, userName, userPic, content, createTime;
        public int likes;
    }

    public static class Release {
        public String versionNumber, forceUpdate, dicript;
        /** The package of this version, served at its download URL; none in the data (a test sets one). */
        public transient byte[] apk;
    }
}
