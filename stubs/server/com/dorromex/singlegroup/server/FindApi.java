/*
 * Backend stand-in: the endpoints of the find area. Posts of the moments circle with their likes,
 * comments, complaints and the "related to me" records a like or comment on someone's post makes;
 * nearby people; the find tab's advert and web pages; the OSS bucket the app uploads pictures and
 * videos to, kept in memory (the OSS SDK puts an object to a server named by its address at
 * /<key>, the keys lying in the app's few folders); and Baidu's reverse geocoder, which answers
 * plainly with no province.
 */
package com.dorromex.singlegroup.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;
import static com.dorromex.singlegroup.server.HomeApi.time;

public class FindApi {

    private static final String[] FOLDERS = {"photo", "video", "avatar", "certificationvideo"};
    private static final int PAGE = 10;
    /** Related-to-me record kinds: a comment (as the app reads code 1) or a like. */
    private static final int COMMENT = 1;
    private static final int LIKE = 2;

    static void register(final BackendServer server) {
        final Store store = server.store;
        final List<Map<String, Object>> posts = store.table("community");
        final List<Map<String, Object>> likes = store.table("community_like");
        final List<Map<String, Object>> comments = store.table("community_comment");
        final List<Map<String, Object>> related = store.table("related_to_me");
        final List<Map<String, Object>> objects = store.table("oss_object");

        // A GET for a key not stored answers with the fail envelope under HTTP 200, whereas OSS
        // answers 404 with an XML error; a PUT answers with an empty body and without the ETag
        // header that OSS returns.
        BackendServer.Endpoint bucket = r -> {
            Map<String, Object> object = Store.find(objects, "key", r.path);
            if ("PUT".equals(r.method)) {
                if (object == null) {
                    object = row("key", r.path);
                    objects.add(object);
                }
                object.put("bytes", r.body);
                return new byte[0];
            }
            return object == null ? fail("no such object: " + r.path) : object.get("bytes");
        };
        for (String folder : FOLDERS) {
            server.on(folder + "/*", bucket);
        }
        // The location asked for is ignored and only an empty province comes back, whereas Baidu's
        // reverse geocoder also fills in the city, district and a formatted address.
        server.on("geocoder/v2/", r -> row("status", 0, "result", row("addressComponent", row("province", ""))));
        server.on("Api/Find/page", r -> {
            for (Map<String, Object> page : store.catalogue("find_pages")) {
                if (((Number) page.get("type")).intValue() == r.intParam("type", 0)) {
                    return ("<html><head><title>" + page.get("title") + "</title></head><body>" + page.get("content")
                            + "</body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
            return fail("no such page");
        });
        server.on("User/Public/advert", r -> {
            int type = r.intParam("type", 0);
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> ad : store.catalogue("adverts")) {
                if (((Number) ad.get("ad_type")).intValue() == type) {
                    ads.add(ad);
                }
            }
            // the find tab (type 4) shows one advert, the other callers a list
            return ok("", type == 4 ? (ads.isEmpty() ? null : ads.get(0)) : Store.page(ads, r.intParam("p", 1), PAGE));
        });
        server.on("User/User/nearPeople", r -> {
            Map<String, Object> me = r.user();
            if (me == null) {
                return fail("请先登录");
            }
            me.put("user_lng", r.param("lng"));
            me.put("user_lat", r.param("lat"));
            double lng = number(r.param("lng")), lat = number(r.param("lat"));
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> user : store.users) {
                double ulng = number(user.get("user_lng")), ulat = number(user.get("user_lat"));
                if (user != me && (ulng != 0 || ulat != 0)) {
                    near.add(row("user_id", user.get("user_id"), "user_logo_thumb", user.get("user_logo_thumb"),
                            "user_nick_name", user.get("user_nick_name"), "marital_status", user.get("marital_status"),
                            "user_birthday", user.get("user_birthday"), "height", user.get("height"),
                            "km", distance(lat, lng, ulat, ulng)));
                }
            }
            near.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
            for (Map<String, Object> user : near) {
                user.put("distance", String.format(Locale.ROOT, "%.2fkm", (Double) user.remove("km")));
            }
            return ok("", Store.page(near, r.intParam("p", 1), PAGE));
        });

        server.on("Api/Community/post_update", r -> {
            Map<String, Object> me = r.user();
            if (me == null) {
                return fail("请先登录");
            }
            if (r.param("community_content") == null) {
                return ok("可以发表", null);
            }
            String id = String.valueOf(store.nextId());
            List<String> photos = new ArrayList<>();
            for (String key : r.param("photo", "").split(",")) {
                if (!key.isEmpty()) {
                    photos.add(key);
                }
            }
            String thumb = "";
            if (r.files.containsKey("community_video_thumb")) {
                thumb = "video/thumb_" + id + ".jpg";
                objects.add(row("key", thumb, "bytes", r.files.get("community_video_thumb")));
            }
            posts.add(0, row("community_id", id, "user_id", me.get("user_id"), "create_time", HomeApi.now(),
                    "community_content", r.param("community_content"), "community_address", r.param("community_address", ""),
                    "community_type", r.param("community_type", "0"), "type", r.param("type"), "photo", photos,
                    "community_video_url", r.param("community_video_url", "").replaceFirst("^/", ""), "community_video_thumb", thumb));
            return ok("发表成功", null);
        });
        server.on("Api/Community/get_community_list_1_1", r -> {
            String address = r.param("user_address", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                if (r.intParam("type", 0) == 0 || ((String) post.get("community_address")).contains(address)) {
                    list.add(post);
                }
            }
            return ok("", shown(server, Store.page(list, r.intParam("p", 1), PAGE), r.user()));
        });
        server.on("Api/Community/get_my_community_list_1_1", r -> {
            Map<String, Object> me = r.user();
            if (me == null) {
                return fail("请先登录");
            }
            String userId = r.param("user_id", (String) me.get("user_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                if (userId.equals(post.get("user_id"))) {
                    list.add(post);
                }
            }
            return ok("", shown(server, Store.page(list, r.intParam("p", 1), PAGE), me));
        });
        server.on("Api/Community/details", r -> {
            Map<String, Object> post = Store.find(posts, "community_id", r.param("community_id"));
            if (post == null) {
                return fail("该动态已删除");
            }
            Map<String, Object> detail = shown(server, post, r.user());
            detail.put("user_logo", store.userById((String) post.get("user_id")).get("user_logo"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> comment : comments) {
                if (comment.get("community_id").equals(post.get("community_id"))) {
                    Map<String, Object> author = store.userById((String) comment.get("user_id"));
                    Map<String, Object> replied = store.userById((String) comment.get("reply_user_id"));
                    list.add(row("community_comment_id", comment.get("community_comment_id"), "user_id", comment.get("user_id"),
                            "user_nick_name", author.get("user_nick_name"), "user_logo_thumb", author.get("user_logo_thumb"),
                            "reply_user_nick_name", replied == null ? null : replied.get("user_nick_name"),
                            "comment_content", comment.get("comment_content"), "create_time", time(comment.get("create_time"))));
                }
            }
            detail.put("comment", list);
            return ok("", detail);
        });
        server.on("Api/Community/post_delete", r -> {
            Map<String, Object> post = Store.find(posts, "community_id", r.param("community_id"));
            if (post == null || r.user() == null || !post.get("user_id").equals(r.user().get("user_id"))) {
                return fail("只能删除自己的动态");
            }
            posts.remove(post);
            for (List<Map<String, Object>> table : Arrays.asList(likes, comments, related)) {
                removeAll(table, "community_id", post.get("community_id"));
            }
            return ok("删除成功", null);
        });
        server.on("Api/CommunityLike/post_update", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> post = Store.find(posts, "community_id", r.param("community_id"));
            if (me == null || post == null) {
                return fail("该动态已删除");
            }
            for (Map<String, Object> like : likes) {
                if (like.get("community_id").equals(post.get("community_id")) && like.get("user_id").equals(me.get("user_id"))) {
                    likes.remove(like);
                    removeAll(related, "source_id", like.get("like_id"));
                    return ok("取消点赞", null);
                }
            }
            String likeId = String.valueOf(store.nextId());
            likes.add(row("like_id", likeId, "community_id", post.get("community_id"), "user_id", me.get("user_id")));
            relate(server, related, post, me, (String) post.get("user_id"), LIKE, null, likeId);
            return ok("点赞成功", null);
        });
        server.on("Api/CommunityComment/post_update", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> post = Store.find(posts, "community_id", r.param("community_id"));
            if (me == null || post == null) {
                return fail("该动态已删除");
            }
            if (r.param("comment_content", "").isEmpty()) {
                return fail("评论内容不能为空");
            }
            String id = String.valueOf(store.nextId());
            String replyTo = r.param("reply_user_id", "");
            comments.add(row("community_comment_id", id, "community_id", post.get("community_id"), "user_id", me.get("user_id"),
                    "reply_user_id", replyTo, "comment_content", r.param("comment_content"), "create_time", HomeApi.now()));
            relate(server, related, post, me, (String) post.get("user_id"), COMMENT, r.param("comment_content"), id);
            if (!replyTo.equals(post.get("user_id"))) {
                relate(server, related, post, me, replyTo, COMMENT, r.param("comment_content"), id);
            }
            return ok("评论成功", null);
        });
        server.on("Api/CommunityComment/post_delete", r -> {
            Map<String, Object> comment = Store.find(comments, "community_comment_id", r.param("community_comment_id"));
            if (comment == null || r.user() == null || !comment.get("user_id").equals(r.user().get("user_id"))) {
                return fail("只能删除自己的评论");
            }
            comments.remove(comment);
            removeAll(related, "source_id", comment.get("community_comment_id"));
            return ok("删除成功", null);
        });
        server.on("Api/Community/complaintCommunity", r -> {
            if (r.user() == null) {
                return fail("请先登录");
            }
            store.table("complaint").add(row("user_id", r.user().get("user_id"), "id", r.param("id"), "type", r.param("type"),
                    "complaint_classify", r.param("complaint_classify")));
            return ok("举报成功", null);
        });
        server.on("Api/Community/relatedToMe", r -> {
            if (r.user() == null) {
                return fail("请先登录");
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> record : related) {
                if (record.get("owner").equals(r.user().get("user_id"))) {
                    Map<String, Object> shown = new LinkedHashMap<>(record);
                    shown.put("create_time", time(record.get("create_time")));
                    mine.add(0, shown);
                }
            }
            return ok("", Store.page(mine, r.intParam("p", 1), PAGE));
        });
        server.on("Api/Community/delRelatedToMe", r -> {
            Map<String, Object> record = Store.find(related, "comment_praise_reply_id", r.param("comment_praise_reply_id"));
            if (record == null || r.user() == null || !record.get("owner").equals(r.user().get("user_id"))) {
                return fail("该记录不存在");
            }
            related.remove(record);
            return ok("删除成功", null);
        });
        server.on("Api/Community/delAll", r -> {
            if (r.user() == null) {
                return fail("请先登录");
            }
            removeAll(related, "owner", r.user().get("user_id"));
            return ok("清空成功", null);
        });
    }

    /** Tells the owner of a post (or the author a comment replies to) of what me did, unless it is me. */
    private static void relate(BackendServer server, List<Map<String, Object>> related, Map<String, Object> post, Map<String, Object> me,
                               String owner, int code, String content, String sourceId) {
        if (owner.isEmpty() || owner.equals(me.get("user_id"))) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<String> photos = (List<String>) post.get("photo");
        related.add(row("comment_praise_reply_id", String.valueOf(server.store.nextId()), "owner", owner, "source_id", sourceId,
                "code", code, "user_id", me.get("user_id"), "user_nick_name", me.get("user_nick_name"), "user_logo", me.get("user_logo"),
                "community_id", post.get("community_id"), "community_content", post.get("community_content"),
                "community_image_url", photos.isEmpty() ? "" : objectUrl(server, photos.get(0)),
                "comment_content", content, "create_time", HomeApi.now()));
    }

    private static List<Map<String, Object>> shown(BackendServer server, List<Map<String, Object>> rows, Map<String, Object> viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : rows) {
            list.add(shown(server, post, viewer));
        }
        return list;
    }

    /** A post as PostMessageBean reads it, for this viewer. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> shown(BackendServer server, Map<String, Object> post, Map<String, Object> viewer) {
        Store store = server.store;
        Object id = post.get("community_id");
        Map<String, Object> author = store.userById((String) post.get("user_id"));
        int likeCount = 0;
        boolean liked = false;
        for (Map<String, Object> like : store.table("community_like")) {
            if (like.get("community_id").equals(id)) {
                likeCount++;
                liked |= viewer != null && like.get("user_id").equals(viewer.get("user_id"));
            }
        }
        int commentCount = 0;
        for (Map<String, Object> comment : store.table("community_comment")) {
            commentCount += comment.get("community_id").equals(id) ? 1 : 0;
        }
        List<String> images = new ArrayList<>();
        for (String key : (List<String>) post.get("photo")) {
            images.add(objectUrl(server, key));
        }
        // a picture not uploaded (yet) or not readable counts as square
        BufferedImage first = null;
        if (!images.isEmpty()) {
            Map<String, Object> object = Store.find(store.table("oss_object"), "key", ((List<String>) post.get("photo")).get(0));
            try {
                first = object == null ? null : ImageIO.read(new ByteArrayInputStream((byte[]) object.get("bytes")));
            } catch (Exception e) {
                first = null;
            }
        }
        String video = (String) post.get("community_video_url");
        String thumb = (String) post.get("community_video_thumb");
        return row("community_id", id, "user_id", post.get("user_id"), "user_nick_name", author.get("user_nick_name"),
                "user_logo_thumb", author.get("user_logo_thumb"), "create_time", time(post.get("create_time")),
                "community_content", post.get("community_content"), "community_address", post.get("community_address"),
                "community_type", post.get("community_type"),
                "community_video_url", video.isEmpty() ? "" : objectUrl(server, video),
                "community_video_thumb", thumb.isEmpty() ? "" : objectUrl(server, thumb), "images", images,
                "images_width", String.valueOf(first == null ? 1 : first.getWidth()),
                "images_height", String.valueOf(first == null ? 1 : first.getHeight()),
                "like_count", String.valueOf(likeCount), "comment_count", String.valueOf(commentCount), "sign", liked ? "1" : "0");
    }

    static String objectUrl(BackendServer server, String key) {
        return server.url() + "/" + key;
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static void removeAll(List<Map<String, Object>> table, String field, Object value) {
        for (Iterator<Map<String, Object>> it = table.iterator(); it.hasNext(); ) {
            if (value.equals(it.next().get(field))) {
                it.remove();
            }
        }
    }

    private static Map<String, Object> row(Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return row;
    }
}
