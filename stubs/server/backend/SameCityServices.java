/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Device;
import backend.BackendState.Match;
import backend.BackendState.Membership;
import backend.BackendState.Team;
import backend.SameCityRecords.ChatMessage;
import backend.SameCityRecords.FightNotice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Same city: the teams of the member's city and a search among them, another team's page, the
 * fight notices of the city and of the member's team (publish, edit, delete), and his chats with
 * members of other teams. A team's city is the city part of its cityCode (Team.sameCity).
 */
final class SameCityServices {

    private static final int PAGE_SIZE = 10;
    private static final double EARTH_KM = 6371.0;

    private SameCityServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId, memberId, pageIndex, parameter} → SameCityAllTeamListInfo: a page of ten teams
        // of his team's city whose name holds the parameter; the distance from where he was last
        // to where the team's captain was last, the nearest first, when both reported a place.
        services.put("gethomecityteamlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                String parameter = in.optText("parameter").toLowerCase(Locale.ROOT);
                Membership current = state.currentTeam(account.getMemberId(), in.optText("teamId"));
                Team own = current != null ? state.team(current.getTeamId()) : null;
                final Map<Team, Double> distances = new LinkedHashMap<>();
                for (Team team : state.teams()) {
                    if (own != null && sameCity(own, team) && !team.isTrial()
                            && team.getTeamName().toLowerCase(Locale.ROOT).contains(parameter)) {
                        distances.put(team, distance(state.device(account.getMemberId()),
                                state.device(team.getCaptainId())));
                    }
                }
                List<Team> teams = new ArrayList<>(distances.keySet());
                Collections.sort(teams, new Comparator<Team>() {
                    @Override
                    public int compare(Team a, Team b) {
                        Double da = distances.get(a);
                        Double db = distances.get(b);
                        return da == null ? (db == null ? 0 : 1) : db == null ? -1 : Double.compare(da, db);
                    }
                });
                JsonArray teamList = new JsonArray();
                for (Team team : page(teams, in.number("pageIndex", 1), PAGE_SIZE)) {
                    Double km = distances.get(team);
                    JsonObject item = new JsonObject();
                    item.addProperty("teamId", team.getTeamId());
                    item.addProperty("teamName", team.getTeamName());
                    item.addProperty("teamLogo", team.getTeamLogo());
                    item.addProperty("playerCount", state.membersOf(team.getTeamId()).size());
                    item.addProperty("score", MatchStats.strength(state, team));
                    item.addProperty("cityName", team.getCityName());
                    item.addProperty("distance", km == null ? "" : String.format(Locale.ROOT, "%.1f", km));
                    item.addProperty("isShwoDistance", km == null ? 0 : 1);
                    teamList.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("teamList", teamList);
                body.addProperty("pageCount", pageCount(teams.size(), PAGE_SIZE));
                return body;
            }
        });

        // {teamId, pageIndex, pageSize, sortBy} → TacticsListInfo: a page of the fight notices of
        // the team's city that have not expired, the newest first (sortBy 1) or the strongest
        // team first (sortBy 2); myScore is the team's strength.
        services.put("getmatchinvitationlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = requireTeam(in, state);
                int sortBy = in.number("sortBy", 1);
                long now = System.currentTimeMillis();
                List<FightNotice> notices = new ArrayList<>();
                for (FightNotice notice : newestFirst(state.part(SameCityRecords.class).notices())) {
                    Team publisher = state.team(notice.getTeamId());
                    if (publisher != null && sameCity(team, publisher) && notice.getExpireDate() > now) {
                        notices.add(notice);
                    }
                }
                if (sortBy == 2) {
                    final BackendState held = state;
                    Collections.sort(notices, new Comparator<FightNotice>() {
                        @Override
                        public int compare(FightNotice a, FightNotice b) {
                            return MatchStats.strength(held, held.team(b.getTeamId()))
                                    - MatchStats.strength(held, held.team(a.getTeamId()));
                        }
                    });
                }
                int pageSize = in.number("pageSize", PAGE_SIZE);
                if (pageSize <= 0) {
                    throw Failure.wrong("pageSize");
                }
                JsonArray list = new JsonArray();
                for (FightNotice notice : page(notices, in.number("pageIndex", 1), pageSize)) {
                    list.add(noticeItem(state, notice));
                }
                JsonObject body = new JsonObject();
                body.add("list", list);
                body.addProperty("pageCount", pageCount(notices.size(), pageSize));
                body.addProperty("myScore", MatchStats.strength(state, team));
                body.addProperty("phoneNo", "");
                return body;
            }
        });

        // {memberId, teamId} → TacticsListInfo: every notice of his team, the newest first, and
        // his phone for a new notice's contact.
        services.put("getmymatchinvitationlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Membership current = state.currentTeam(account.getMemberId(), in.optText("teamId"));
                JsonArray list = new JsonArray();
                for (FightNotice notice : newestFirst(state.part(SameCityRecords.class).notices())) {
                    if (current != null && notice.getTeamId().equals(current.getTeamId())) {
                        list.add(noticeItem(state, notice));
                    }
                }
                JsonObject body = new JsonObject();
                body.add("list", list);
                body.addProperty("pageCount", list.size() > 0 ? 1 : 0);
                body.addProperty("myScore", current != null ? MatchStats.strength(state, state.team(current.getTeamId())) : 0);
                body.addProperty("phoneNo", account.getPhone());
                return body;
            }
        });

        // {teamId, memberId, matchTime, address, contactType, contactNo, expireDate, remark} → a
        // new notice of the team, which must be his.
        services.put("addmatchinvitationnew", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = requireTeam(in, state);
                if (state.membership(account.getMemberId(), team.getTeamId()) == null) {
                    throw Failure.wrong("teamId");
                }
                Notice values = new Notice(in);
                FightNotice notice = state.part(SameCityRecords.class).addNotice(team.getTeamId(), account.getMemberId());
                values.copyTo(notice);
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                body.addProperty("invitationId", notice.getInvitationId());
                return body;
            }
        });

        // {invitationId, memberId, matchTime, …} → the notice takes the new values; only a
        // player of its team may change it.
        services.put("updatemymatchinvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                FightNotice notice = requireOwnNotice(in, state);
                new Notice(in).copyTo(notice);
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                return body;
            }
        });

        // {invitationId, memberId} → the notice is gone; only a player of its team may delete it.
        services.put("deletemymatchinvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                FightNotice notice = requireOwnNotice(in, state);
                state.part(SameCityRecords.class).removeNotice(notice.getInvitationId());
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                return body;
            }
        });

        // {teamId} → TeamDetail: the team, its captain, size and strength, the tags its opponents
        // gave it, and its confirmed matches, the latest first, each seen from the team.
        services.put("getteamdetailinfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = requireTeam(in, state);
                Account captain = state.account(team.getCaptainId());
                JsonArray recentMatch = new JsonArray();
                for (Match match : MatchStats.played(state, team.getTeamId(), System.currentTimeMillis())) {
                    if (!match.isConfirmed() || match.getType() == MatchStats.TRAINING) {
                        continue;
                    }
                    boolean home = match.getTeamId().equals(team.getTeamId());
                    Team other = state.team(home ? match.getVisitTeamId() : match.getTeamId());
                    JsonObject item = new JsonObject();
                    item.addProperty("homeTeamScore", String.valueOf(MatchStats.goalsFor(match, team.getTeamId())));
                    item.addProperty("visitTeamScore", String.valueOf(MatchStats.goalsAgainst(match, team.getTeamId())));
                    item.addProperty("visitTeamName", home ? match.getVisitTeamName() : other != null ? other.getTeamName() : "");
                    item.addProperty("matchTime", Formats.dateTime(match.getMatchTime()));
                    item.addProperty("type", String.valueOf(match.getType()));
                    item.addProperty("address", match.getAddress());
                    recentMatch.add(item);
                }
                JsonObject body = new JsonObject();
                body.addProperty("teamId", team.getTeamId());
                body.addProperty("teamName", team.getTeamName());
                body.addProperty("teamLogo", team.getTeamLogo());
                body.addProperty("captainId", team.getCaptainId());
                body.addProperty("captainName", captain != null ? captain.getPlayerName() : "");
                body.addProperty("cityName", team.getCityName());
                body.addProperty("playerCount", String.valueOf(state.membersOf(team.getTeamId()).size()));
                body.addProperty("score", String.valueOf(MatchStats.strength(state, team)));
                body.add("commentTag", ResultServices.tags(state, team.getTeamId()));
                body.add("recentMatch", recentMatch);
                return body;
            }
        });

        // {teamId, memberId, pageIndex} → SameCityAllTeamListInfo.msgList: a page of ten of the
        // members he chats with, the latest chat first, with its last message, the partner's
        // team and how many of the partner's messages he has not read.
        services.put("getchatuserlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                String memberId = account.getMemberId();
                Map<String, JsonObject> partners = new LinkedHashMap<>();
                List<String> heard = new ArrayList<>();
                List<ChatMessage> messages = state.part(SameCityRecords.class).chatsOf(memberId);
                Collections.reverse(messages);
                for (ChatMessage message : messages) {
                    boolean fromPartner = !message.getFromMemberId().equals(memberId);
                    String partnerId = fromPartner ? message.getFromMemberId() : message.getToMemberId();
                    JsonObject item = partners.get(partnerId);
                    if (item == null) {
                        Account partner = state.account(partnerId);
                        Membership team = state.currentTeam(partnerId, "");
                        item = new JsonObject();
                        item.addProperty("userId", partnerId);
                        item.addProperty("playerName", partner != null ? partner.getPlayerName() : "");
                        item.addProperty("lastContent", message.getContent());
                        item.addProperty("modifyOnStr", sentOn(message));
                        item.addProperty("needRead", 0);
                        setTeam(item, team != null ? state.team(team.getTeamId()) : null);
                        partners.put(partnerId, item);
                    }
                    if (fromPartner && !heard.contains(partnerId)) {
                        heard.add(partnerId);
                        // the team he wrote from last
                        setTeam(item, state.team(message.getFromTeamId()));
                    }
                    if (message.isUnreadBy(memberId)) {
                        item.addProperty("needRead", item.get("needRead").getAsInt() + 1);
                    }
                }
                List<JsonObject> all = new ArrayList<>(partners.values());
                JsonArray msgList = new JsonArray();
                for (JsonObject item : page(all, in.number("pageIndex", 1), PAGE_SIZE)) {
                    msgList.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("msgList", msgList);
                body.addProperty("pageCount", pageCount(all.size(), PAGE_SIZE));
                return body;
            }
        });

        // {memberId, toUserId} → ChatMessageListInfo.chatList: the messages between him and the
        // other member, the oldest first, each with who wrote it and when; the other's messages
        // to him are read from now on.
        services.put("getchatmessagelist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Account other = state.requireAccount(in, "toUserId");
                JsonArray chatList = new JsonArray();
                for (ChatMessage message : state.part(SameCityRecords.class).readChat(account.getMemberId(), other.getMemberId())) {
                    chatList.add(chatItem(state, message));
                }
                JsonObject body = new JsonObject();
                body.add("chatList", chatList);
                return body;
            }
        });

        // {memberId, teamId, toUserId, content} → ChatMessageInfo: the message he sends the other
        // member from his team, unread by the other until he opens the chat.
        services.put("sendchatmessage", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Account other = state.requireAccount(in, "toUserId");
                Membership current = state.currentTeam(account.getMemberId(), in.optText("teamId"));
                return chatItem(state, state.part(SameCityRecords.class).say(account.getMemberId(),
                        current != null ? current.getTeamId() : "", other.getMemberId(), in.text("content")));
            }
        });
    }

    /** The member's unread chat messages, which the home page counts on its same-city entry. */
    static int unreadChats(BackendState state, String memberId) {
        int count = 0;
        for (ChatMessage message : state.part(SameCityRecords.class).chatsOf(memberId)) {
            if (message.isUnreadBy(memberId)) {
                count++;
            }
        }
        return count;
    }

    /** A chat message as ChatMessageInfo reads it, with its writer. */
    private static JsonObject chatItem(BackendState state, ChatMessage message) {
        Account writer = state.account(message.getFromMemberId());
        JsonObject item = new JsonObject();
        item.addProperty("playerName", writer != null ? writer.getPlayerName() : "");
        item.addProperty("content", message.getContent());
        item.addProperty("modifyOnStr", sentOn(message));
        return item;
    }

    private static String sentOn(ChatMessage message) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(message.getSentOn());
    }

    private static void setTeam(JsonObject item, Team team) {
        item.addProperty("teamId2", team != null ? team.getTeamId2() : "");
        item.addProperty("teamLogo", team != null ? team.getTeamLogo() : "");
    }

    /** The team a request names by teamId: 402 when missing, 401 when unknown. */
    private static Team requireTeam(Fields in, BackendState state) throws Failure {
        Team team = state.team(in.text("teamId"));
        if (team == null) {
            throw Failure.wrong("teamId");
        }
        return team;
    }

    /** The notice the request names, which the member must play for: 401 otherwise. */
    private static FightNotice requireOwnNotice(Fields in, BackendState state) throws Failure {
        Account account = state.requireAccount(in, "memberId");
        FightNotice notice = state.part(SameCityRecords.class).notice(in.text("invitationId"));
        if (notice == null) {
            throw Failure.wrong("invitationId");
        }
        if (state.membership(account.getMemberId(), notice.getTeamId()) == null) {
            throw Failure.wrong("memberId");
        }
        return notice;
    }

    private static boolean sameCity(Team a, Team b) {
        return a.sameCity(b.getCityCode());
    }

    private static List<FightNotice> newestFirst(List<FightNotice> notices) {
        Collections.reverse(notices);
        return notices;
    }

    /** A notice as TacticsInfo (and ZhanShu) reads it, with its team's name, logo and strength. */
    private static JsonObject noticeItem(BackendState state, FightNotice notice) {
        Team team = state.team(notice.getTeamId());
        JsonObject item = new JsonObject();
        item.addProperty("invitationId", notice.getInvitationId());
        item.addProperty("teamId", notice.getTeamId());
        item.addProperty("teamName", team.getTeamName());
        item.addProperty("teamLogo", team.getTeamLogo());
        item.addProperty("score", String.valueOf(MatchStats.strength(state, team)));
        item.addProperty("matchTime", notice.getMatchTime());
        item.addProperty("address", notice.getAddress());
        item.addProperty("contactType", String.valueOf(notice.getContactType()));
        item.addProperty("contactNo", notice.getContactNo());
        item.addProperty("expireDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(notice.getExpireDate()));
        item.addProperty("remark", notice.getRemark());
        return item;
    }

    /** Page pageIndex (from 1) of the list; empty past its end. */
    private static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(pageIndex - 1, 0) * pageSize;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + pageSize, all.size()));
    }

    private static int pageCount(int size, int pageSize) {
        return (size + pageSize - 1) / pageSize;
    }

    /**
     * Kilometres between two reported places; null when either is unknown: never reported, or 0,0,
     * which the app sends while it has no fix.
     */
    private static Double distance(Device from, Device to) {
        if (from == null || to == null) {
            return null;
        }
        try {
            if (nowhere(from) || nowhere(to)) {
                return null;
            }
            double lat1 = Math.toRadians(Double.parseDouble(from.getLatitude()));
            double lat2 = Math.toRadians(Double.parseDouble(to.getLatitude()));
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(Double.parseDouble(to.getLongitude()) - Double.parseDouble(from.getLongitude()));
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * EARTH_KM * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean nowhere(Device device) {
        return Double.parseDouble(device.getLatitude()) == 0 && Double.parseDouble(device.getLongitude()) == 0;
    }

    /** The values a notice is published or edited with. */
    private static final class Notice {
        private final String matchTime;
        private final String address;
        private final int contactType;
        private final String contactNo;
        private final long expireDate;
        private final String remark;

        Notice(Fields in) throws Failure {
            matchTime = in.text("matchTime");
            address = in.text("address");
            contactType = in.number("contactType", 1);
            if (contactType < 1 || contactType > 3) {
                throw Failure.wrong("contactType");
            }
            contactNo = in.text("contactNo");
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                format.setLenient(false);
                expireDate = format.parse(in.text("expireDate")).getTime();
            } catch (ParseException e) {
                throw Failure.wrong("expireDate");
            }
            remark = in.optText("remark");
        }

        void copyTo(FightNotice notice) {
            notice.setMatchTime(matchTime);
            notice.setAddress(address);
            notice.setContactType(contactType);
            notice.setContactNo(contactNo);
            notice.setExpireDate(expireDate);
            notice.setRemark(remark);
        }
    }
}
