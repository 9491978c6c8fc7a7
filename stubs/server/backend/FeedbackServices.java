/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The members' product feedback and the answers the app's staff give to it. Staff answer outside
 * the app: a test does it with {@link Feedback#answer}.
 */
public final class FeedbackServices {

    private FeedbackServices() {
    }

    static void register(Map<String, Service> services) {
        // {memberId, teamId, content, picurls, contract} → FeedBacks {returnInfo {isSuccess 1,
        // infoType 3, infoMsg}}: the feedback is kept; it earns no points.
        services.put("addfeedback150", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Feedback feedback = new Feedback(account.getMemberId(), in.optText("teamId"), in.text("content"),
                        in.optText("picurls"), in.optText("contract"));
                state.part(Feedbacks.class).add(feedback);
                JsonObject infoMsg = new JsonObject();
                infoMsg.addProperty("accountPoint", 0);
                infoMsg.addProperty("teamPoint", 0);
                infoMsg.addProperty("title", "意见反馈");
                infoMsg.addProperty("msg", "感谢您的反馈");
                JsonObject returnInfo = new JsonObject();
                returnInfo.addProperty("isSuccess", 1);
                returnInfo.addProperty("infoType", 3);
                returnInfo.add("infoMsg", infoMsg);
                JsonObject body = new JsonObject();
                body.add("returnInfo", returnInfo);
                return body;
            }
        });

        // {memberId} → {feedBackList [FeedBackInfo]}: his feedback, newest first, each with its
        // answer once given (no picture or answer: the field is left out).
        services.put("getmemberfeedbackinfolist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                List<Feedback> all = state.part(Feedbacks.class).of(account.getMemberId());
                JsonArray list = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    list.add(all.get(i).toJson());
                }
                JsonObject body = new JsonObject();
                body.add("feedBackList", list);
                return body;
            }
        });
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** All feedback, in the order it came. */
    public static final class Feedbacks {
        private final List<Feedback> feedbacks = new ArrayList<>();

        synchronized void add(Feedback feedback) {
            feedbacks.add(feedback);
        }

        /** The member's feedback, oldest first. */
        public synchronized List<Feedback> of(String memberId) {
            List<Feedback> list = new ArrayList<>();
            for (Feedback feedback : feedbacks) {
                if (feedback.memberId.equals(memberId)) {
                    list.add(feedback);
                }
            }
            return list;
        }
    }

    /** One feedback: text, picture address (or ""), contact, and the staff's answer (or null). */
    public static final class Feedback {
        private final String memberId;
        private final String teamId;
        private final String content;
        private final String picUrls;
        private final String contact;
        private final long createdOn = System.currentTimeMillis();
        private String answer;
        private long answeredOn;

        Feedback(String memberId, String teamId, String content, String picUrls, String contact) {
            this.memberId = memberId;
            this.teamId = teamId;
            this.content = content;
            this.picUrls = picUrls;
            this.contact = contact;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getContent() {
            return content;
        }

        public String getPicUrls() {
            return picUrls;
        }

        public String getContact() {
            return contact;
        }

        public synchronized void answer(String answer) {
            this.answer = answer;
            this.answeredOn = System.currentTimeMillis();
        }

        synchronized JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("feedContent", content);
            json.addProperty("feedCreateOn", time(createdOn));
            if (!picUrls.equals("")) {
                json.addProperty("feedPicUrls", picUrls);
            }
            if (answer != null) {
                json.addProperty("answerContext", answer);
                json.addProperty("answerCreateOn", time(answeredOn));
            }
            return json;
        }
    }
}
