/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the team services keep beside the core entities: the invitations sent by phone or link,
 * the ranking filters each member used, the rankings shared, and who was rewarded for a complete
 * profile. The positions to choose from and the rewards are read from team.json beside this class.
 */
public final class TeamRecords {

    private final JsonObject data;
    private final List<Invitation> invitations = new ArrayList<>();
    private final Map<String, Invitation> links = new LinkedHashMap<>();
    // memberId|teamId|type → the filters used, the latest first
    private final Map<String, List<String[]>> rankFilters = new LinkedHashMap<>();
    // teamId|kind|startTime|endTime|matchType → share id
    private final Map<String, String> reports = new LinkedHashMap<>();
    private final Set<String> profileRewarded = new HashSet<>();

    TeamRecords() throws IOException {
        InputStream in = TeamRecords.class.getResourceAsStream("team.json");
        if (in == null) {
            throw new IOException("backend/team.json is not on the class path");
        }
        Reader reader = new InputStreamReader(in, "UTF-8");
        try {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
    }

    /** The positions by area (前场, 中场, 后场), each with its positionId and positionName. */
    JsonArray positions() {
        return data.getAsJsonArray("positions");
    }

    /** The name of a position, "" for an unknown id. */
    String positionName(String positionId) {
        for (JsonElement area : positions()) {
            for (JsonElement position : area.getAsJsonObject().getAsJsonArray("list")) {
                if (position.getAsJsonObject().get("positionId").getAsString().equals(positionId)) {
                    return position.getAsJsonObject().get("positionName").getAsString();
                }
            }
        }
        return "";
    }

    JsonObject inviteReward() {
        return data.getAsJsonObject("inviteReward");
    }

    JsonObject profileReward() {
        return data.getAsJsonObject("profileReward");
    }

    synchronized void invite(Invitation invitation) {
        invitations.add(invitation);
    }

    /** The invitations sent by phone, in the order they were sent. */
    public synchronized List<Invitation> invitations() {
        return new ArrayList<>(invitations);
    }

    /** The link invitation with this id, or null. */
    synchronized Invitation link(String invitationId) {
        return links.get(invitationId);
    }

    /** The link invitations by their ids, in the order they were made. */
    public synchronized Map<String, Invitation> links() {
        return new LinkedHashMap<>(links);
    }

    synchronized void keepLink(String invitationId, Invitation invitation) {
        links.put(invitationId, invitation);
    }

    /** The filters the member used on one ranking of the team (type 1, 2, 3), the latest first. */
    synchronized List<String[]> rankFilters(String memberId, String teamId, String type) {
        List<String[]> list = rankFilters.get(memberId + "|" + teamId + "|" + type);
        return list != null ? list : new ArrayList<String[]>();
    }

    /** Keeps {startTime, endTime, matchType} first in the list; the same filter is kept once. */
    synchronized void useRankFilter(String memberId, String teamId, String type, String[] filter) {
        String key = memberId + "|" + teamId + "|" + type;
        List<String[]> list = rankFilters.get(key);
        if (list == null) {
            list = new ArrayList<>();
            rankFilters.put(key, list);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (Arrays.equals(list.get(i), filter)) {
                list.remove(i);
            }
        }
        list.add(0, filter);
    }

    /** The id a shared ranking page is reached by: one per team, ranking and filter. */
    synchronized String reportId(String key) {
        String id = reports.get(key);
        if (id == null) {
            id = String.valueOf(reports.size() + 1);
            reports.put(key, id);
        }
        return id;
    }

    /** True the first time for a member: his complete profile earns the reward once. */
    synchronized boolean rewardProfile(String memberId) {
        return profileRewarded.add(memberId);
    }

    /** An invitation a member of a team sent to a phone (by SMS) or as a link to share. */
    public static final class Invitation {
        private final String memberId;
        private final String teamId;
        private final String matchId;
        private final String toTeamName;
        private final String toUserName;
        private final String toUserPhone;
        private final long sentOn;
        // the team the invited phone created, "" until then
        private String acceptedTeamId = "";

        Invitation(String memberId, String teamId, String matchId, String toTeamName, String toUserName,
                   String toUserPhone, long sentOn) {
            this.memberId = memberId;
            this.teamId = teamId;
            this.matchId = matchId;
            this.toTeamName = toTeamName;
            this.toUserName = toUserName;
            this.toUserPhone = toUserPhone;
            this.sentOn = sentOn;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getToTeamName() {
            return toTeamName;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getToUserPhone() {
            return toUserPhone;
        }

        public long getSentOn() {
            return sentOn;
        }

        public String getAcceptedTeamId() {
            return acceptedTeamId;
        }

        void setAcceptedTeamId(String acceptedTeamId) {
            this.acceptedTeamId = acceptedTeamId;
        }
    }
}
