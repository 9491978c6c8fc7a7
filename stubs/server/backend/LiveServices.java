/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Match;
import backend.BackendState.Membership;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Live video: whether the live tab shows, the live and recorded match videos (videos.json beside
 * this class), and the applications to live-stream a match.
 */
public final class LiveServices {

    private static final String[] VIDEO_KEYS = {"videoId", "videoUrl", "videoPic", "address",
            "homeTeamName", "homeTeamLogo", "visitTeamName", "visitTeamLogo"};

    private LiveServices() {
    }

    static void register(Map<String, Service> services) {
        // {memberId, teamId} → LiveMenu {canShowLiveMenu}: 1 when the member administers the team.
        // The request names only the member and his team, so his role there is what decides; live
        // video is a team's administrator's matter (ApplyLiveNoticeActivity lets role "1" alone
        // apply for it), and the home page's apply-live entry (canVideo) follows the same rule.
        services.put("canshowlivemenu", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Membership membership = state.membership(account.getMemberId(), in.optText("teamId"));
                JsonObject body = new JsonObject();
                body.addProperty("canShowLiveMenu", membership != null && membership.isAdmin() ? 1 : 0);
                return body;
            }
        });

        // {teamId, pageSize[, pageIndex, type]} → LiveBean / VideoResponseBean: the team's own
        // videos (hasMyVideo, myVideoInfo), one page of those of the team's city
        // (currentCityVideoInfo, currentCityPageCount) and one of the whole country (allVideoInfo,
        // allPageCount). getliveinfo and getvideoinfo open the live and the recorded tab at page
        // 1; the paging services name the kind by type, 0 live and 1 recorded.
        services.put("getliveinfo", videoList(Boolean.TRUE));
        services.put("getvideoinfo", videoList(Boolean.FALSE));
        services.put("getcurrentcityvideo", videoList(null));
        services.put("getallvideo", videoList(null));

        // {memberId, teamId} → VideoLiveBean: the team's next match (canVideoMatch) and the
        // member's name and phone to apply with (player). 401 when he does not administer the
        // team or it has no match to come.
        services.put("getcanvideomatch", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = requireAdmin(in, state, account);
                List<Match> upcoming = MatchStats.upcoming(state, team.getTeamId(), System.currentTimeMillis());
                if (upcoming.isEmpty()) {
                    throw new Failure(401, "暂无可直播的比赛");
                }
                Match match = upcoming.get(0);
                JsonObject canVideoMatch = new JsonObject();
                canVideoMatch.addProperty("matchId", match.getMatchId());
                canVideoMatch.addProperty("type", String.valueOf(match.getType()));
                canVideoMatch.addProperty("matchTime", Formats.dateTime(match.getMatchTime()).replace('T', ' '));
                canVideoMatch.addProperty("address", match.getAddress());
                canVideoMatch.addProperty("visitTeamName", match.getTeamId().equals(team.getTeamId())
                        ? match.getVisitTeamName() : state.team(match.getTeamId()).getTeamName());
                JsonObject player = new JsonObject();
                player.addProperty("userName", account.getPlayerName());
                player.addProperty("phoneNo", account.getPhone());
                JsonObject body = new JsonObject();
                body.add("canVideoMatch", canVideoMatch);
                body.add("player", player);
                return body;
            }
        });

        // {matchId, memberId, teamId, userName, phoneNo, address} → {isValid "1"}: the application
        // is kept. 401 when the match is not the team's or he does not administer the team.
        services.put("addmatchvideoapply", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = requireAdmin(in, state, account);
                Match match = state.match(in.text("matchId"));
                if (match == null || !(match.getTeamId().equals(team.getTeamId())
                        || match.getVisitTeamId().equals(team.getTeamId()))) {
                    throw Failure.wrong("matchId");
                }
                state.part(Applications.class).add(new Application(match.getMatchId(), account.getMemberId(),
                        team.getTeamId(), in.text("userName"), in.text("phoneNo"), in.text("address")));
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                return body;
            }
        });
    }

    private static Team requireAdmin(Fields in, BackendState state, Account account) throws Failure {
        Team team = PlayerServices.requireTeam(in, state);
        Membership membership = state.membership(account.getMemberId(), team.getTeamId());
        if (membership == null || !membership.isAdmin()) {
            throw Failure.wrong("memberId");
        }
        return team;
    }

    private static Service videoList(final Boolean live) {
        return new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                boolean liveOnes = live != null ? live : in.number("type", 0) == 0;
                int pageSize = in.number("pageSize", 10);
                int pageIndex = Math.max(in.number("pageIndex", 1), 1);
                if (pageSize <= 0) {
                    pageSize = 10;
                }
                JsonArray mine = new JsonArray();
                List<JsonObject> ofCity = new ArrayList<>();
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject video : state.part(Videos.class).videos) {
                    if (video.get("live").getAsBoolean() != liveOnes) {
                        continue;
                    }
                    if (team.getTeamName().equals(video.get("homeTeamName").getAsString())
                            || team.getTeamName().equals(video.get("visitTeamName").getAsString())) {
                        mine.add(item(video));
                    }
                    if (team.sameCity(video.get("cityCode").getAsString())) {
                        ofCity.add(video);
                    }
                    all.add(video);
                }
                JsonObject body = new JsonObject();
                body.addProperty("hasMyVideo", mine.size() > 0 ? 1 : 0);
                body.add("myVideoInfo", mine);
                body.add("currentCityVideoInfo", page(ofCity, pageIndex, pageSize));
                body.addProperty("currentCityPageCount", (ofCity.size() + pageSize - 1) / pageSize);
                body.add("allVideoInfo", page(all, pageIndex, pageSize));
                body.addProperty("allPageCount", (all.size() + pageSize - 1) / pageSize);
                return body;
            }
        };
    }

    private static JsonArray page(List<JsonObject> videos, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(pageIndex * pageSize, videos.size()); i++) {
            page.add(item(videos.get(i)));
        }
        return page;
    }

    /** A video as bean/MyVideoBean reads it. */
    private static JsonObject item(JsonObject video) {
        JsonObject item = new JsonObject();
        for (String key : VIDEO_KEYS) {
            item.add(key, video.get(key));
        }
        return item;
    }

    /** A data file of the backend beside this class. */
    static JsonObject data(String file) {
        InputStream in = LiveServices.class.getResourceAsStream(file);
        if (in == null) {
            throw new IllegalStateException("backend/" + file + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The match videos, live and recorded, the latest first: read from videos.json. */
    static final class Videos {
        private final List<JsonObject> videos = new ArrayList<>();

        Videos() {
            for (JsonElement video : data("videos.json").getAsJsonArray("videos")) {
                videos.add(video.getAsJsonObject());
            }
        }
    }

    /** The applications to live-stream a match, in the order they came. */
    public static final class Applications {
        private final List<Application> applications = new ArrayList<>();

        synchronized void add(Application application) {
            applications.add(application);
        }

        public synchronized List<Application> all() {
            return new ArrayList<>(applications);
        }
    }

    /** One team's application to live-stream a match, with whom to call and where. */
    public static final class Application {
        private final String matchId;
        private final String memberId;
        private final String teamId;
        private final String userName;
        private final String phoneNo;
        private final String address;

        Application(String matchId, String memberId, String teamId, String userName, String phoneNo,
                String address) {
            this.matchId = matchId;
            this.memberId = memberId;
            this.teamId = teamId;
            this.userName = userName;
            this.phoneNo = phoneNo;
            this.address = address;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getAddress() {
            return address;
        }
    }
}
