/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * What the same-city services keep: the teams' fight notices (约战公告) and the chat messages
 * between members of different teams, which the chat screen sends and a test may put in with
 * say(...).
 */
public final class SameCityRecords {

    private final List<FightNotice> notices = new ArrayList<>();
    private final List<ChatMessage> chats = new ArrayList<>();

    public synchronized List<FightNotice> notices() {
        return new ArrayList<>(notices);
    }

    public synchronized FightNotice notice(String invitationId) {
        for (FightNotice notice : notices) {
            if (notice.getInvitationId().equals(invitationId)) {
                return notice;
            }
        }
        return null;
    }

    synchronized FightNotice addNotice(String teamId, String memberId) {
        FightNotice notice = new FightNotice(UUID.randomUUID().toString(), teamId, memberId, System.currentTimeMillis());
        notices.add(notice);
        return notice;
    }

    synchronized void removeNotice(String invitationId) {
        for (Iterator<FightNotice> it = notices.iterator(); it.hasNext(); ) {
            if (it.next().getInvitationId().equals(invitationId)) {
                it.remove();
            }
        }
    }

    /** A chat message from one member, playing for fromTeamId, to another. */
    public synchronized ChatMessage say(String fromMemberId, String fromTeamId, String toMemberId, String content) {
        ChatMessage message = new ChatMessage(fromMemberId, fromTeamId, toMemberId, content, System.currentTimeMillis());
        chats.add(message);
        return message;
    }

    /**
     * Every message between the member and the other, in the order they were sent; the other's
     * messages to him are read from now on.
     */
    synchronized List<ChatMessage> readChat(String memberId, String otherId) {
        List<ChatMessage> list = new ArrayList<>();
        for (ChatMessage message : chatsOf(memberId)) {
            if (message.getFromMemberId().equals(otherId) || message.getToMemberId().equals(otherId)) {
                if (message.getToMemberId().equals(memberId)) {
                    message.read = true;
                }
                list.add(message);
            }
        }
        return list;
    }

    /** Every message the member sent or received, in the order they were sent. */
    synchronized List<ChatMessage> chatsOf(String memberId) {
        List<ChatMessage> list = new ArrayList<>();
        for (ChatMessage message : chats) {
            if (message.getFromMemberId().equals(memberId) || message.getToMemberId().equals(memberId)) {
                list.add(message);
            }
        }
        return list;
    }

    /** A team's fight notice: when and where it wants to play, how to reach it, and until when. */
    public static final class FightNotice {
        private final String invitationId;
        private final String teamId;
        private final String memberId;
        private final long createdOn;
        // as the publisher typed it
        private String matchTime = "";
        private String address = "";
        // 1 手机, 2 微信, 3 QQ
        private int contactType = 1;
        private String contactNo = "";
        private long expireDate;
        private String remark = "";

        FightNotice(String invitationId, String teamId, String memberId, long createdOn) {
            this.invitationId = invitationId;
            this.teamId = teamId;
            this.memberId = memberId;
            this.createdOn = createdOn;
        }

        public String getInvitationId() {
            return invitationId;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getMemberId() {
            return memberId;
        }

        public long getCreatedOn() {
            return createdOn;
        }

        public String getMatchTime() {
            return matchTime;
        }

        void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getAddress() {
            return address;
        }

        void setAddress(String address) {
            this.address = address;
        }

        public int getContactType() {
            return contactType;
        }

        void setContactType(int contactType) {
            this.contactType = contactType;
        }

        public String getContactNo() {
            return contactNo;
        }

        void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public long getExpireDate() {
            return expireDate;
        }

        void setExpireDate(long expireDate) {
            this.expireDate = expireDate;
        }

        public String getRemark() {
            return remark;
        }

        void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /** One chat message; it counts as unread for its receiver until he opens the chat. */
    public static final class ChatMessage {
        private final String fromMemberId;
        private final String fromTeamId;
        private final String toMemberId;
        private final String content;
        private final long sentOn;
        private boolean read;

        ChatMessage(String fromMemberId, String fromTeamId, String toMemberId, String content, long sentOn) {
            this.fromMemberId = fromMemberId;
            this.fromTeamId = fromTeamId;
            this.toMemberId = toMemberId;
            this.content = content;
            this.sentOn = sentOn;
        }

        public String getFromMemberId() {
            return fromMemberId;
        }

        public String getFromTeamId() {
            return fromTeamId;
        }

        public String getToMemberId() {
            return toMemberId;
        }

        public String getContent() {
            return content;
        }

        public long getSentOn() {
            return sentOn;
        }

        /** Whether it is a message to the member that he has not read. */
        public boolean isUnreadBy(String memberId) {
            return toMemberId.equals(memberId) && !read;
        }
    }
}
