/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Team finance: the records of money in and out (sponsorship, other income, expenditure) and the
 * team fees collected from chosen players, each player's share paid or not. Totals, the balance
 * and what is still owed are summed from the records; a fee counts only as its shares are paid.
 */
public final class FinanceServices {

    /** 2 队费: shares of chosen players; the others are one amount each. */
    static final int FEE = 2;
    private static final Map<Integer, String> TYPE_NAMES = new LinkedHashMap<>();

    static {
        TYPE_NAMES.put(1, "赞助费");
        TYPE_NAMES.put(FEE, "队费");
        TYPE_NAMES.put(3, "其他收入");
        TYPE_NAMES.put(7, "比赛支出");
        TYPE_NAMES.put(8, "团队活动支出");
        TYPE_NAMES.put(9, "其他支出");
        TYPE_NAMES.put(MatchFinance.TYPE, MatchFinance.NAME);
    }

    private FinanceServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId} → TeamManager: the team, the income and spending so far and the balance.
        services.put("getfinancemaininfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                BigDecimal income = BigDecimal.ZERO;
                BigDecimal payment = BigDecimal.ZERO;
                for (Record record : state.part(Ledger.class).records(team.getTeamId())) {
                    if (record.isIncome()) {
                        income = income.add(record.received());
                    } else {
                        payment = payment.add(record.received());
                    }
                }
                JsonObject body = new JsonObject();
                body.addProperty("teamName", team.getTeamName());
                body.addProperty("teamLogo", team.getTeamLogo());
                body.addProperty("inComeTotalMoney", money(income));
                body.addProperty("paymentTotalMoney", money(payment.negate()));
                body.addProperty("totalMoney", money(income.subtract(payment)));
                return body;
            }
        });

        // {teamId, pageSize, pageIndex (from 1)} → AccountHistoryBody: a page of the records, the
        // latest first, and the number of pages.
        services.put("getfinancehistoryinfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                List<Record> records = state.part(Ledger.class).records(team.getTeamId());
                Collections.reverse(records);
                int pageSize = Math.max(in.number("pageSize", 10), 1);
                int from = (Math.max(in.number("pageIndex", 1), 1) - 1) * pageSize;
                JsonArray historyList = new JsonArray();
                for (int i = from; i < Math.min(from + pageSize, records.size()); i++) {
                    Record record = records.get(i);
                    JsonObject item = new JsonObject();
                    item.addProperty("type", record.getType());
                    item.addProperty("typeName", TYPE_NAMES.get(record.getType()));
                    item.addProperty("inOrExpend", record.isIncome() ? "1" : "-1");
                    item.addProperty("changeMoney", signed(record, record.received()));
                    item.addProperty("changeTime", Formats.dateTime(record.getRecordedOn()).replace('T', ' '));
                    item.addProperty("teamChangeId", record.getId());
                    historyList.add(item);
                }
                JsonObject body = new JsonObject();
                body.addProperty("pageCount", (records.size() + pageSize - 1) / pageSize);
                body.add("historyList", historyList);
                return body;
            }
        });

        // {fnTeamChangeId, type} → TeamAccountManager: the record, with its paid and unpaid shares
        // when it is a fee.
        services.put("getfinancehistorydetail", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                return detail(state, requireRecord(in, state));
            }
        });

        // {teamId, memberId, fnTeamChangeId} → the record is deleted.
        services.put("deletefnchange", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Record record = requireRecord(in, state);
                requirePlayer(in, state, record.getTeamId());
                state.part(Ledger.class).remove(record);
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                body.addProperty("fnTeamChangeId", record.getId());
                return body;
            }
        });

        // {teamId, memberId, type (1 赞助, 3 其他收入, 7-9 支出), changeMoney ("+200", "-30"),
        // remark} → the new record as getfinancehistorydetail gives it.
        services.put("addfinancechange", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                Account account = requirePlayer(in, state, team.getTeamId());
                int type = in.number("type", 0);
                if (type == FEE || type == MatchFinance.TYPE || !TYPE_NAMES.containsKey(type)) {
                    throw Failure.wrong("type");
                }
                Record record = new Record(team.getTeamId(), type, account.getMemberId());
                record.setAmount(amount(in, "changeMoney"));
                record.setRemark(in.optText("remark"));
                state.part(Ledger.class).add(record);
                return detail(state, record);
            }
        });

        // {teamId, memberId, type "2", remark, changeMoneyList[{money, playerIds "a,b", isPayed
        // ("1" paid)}]} → a new fee record with a share for each player named.
        services.put("addfnteamfee", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                Account account = requirePlayer(in, state, team.getTeamId());
                if (in.number("type", FEE) != FEE) {
                    throw Failure.wrong("type");
                }
                Record record = new Record(team.getTeamId(), FEE, account.getMemberId());
                fill(record, in, state);
                state.part(Ledger.class).add(record);
                return feeAnswer(record);
            }
        });

        // {teamId, memberId, fnTeamChangeId, remark, changeMoneyList} → the fee record's shares
        // are replaced by those sent.
        services.put("updatefnteamfee", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Record record = requireFee(in, state);
                requirePlayer(in, state, record.getTeamId());
                fill(record, in, state);
                return feeAnswer(record);
            }
        });

        // {fnTeamChangeId} → TeamIncome: the fee record's remark and its amounts, one for each
        // amount paid or unpaid, with their players.
        services.put("getfnteamfeeforupdate", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Record record = requireFee(in, state);
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (Share share : record.getShares()) {
                    String key = money(share.getMoney()) + (share.isPaid() ? "/1" : "/0");
                    JsonObject group = groups.get(key);
                    if (group == null) {
                        group = new JsonObject();
                        group.addProperty("money", money(share.getMoney()));
                        group.addProperty("isPayed", share.isPaid() ? "1" : "0");
                        group.addProperty("playerIds", "");
                        group.add("playerList", new JsonArray());
                        groups.put(key, group);
                    }
                    String ids = group.get("playerIds").getAsString();
                    group.addProperty("playerIds", ids.equals("") ? share.getPlayerId() : ids + "," + share.getPlayerId());
                    Account player = state.account(share.getPlayerId());
                    JsonObject item = new JsonObject();
                    item.addProperty("UserID", share.getPlayerId());
                    item.addProperty("PlayerName", player.getPlayerName());
                    item.addProperty("PlayerNumber", player.getPlayerNumber());
                    item.addProperty("UserPic", player.getUserPic());
                    group.getAsJsonArray("playerList").add(item);
                }
                JsonArray changeMoneyList = new JsonArray();
                for (JsonObject group : groups.values()) {
                    changeMoneyList.add(group);
                }
                JsonObject body = new JsonObject();
                body.addProperty("fnTeamChangeId", record.getId());
                body.addProperty("type", String.valueOf(FEE));
                body.addProperty("remark", record.getRemark());
                body.add("changeMoneyList", changeMoneyList);
                return body;
            }
        });

        // {teamId, pageIndex, pageSize} → TeamFee: the fee records with unpaid shares and those
        // with paid shares, the latest first, each list paged on its own.
        services.put("getteamfndetail", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                int pageSize = Math.max(in.number("pageSize", 10), 1);
                int pageIndex = Math.max(in.number("pageIndex", 1), 1);
                List<Record> records = state.part(Ledger.class).records(team.getTeamId());
                Collections.reverse(records);
                JsonObject body = new JsonObject();
                for (boolean paid : new boolean[]{false, true}) {
                    List<JsonObject> pays = new ArrayList<>();
                    for (Record record : records) {
                        JsonArray playerList = new JsonArray();
                        BigDecimal total = BigDecimal.ZERO;
                        for (Share share : record.getShares()) {
                            if (share.isPaid() == paid) {
                                playerList.add(playerAccount(state, record, share));
                                total = total.add(share.getMoney());
                            }
                        }
                        if (playerList.size() > 0) {
                            JsonObject pay = new JsonObject();
                            pay.addProperty("auditTime", Formats.dateTime(record.getRecordedOn()));
                            pay.addProperty("totalMoney", money(total));
                            pay.add("playerList", playerList);
                            pays.add(pay);
                        }
                    }
                    JsonArray page = new JsonArray();
                    int from = (pageIndex - 1) * pageSize;
                    for (int i = from; i < Math.min(from + pageSize, pays.size()); i++) {
                        page.add(pays.get(i));
                    }
                    String prefix = paid ? "payed" : "notPayed";
                    body.addProperty(prefix + "PageCount", String.valueOf((pays.size() + pageSize - 1) / pageSize));
                    body.add(prefix + "List", page);
                }
                return body;
            }
        });

        // {playerId, fee, feeTime, teamId, fnTeamChangeId} → the player gets a message of the
        // share he has not paid, which opens the fee's detail.
        services.put("remindpayteamfee", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Record record = requireFee(in, state);
                String playerId = in.text("playerId");
                Share owed = null;
                for (Share share : record.getShares()) {
                    if (share.getPlayerId().equals(playerId) && !share.isPaid()) {
                        owed = share;
                    }
                }
                if (owed == null) {
                    throw Failure.wrong("playerId");
                }
                MessageServices.Message message = MessageServices.post(state, record.getTeamId(), playerId, 2,
                        "队费提醒", "您有一笔队费" + money(owed.getMoney()) + "元未缴纳，请尽快缴纳", "fnRecordDetail");
                message.setRedirectParam("{\"intents\":[{\"key\":\"fnTeamChangeId\",\"value\":\"" + record.getId()
                        + "\"},{\"key\":\"type\",\"value\":\"" + FEE + "\"}]}");
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                return body;
            }
        });

        // {changePlayerMapId, memberId, fnTeamChangeId, teamId} → the share is paid, and so
        // counts in the balance.
        services.put("confirmpayedplayer", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Record record = requireFee(in, state);
                requirePlayer(in, state, record.getTeamId());
                String shareId = in.text("changePlayerMapId");
                for (Share share : record.getShares()) {
                    if (share.getId().equals(shareId)) {
                        share.setPaid(true);
                        JsonObject body = new JsonObject();
                        body.addProperty("isValid", "1");
                        return body;
                    }
                }
                throw Failure.wrong("changePlayerMapId");
            }
        });

        // {memberId, fnTeamChangeId, remark, teamId, changeMoney} → a record other than a fee
        // gets its new amount and remark.
        services.put("updatefndetail", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Record record = requireRecord(in, state);
                requirePlayer(in, state, record.getTeamId());
                if (record.getType() == FEE) {
                    throw Failure.wrong("fnTeamChangeId");
                }
                record.setAmount(amount(in, "changeMoney"));
                record.setRemark(in.optText("remark"));
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                return body;
            }
        });
    }

    /** The member the request names, who must play in the team: 402 when missing, 401 when not. */
    private static Account requirePlayer(Fields in, BackendState state, String teamId) throws Failure {
        Account account = state.requireAccount(in, "memberId");
        if (state.membership(account.getMemberId(), teamId) == null) {
            throw Failure.wrong("memberId");
        }
        return account;
    }

    /** The record named by fnTeamChangeId, of the team named when one is: 401 when there is none. */
    private static Record requireRecord(Fields in, BackendState state) throws Failure {
        Record record = state.part(Ledger.class).record(in.text("fnTeamChangeId"));
        String teamId = in.optText("teamId");
        if (record == null || !teamId.equals("") && !teamId.equals(record.getTeamId())) {
            throw Failure.wrong("fnTeamChangeId");
        }
        return record;
    }

    private static Record requireFee(Fields in, BackendState state) throws Failure {
        Record record = requireRecord(in, state);
        if (record.getType() != FEE) {
            throw Failure.wrong("fnTeamChangeId");
        }
        return record;
    }

    /** A sum of money as its size: "+200" and "-200" both give 200; 402 when missing, 401 when not a number. */
    static BigDecimal amount(Fields in, String key) throws Failure {
        try {
            return new BigDecimal(in.text(key)).abs();
        } catch (NumberFormatException e) {
            throw Failure.wrong(key);
        }
    }

    /** The fee's remark and shares from the request; every amount needs its players, of the team. */
    private static void fill(Record record, Fields in, BackendState state) throws Failure {
        JsonArray entries = in.array("changeMoneyList");
        if (entries.size() == 0) {
            throw Failure.missing("changeMoneyList");
        }
        List<Share> shares = new ArrayList<>();
        for (JsonElement element : entries) {
            if (!element.isJsonObject()) {
                throw Failure.wrong("changeMoneyList");
            }
            Fields entry = new Fields(element.getAsJsonObject());
            BigDecimal money = amount(entry, "money");
            boolean paid = entry.optText("isPayed").equals("1");
            for (String playerId : entry.text("playerIds").split(",")) {
                if (state.membership(playerId.trim(), record.getTeamId()) == null) {
                    throw Failure.wrong("playerIds");
                }
                Share share = new Share(playerId.trim(), money);
                share.setPaid(paid);
                shares.add(share);
            }
        }
        record.setRemark(in.optText("remark"));
        record.getShares().clear();
        record.getShares().addAll(shares);
    }

    private static JsonObject feeAnswer(Record record) {
        JsonObject body = new JsonObject();
        body.addProperty("isValid", "1");
        body.addProperty("fnTeamChangeId", record.getId());
        return body;
    }

    /** The record as TeamAccountManager reads it, with its match when it is a match's money. */
    private static JsonObject detail(BackendState state, Record record) {
        Team team = state.team(record.getTeamId());
        Account recorder = state.account(record.getRecordedBy());
        JsonArray payedPlayers = new JsonArray();
        JsonArray notPayedPlayers = new JsonArray();
        BigDecimal notPaid = BigDecimal.ZERO;
        for (Share share : record.getShares()) {
            if (share.isPaid()) {
                payedPlayers.add(playerAccount(state, record, share));
            } else {
                notPayedPlayers.add(playerAccount(state, record, share));
                notPaid = notPaid.add(share.getMoney());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("fnTeamChangeId", record.getId());
        body.addProperty("orderId", record.getOrderId());
        body.addProperty("type", TYPE_NAMES.get(record.getType()));
        body.addProperty("inOrExpend", record.isIncome() ? 1 : -1);
        body.addProperty("changeTotalMoney", signed(record, record.received()));
        body.addProperty("remark", record.getRemark());
        body.addProperty("teamName", team.getTeamName());
        body.addProperty("teamLogo", team.getTeamLogo());
        body.addProperty("recordUserName", recorder != null ? recorder.getPlayerName() : "");
        body.addProperty("recordTime", Formats.dateTime(record.getRecordedOn()));
        body.addProperty("payedTotalMoney", money(record.received()));
        body.addProperty("notPayedTotalMoney", money(notPaid));
        body.add("payedPlayers", payedPlayers);
        body.add("notPayedPlayers", notPayedPlayers);
        MatchFinance.recordFields(state, record, body);
        return body;
    }

    /** One player's share as PlayerAccount reads it. */
    private static JsonObject playerAccount(BackendState state, Record record, Share share) {
        Account player = state.account(share.getPlayerId());
        JsonObject item = new JsonObject();
        item.addProperty("fnTeamChangeId", record.getId());
        item.addProperty("changePlayerMapId", share.getId());
        item.addProperty("playerId", share.getPlayerId());
        item.addProperty("playerNumber", player.getPlayerNumber());
        item.addProperty("userName", player.getPlayerName());
        item.addProperty("userPic", player.getUserPic());
        item.addProperty("changeMoney", money(share.getMoney()));
        return item;
    }

    /** 200, 12.5, -30: no trailing zeros. */
    static String money(BigDecimal money) {
        return money.stripTrailingZeros().toPlainString();
    }

    /** Spending carries its "-". */
    private static String signed(Record record, BigDecimal money) {
        return money(record.isIncome() ? money : money.negate());
    }

    /** Every team's finance records in the order they were made. */
    public static final class Ledger {
        private final List<Record> records = new ArrayList<>();
        private int nextOrder = 1;

        synchronized void add(Record record) {
            record.orderId = String.format("FN%06d", nextOrder++);
            records.add(record);
        }

        synchronized void remove(Record record) {
            records.remove(record);
        }

        /** The team's records, oldest first. */
        public synchronized List<Record> records(String teamId) {
            List<Record> list = new ArrayList<>();
            for (Record record : records) {
                if (record.getTeamId().equals(teamId)) {
                    list.add(record);
                }
            }
            return list;
        }

        public synchronized Record record(String id) {
            for (Record record : records) {
                if (record.getId().equals(id)) {
                    return record;
                }
            }
            return null;
        }
    }

    /**
     * A record of the team's money: types 1 赞助费, 2 队费, 3 其他收入 come in, 7 比赛支出,
     * 8 团队活动支出, 9 其他支出 and 16 比赛费用 (a match's money, MatchFinance) go out. A fee is
     * its players' shares; the others one amount.
     */
    public static final class Record {
        private final String id = UUID.randomUUID().toString();
        private final String teamId;
        private final int type;
        private final String recordedBy;
        private final long recordedOn = System.currentTimeMillis();
        private String orderId = "";
        private String remark = "";
        private BigDecimal amount = BigDecimal.ZERO;
        private final List<Share> shares = new ArrayList<>();

        Record(String teamId, int type, String recordedBy) {
            this.teamId = teamId;
            this.type = type;
            this.recordedBy = recordedBy;
        }

        public String getId() {
            return id;
        }

        public String getTeamId() {
            return teamId;
        }

        public int getType() {
            return type;
        }

        public String getRecordedBy() {
            return recordedBy;
        }

        public long getRecordedOn() {
            return recordedOn;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRemark() {
            return remark;
        }

        void setRemark(String remark) {
            this.remark = remark;
        }

        void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public List<Share> getShares() {
            return shares;
        }

        public boolean isIncome() {
            return type < 7;
        }

        /** What came in or went out: a fee's paid shares, else the amount. */
        public BigDecimal received() {
            if (type != FEE) {
                return amount;
            }
            BigDecimal paid = BigDecimal.ZERO;
            for (Share share : shares) {
                if (share.isPaid()) {
                    paid = paid.add(share.getMoney());
                }
            }
            return paid;
        }
    }

    /** One player's share of a fee (changePlayerMapId), paid or still owed. */
    public static final class Share {
        private final String id = UUID.randomUUID().toString();
        private final String playerId;
        private final BigDecimal money;
        private boolean paid;

        Share(String playerId, BigDecimal money) {
            this.playerId = playerId;
            this.money = money;
        }

        public String getId() {
            return id;
        }

        public String getPlayerId() {
            return playerId;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public boolean isPaid() {
            return paid;
        }

        void setPaid(boolean paid) {
            this.paid = paid;
        }
    }
}
