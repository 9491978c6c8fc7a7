/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Match;
import backend.BackendState.Team;
import backend.FinanceServices.Ledger;
import backend.FinanceServices.Record;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A match's money (比赛费用): what a side paid for a played match, type by type, as its
 * administrator enters it when he confirms the result. It is the team's finance record of type 16
 * in FinanceServices' Ledger, one a match and side, so the balance and the history count it; this
 * part keeps which match each such record is of and what each type cost.
 */
public final class MatchFinance {

    /** The finance record type of a match's money. */
    static final int TYPE = 16;
    static final String NAME = "比赛费用";
    /** The types a match's money is entered by (FnDetailType → name), all of them spending. */
    private static final Map<Integer, String> COSTS = new LinkedHashMap<>();

    static {
        COSTS.put(1, "场地费用");
        COSTS.put(2, "饮料费用");
    }

    /** Each match record's id → its match and what each type cost. */
    private final Map<String, Costs> costs = new HashMap<>();

    private MatchFinance() {
    }

    /**
     * confirmmatchresult130's fnParments {fnteamchangeid, Remark, fndetailchangelist[{FnDetailType,
     * ChangeMoney ("-300")}]}: the side's record of the match, the one fnteamchangeid names once
     * confirmed, takes what the types cost now, keeping its number; it is made when the first
     * cost is entered and goes when nothing is left. All is checked before anything changes.
     */
    static void confirm(BackendState state, Fields in, Match match, String teamId, String memberId) throws Failure {
        Fields money = in.object("fnParments");
        Ledger ledger = state.part(Ledger.class);
        MatchFinance part = state.part(MatchFinance.class);
        Record earlier = part.record(state, match.getMatchId(), teamId);
        Record named = ledger.record(money.optText("fnteamchangeid"));
        if (named != null && named != earlier) {
            throw Failure.wrong("fnteamchangeid");
        }
        Set<Integer> types = new HashSet<>();
        Map<Integer, BigDecimal> spent = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : money.array("fndetailchangelist")) {
            if (!element.isJsonObject()) {
                throw Failure.wrong("fndetailchangelist");
            }
            Fields row = new Fields(element.getAsJsonObject());
            int type = row.number("FnDetailType", 0);
            BigDecimal cost = FinanceServices.amount(row, "ChangeMoney");
            if (!COSTS.containsKey(type) || !types.add(type)) {
                throw Failure.wrong("fndetailchangelist");
            }
            if (cost.signum() != 0) {
                spent.put(type, cost);
                total = total.add(cost);
            }
        }
        if (total.signum() == 0) {
            if (earlier != null) {
                ledger.remove(earlier);
                part.costs.remove(earlier.getId());
            }
            return;
        }
        Record record = earlier;
        if (record == null) {
            record = new Record(teamId, TYPE, memberId);
            ledger.add(record);
        }
        record.setAmount(total);
        record.setRemark(money.optText("Remark"));
        part.costs.put(record.getId(), new Costs(match.getMatchId(), spent));
    }

    /**
     * What getmatchinfo231's match holds of the side's money: each type with what it cost (0 for
     * none), the team account it is counted in (FinType 1, with the balance) and, once there is
     * one, the match's record (FnChangeId, MatchTeamChange, MatchChangeAccountList).
     */
    static void matchFields(BackendState state, Match match, String teamId, JsonObject info) {
        MatchFinance part = state.part(MatchFinance.class);
        Record record = part.record(state, match.getMatchId(), teamId);
        Map<Integer, BigDecimal> spent = record != null ? part.costs.get(record.getId()).spent
                : Collections.<Integer, BigDecimal>emptyMap();
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, String> type : COSTS.entrySet()) {
            BigDecimal cost = spent.containsKey(type.getKey()) ? spent.get(type.getKey()) : BigDecimal.ZERO;
            JsonObject row = new JsonObject();
            row.addProperty("ID", record != null ? record.getId() + "-" + type.getKey() : "");
            row.addProperty("FnteamChangeId", record != null ? record.getId() : "");
            row.addProperty("FnAccountId", teamId);
            row.addProperty("FnDetailType", type.getKey());
            row.addProperty("InOrExpend", -1);
            row.addProperty("TypeInOrExpend", -1);
            row.addProperty("TypeName", type.getValue());
            row.addProperty("ChangeMoney", FinanceServices.money(cost.negate()));
            rows.add(row);
        }
        info.add("MatchFnDetailChangeList", rows);

        Team team = state.team(teamId);
        BigDecimal balance = BigDecimal.ZERO;
        for (Record each : state.part(Ledger.class).records(teamId)) {
            balance = each.isIncome() ? balance.add(each.received()) : balance.subtract(each.received());
        }
        JsonObject account = new JsonObject();
        account.addProperty("ID", teamId);
        account.addProperty("TeamId", teamId);
        account.addProperty("FinType", 1);
        account.addProperty("FnTeamId", team != null ? team.getFnTeamId() : "");
        account.addProperty("TotalMoney", balance);
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        info.add("FnAccountList", accounts);

        info.addProperty("FnChangeId", record != null ? record.getId() : "");
        JsonArray changes = new JsonArray();
        if (record != null) {
            BigDecimal change = record.received().negate();
            JsonObject teamChange = new JsonObject();
            teamChange.addProperty("ID", record.getId());
            teamChange.addProperty("OrderId", record.getOrderId());
            teamChange.addProperty("TeamId", teamId);
            teamChange.addProperty("MatchId", match.getMatchId());
            teamChange.addProperty("InOrExpend", -1);
            teamChange.addProperty("ChangeMoney", change);
            teamChange.addProperty("ChangeType", TYPE);
            teamChange.addProperty("ChangeTypeName", NAME);
            teamChange.addProperty("TotalChangefn", 1);
            teamChange.addProperty("MatchFinType", 1);
            teamChange.addProperty("Remark", record.getRemark());
            teamChange.addProperty("CreateBy", record.getRecordedBy());
            teamChange.addProperty("CreateOn", Formats.dateTime(record.getRecordedOn()));
            info.add("MatchTeamChange", teamChange);
            JsonObject accountChange = new JsonObject();
            accountChange.addProperty("ID", record.getId());
            accountChange.addProperty("TeamId", teamId);
            accountChange.addProperty("FnAccountId", teamId);
            accountChange.addProperty("FnAccountType", 1);
            accountChange.addProperty("FnteamChangeId", record.getId());
            accountChange.addProperty("MatchId", match.getMatchId());
            accountChange.addProperty("ChangeMoney", change);
            accountChange.addProperty("Remark", record.getRemark());
            accountChange.addProperty("ChangeType", TYPE);
            accountChange.addProperty("InOrExpend", -1);
            changes.add(accountChange);
        }
        info.add("MatchChangeAccountList", changes);
    }

    /**
     * What getfinancehistorydetail's record (TeamAccountManager) holds of a match: what each type
     * cost (matchFnInfo) and the match as the team played it (duishouInfo); none for other records.
     */
    static void recordFields(BackendState state, Record record, JsonObject body) {
        JsonArray matchFnInfo = new JsonArray();
        Costs costs = state.part(MatchFinance.class).costs.get(record.getId());
        if (costs != null) {
            for (Map.Entry<Integer, BigDecimal> cost : costs.spent.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("typeName", COSTS.get(cost.getKey()));
                item.addProperty("money", FinanceServices.money(cost.getValue().negate()));
                item.addProperty("inOrExpend", "-1");
                matchFnInfo.add(item);
            }
            Match match = state.match(costs.matchId);
            String teamId = record.getTeamId();
            JsonObject duishou = new JsonObject();
            duishou.addProperty("matchId", match.getMatchId());
            duishou.addProperty("matchType", String.valueOf(match.getType()));
            duishou.addProperty("matchTime", Formats.dateTime(match.getMatchTime()));
            duishou.addProperty("address", match.getAddress());
            duishou.addProperty("visitTeamName", MatchServices.opponentName(state, match, teamId));
            duishou.addProperty("homeTeamScore", String.valueOf(MatchStats.goalsFor(match, teamId)));
            duishou.addProperty("visitTeamScore", String.valueOf(MatchStats.goalsAgainst(match, teamId)));
            body.add("duishouInfo", duishou);
        }
        body.add("matchFnInfo", matchFnInfo);
    }

    /** The side's record of the match, while the ledger holds it. */
    private Record record(BackendState state, String matchId, String teamId) {
        for (Record record : state.part(Ledger.class).records(teamId)) {
            Costs match = costs.get(record.getId());
            if (match != null && match.matchId.equals(matchId)) {
                return record;
            }
        }
        return null;
    }

    /** A match record's match and what each type cost. */
    private static final class Costs {
        final String matchId;
        final Map<Integer, BigDecimal> spent;

        Costs(String matchId, Map<Integer, BigDecimal> spent) {
            this.matchId = matchId;
            this.spent = spent;
        }
    }
}
