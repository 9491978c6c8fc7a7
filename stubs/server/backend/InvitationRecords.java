/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The match invitations (约赛邀请) teams send each other: what the sending team offers, the teams
 * it invites and how each answered, and the match it became.
 */
public final class InvitationRecords {

    // The states the screens show, from the sender's side (status) or an invited team's (statusOf)
    static final int WAITING = 1;
    static final int ACCEPTED = 2;
    static final int CANCELLED = 3;
    static final int REFUSED = 4;
    static final int EXPIRED = 5;
    static final int MADE = 6;
    static final int CANNOT_GO = 7;
    static final int TAKEN = 8;

    private static final String[] SENDER_TEXT = {"", "等待对方应战", "对方已应战，请补充比赛信息", "邀请已取消",
            "邀请被拒绝", "邀请已过期", "约赛成功", "无法赴约，约赛已取消"};
    private static final String[] INVITED_TEXT = {"", "等待您的回复", "已应战，等待对方补充比赛信息", "对方已取消邀请",
            "已拒绝", "邀请已过期", "约赛成功", "无法赴约，约赛已取消", "已被其他球队应战"};

    private final List<Invitation> invitations = new ArrayList<>();

    InvitationRecords() {
    }

    /** Every invitation, in the order they were sent. */
    public List<Invitation> all() {
        return invitations;
    }

    Invitation find(String invitationId) {
        for (Invitation invitation : invitations) {
            if (invitation.invitationId.equals(invitationId)) {
                return invitation;
            }
        }
        return null;
    }

    Invitation add(String teamId, String createdBy) {
        Invitation invitation = new Invitation(UUID.randomUUID().toString(), teamId, createdBy);
        invitations.add(invitation);
        return invitation;
    }

    static String senderText(int status) {
        return SENDER_TEXT[status];
    }

    static String invitedText(int status) {
        return INVITED_TEXT[status];
    }

    /** One invitation of a team to others, to play at a time and place until its reply deadline. */
    public static final class Invitation {
        final String invitationId;
        final String teamId;
        final String createdBy;
        int playerType;
        String location = "";
        String locationId = "";
        long matchTime;
        // replies are taken until then
        long expireDate;
        double fee;
        String message = "";
        // each invited team → the member it was sent to
        final Map<String, String> invited = new LinkedHashMap<>();
        final Set<String> refused = new LinkedHashSet<>();
        // invited teams that took it off their list
        final Set<String> dismissed = new LinkedHashSet<>();
        boolean cancelled;
        String acceptedTeamId = "";
        // the side that said it cannot come after all
        String brokenBy = "";
        String matchId = "";

        Invitation(String invitationId, String teamId, String createdBy) {
            this.invitationId = invitationId;
            this.teamId = teamId;
            this.createdBy = createdBy;
        }

        public String getInvitationId() {
            return invitationId;
        }

        public String getTeamId() {
            return teamId;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public Set<String> getInvitedTeams() {
            return invited.keySet();
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public String getAcceptedTeamId() {
            return acceptedTeamId;
        }

        public String getBrokenBy() {
            return brokenBy;
        }

        /** The match it became, or "". */
        public String getMatchId() {
            return matchId;
        }

        /** As the sending team sees it. */
        int status(long now) {
            if (cancelled) {
                return CANCELLED;
            }
            if (!acceptedTeamId.equals("")) {
                return !brokenBy.equals("") ? CANNOT_GO : !matchId.equals("") ? MADE : ACCEPTED;
            }
            if (refused.size() == invited.size()) {
                return REFUSED;
            }
            return now > expireDate ? EXPIRED : WAITING;
        }

        /** As an invited team sees it. */
        int statusOf(String invitedTeamId, long now) {
            if (refused.contains(invitedTeamId)) {
                return REFUSED;
            }
            if (cancelled) {
                return CANCELLED;
            }
            if (!acceptedTeamId.equals("")) {
                return !acceptedTeamId.equals(invitedTeamId) ? TAKEN : status(now);
            }
            return now > expireDate ? EXPIRED : WAITING;
        }

        /** Accepted by a team and neither side has said it cannot come. */
        boolean arranged() {
            return !cancelled && !acceptedTeamId.equals("") && brokenBy.equals("");
        }
    }
}
