/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pictures the app uploads, kept and served back at the address the upload answers, and the
 * record of what the members shared.
 */
public final class UploadServices {

    /** Where uploaded pictures are served; the path after the host is what Backend serves. */
    static final String PICTURE_HOST = "http://cdn-host.example";
    static final String PICTURE_PATH = "/upload/";

    private UploadServices() {
    }

    static void register(Map<String, Service> services) {
        // {fileData (Base64), fileType} → {filePath}: the picture's address (UpLoadPhotosResponseBean
        // and bean/Image read filePath). Data that is not Base64 gives 401.
        services.put("uploadpic", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                byte[] picture;
                try {
                    picture = Base64.getDecoder().decode(in.text("fileData").replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    throw Failure.wrong("fileData");
                }
                String type = in.optText("fileType");
                String path = state.part(Uploads.class).keep(picture, type.equals("") ? "png" : type);
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                body.addProperty("filePath", PICTURE_HOST + path);
                return body;
            }
        });

        // {memberId, teamId, content, type, url, title} → {isValid "1"}: the share is recorded.
        services.put("addsharerecord", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                state.requireAccount(in, "memberId");
                Share share = new Share(in.text("memberId"), in.optText("teamId"), in.number("type", 0),
                        in.optText("title"), in.optText("content"), in.optText("url"));
                state.part(Uploads.class).record(share);
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                return body;
            }
        });
    }

    /** The uploaded pictures by their path, and the shares in the order they were recorded. */
    public static final class Uploads {
        private final Map<String, byte[]> pictures = new LinkedHashMap<>();
        private final List<Share> shares = new ArrayList<>();

        synchronized String keep(byte[] picture, String type) {
            String path = PICTURE_PATH + (pictures.size() + 1) + "." + type;
            pictures.put(path, picture);
            return path;
        }

        synchronized void record(Share share) {
            shares.add(share);
        }

        /** The picture kept at this path, or null. */
        public synchronized byte[] picture(String path) {
            return pictures.get(path);
        }

        public synchronized List<Share> shares() {
            return new ArrayList<>(shares);
        }
    }

    /** One share a member made: what it was (type) and where it pointed. */
    public static final class Share {
        private final String memberId;
        private final String teamId;
        private final int type;
        private final String title;
        private final String content;
        private final String url;

        Share(String memberId, String teamId, int type, String title, String content, String url) {
            this.memberId = memberId;
            this.teamId = teamId;
            this.type = type;
            this.title = title;
            this.content = content;
            this.url = url;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTeamId() {
            return teamId;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
