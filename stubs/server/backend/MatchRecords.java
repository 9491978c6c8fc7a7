/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Match;
import backend.BackendState.Team;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the match services keep beside the matches: the football fields of each city, read from
 * fields.json beside this class (data only a server holds), and each match's call for foreign-aid
 * players (外援) with those who answered it.
 */
public final class MatchRecords {

    private final List<JsonObject> fields = new ArrayList<>();
    private final Map<String, ForeignAidCall> calls = new HashMap<>();

    MatchRecords() {
        InputStream in = MatchRecords.class.getResourceAsStream("fields.json");
        if (in == null) {
            throw new IllegalStateException("backend/fields.json is not on the class path");
        }
        try {
            Reader reader = new InputStreamReader(in, "UTF-8");
            try {
                for (JsonElement field : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("fields")) {
                    fields.add(field.getAsJsonObject());
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields of the team's city, each {id, cityCode, name, address}. */
    List<JsonObject> cityFields(Team team) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject field : fields) {
            if (team.sameCity(field.get("cityCode").getAsString())) {
                list.add(field);
            }
        }
        return list;
    }

    /** The field with this id, or null. */
    JsonObject field(String fieldId) {
        for (JsonObject field : fields) {
            if (field.get("id").getAsString().equals(fieldId)) {
                return field;
            }
        }
        return null;
    }

    /** The match's call for foreign-aid players, or null before the captain opened one. */
    ForeignAidCall call(String matchId) {
        return calls.get(matchId);
    }

    /** Opens the call of the team's side, or changes the one open; those who answered stay. */
    ForeignAidCall open(String matchId, String teamId, int limitedNum, String remark, long expireDate) {
        ForeignAidCall call = calls.get(matchId);
        if (call == null) {
            call = new ForeignAidCall();
            call.teamId = teamId;
            calls.put(matchId, call);
        }
        call.limitedNum = limitedNum;
        call.remark = remark;
        call.expireDate = expireDate;
        return call;
    }

    /**
     * A player from outside the team answers the call on the page the captain shared (outside the
     * app): he is signed up as a foreign-aid player of the match. Returns his member id, or null
     * when the call is not open, has expired, is full, or he plays in the team already.
     */
    public String foreignAidSignsUp(BackendState state, String matchId, String playerName, String phone) {
        synchronized (state) {
            Match match = state.match(matchId);
            ForeignAidCall call = calls.get(matchId);
            if (match == null || match.isCancelled() || call == null
                    || System.currentTimeMillis() >= call.expireDate || call.players.size() >= call.limitedNum) {
                return null;
            }
            Account account = state.accountByPhone(phone);
            if (account == null) {
                account = state.addAccount(phone, playerName, "");
            }
            String memberId = account.getMemberId();
            if (state.membership(memberId, call.teamId) != null || call.players.contains(memberId)) {
                return null;
            }
            call.players.add(memberId);
            match.getSignups().put(memberId, 1);
            return memberId;
        }
    }

    /** A match's call: the side that called, how many may come, until when, the captain's note, and who came. */
    static final class ForeignAidCall {
        String teamId;
        int limitedNum;
        String remark = "";
        long expireDate;
        final List<String> players = new ArrayList<>();
    }
}
