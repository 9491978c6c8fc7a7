/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The message centre: the system messages each member gets about one of his teams, when he last
 * read them, and deleting one. Services and tests post a message with {@link #post}.
 */
public final class MessageServices {

    private MessageServices() {
    }

    static void register(Map<String, Service> services) {
        // {memberId, teamId} → Msg {isValid, msgList[MsgList]}: his messages of that team and
        // those of no team, the newest first.
        services.put("getmsglist210", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                String teamId = in.optText("teamId");
                List<Message> all = state.part(Messages.class).list;
                JsonArray msgList = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    Message message = all.get(i);
                    if (message.memberId.equals(account.getMemberId())
                            && (message.teamId.equals("") || message.teamId.equals(teamId))) {
                        msgList.add(message.toJson());
                    }
                }
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                body.add("msgList", msgList);
                return body;
            }
        });

        // {teamId, memberId} → {isValid}: he has read his messages of that team up to now.
        services.put("insertReadMsgTime", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Messages messages = state.part(Messages.class);
                messages.readUpTo.put(account.getMemberId() + "/" + in.optText("teamId"), messages.posted);
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                return body;
            }
        });

        // {msgId} → {isValid}: the message is gone from its member's list; 401 when there is none.
        services.put("deletemymessage", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                String msgId = in.text("msgId");
                List<Message> all = state.part(Messages.class).list;
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).msgId.equals(msgId)) {
                        all.remove(i);
                        JsonObject body = new JsonObject();
                        body.addProperty("isValid", "1");
                        return body;
                    }
                }
                throw Failure.wrong("msgId");
            }
        });
    }

    /**
     * A new message to the member about the team ("" for none). msgItemType picks its icon (1
     * match, 2 administrator, 3 team, 4 personal); redirectId the screen a tap opens.
     */
    public static Message post(BackendState state, String teamId, String memberId, int msgItemType,
                               String title, String description, String redirectId) {
        synchronized (state) {
            Messages messages = state.part(Messages.class);
            Message message = new Message(UUID.randomUUID().toString(), teamId, memberId, ++messages.posted);
            message.msgItemType = msgItemType;
            message.title = title;
            message.description = description;
            message.redirectId = redirectId;
            messages.list.add(message);
            return message;
        }
    }

    /**
     * A match message (msgItemType 1) about the match to every member of the team: matchSignup
     * when the team creates it, matchDetail when the team confirms its result.
     */
    static void postToMembers(BackendState state, String teamId, BackendState.Match match, String title,
                              String description, String redirectId) {
        for (BackendState.Membership membership : state.membersOf(teamId)) {
            post(state, teamId, membership.getMemberId(), 1, title, description, redirectId)
                    .setMatchId(match.getMatchId());
        }
    }

    /** The member's messages of the team posted since he last read them there. */
    static int unread(BackendState state, String memberId, String teamId) {
        Messages messages = state.part(Messages.class);
        Integer read = messages.readUpTo.get(memberId + "/" + teamId);
        int count = 0;
        for (Message message : messages.list) {
            if (message.memberId.equals(memberId) && message.teamId.equals(teamId)
                    && (read == null || message.number > read)) {
                count++;
            }
        }
        return count;
    }

    /** All messages held, and up to which one each member has read each team's. */
    static final class Messages {
        final List<Message> list = new ArrayList<>();
        final Map<String, Integer> readUpTo = new HashMap<>();
        int posted;
    }

    /** One message to one member. */
    public static final class Message {
        private final String msgId;
        private final String teamId;
        private final String memberId;
        private final int number;
        private final long createdOn = System.currentTimeMillis();
        private int msgItemType;
        private String title = "";
        private String description = "";
        private String redirectId = "";
        private String matchId = "";
        private String redirectUrl = "";
        private String redirectParam = "";

        Message(String msgId, String teamId, String memberId, int number) {
            this.msgId = msgId;
            this.teamId = teamId;
            this.memberId = memberId;
            this.number = number;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        /** {"intents":[{"key":…,"value":…}]}: the extras of the screen a tap opens. */
        public void setRedirectParam(String redirectParam) {
            this.redirectParam = redirectParam;
        }

        /** As bean/MsgList reads it. */
        JsonObject toJson() {
            JsonObject item = new JsonObject();
            item.addProperty("Id", msgId);
            item.addProperty("TeamId", teamId);
            item.addProperty("UserId", memberId);
            item.addProperty("MatchId", matchId);
            item.addProperty("MsgItemType", msgItemType);
            item.addProperty("Title", title);
            item.addProperty("Description", description);
            item.addProperty("RedirectId", redirectId);
            item.addProperty("RedirectUrl", redirectUrl);
            item.addProperty("RedirectParam", redirectParam);
            item.addProperty("CreateOn", Formats.dateTime(createdOn));
            return item;
        }
    }
}
