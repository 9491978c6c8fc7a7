/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Membership;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The points mall: the goods (mall.json beside this class), paid with the member's points
 * (球员贝, mallType "1") or his team's (部落贝, mallType "0"); the exchanges with their delivery
 * address; and the history of every change of a member's points.
 */
public final class MallServices {

    static final String TEAM_GOODS = "0";

    private MallServices() {
    }

    static void register(Map<String, Service> services) {
        // {memberId, teamid} → GoodsList {accountPoints, teamPoints, pointsMallList}: every goods
        // with canBuy true when the points it is paid with reach its price.
        services.put("mallindex220", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = team(state, account, in);
                JsonArray list = new JsonArray();
                for (JsonObject goods : state.part(Mall.class).goods.values()) {
                    list.add(goods(goods, account, team));
                }
                JsonObject body = new JsonObject();
                body.addProperty("accountPoints", String.valueOf(account.getPoints()));
                body.addProperty("teamPoints", String.valueOf(team != null ? team.getPoints() : 0));
                body.add("pointsMallList", list);
                return body;
            }
        });

        // {mallid, memberId, teamid} → MallDatail {mallid, pointsMall}. 401 for unknown goods.
        services.put("malldetail", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                JsonObject goods = requireGoods(in, state);
                JsonObject body = new JsonObject();
                body.addProperty("mallid", goods.get("ID").getAsString());
                body.add("pointsMall", goods(goods, account, team(state, account, in)));
                return body;
            }
        });

        // {memberId} → DataAddress {userAddress}: the address of his last exchange, every part ""
        // before his first.
        services.put("getUserAddress", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Exchange last = state.part(Mall.class).addresses.get(account.getMemberId());
                JsonObject address = new JsonObject();
                address.addProperty("memberId", account.getMemberId());
                address.addProperty("AddName", last != null ? last.addName : "");
                address.addProperty("AddPhone", last != null ? last.addPhone : "");
                address.addProperty("ProVince", last != null ? last.proVince : "");
                address.addProperty("CityName", last != null ? last.cityName : "");
                address.addProperty("District", last != null ? last.district : "");
                address.addProperty("AddResses", last != null ? last.addResses : "");
                JsonObject body = new JsonObject();
                body.add("userAddress", address);
                return body;
            }
        });

        // {mallid, memberId, teamid, exChangeCount, addName, addPhone, proVince, cityName,
        // district, addResses} → ExchangeMall {isValid}: "1" when the points paid with cover the
        // price times the count, which they are then lowered by and the exchange kept; "0" and
        // nothing changed when they fall short.
        services.put("exchangemall", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                JsonObject goods = requireGoods(in, state);
                int count = in.number("exChangeCount", 1);
                if (count < 1) {
                    throw Failure.wrong("exChangeCount");
                }
                Exchange exchange = new Exchange(account.getMemberId(), in.optText("teamid"), goods, count,
                        in.text("addName"), in.text("addPhone"), in.text("proVince"), in.text("cityName"),
                        in.text("district"), in.text("addResses"));
                int price = goods.get("needPoints").getAsInt() * count;
                String remark = "兑换" + goods.get("name").getAsString();
                PointsHistory history = state.part(PointsHistory.class);
                JsonObject body = new JsonObject();
                if (TEAM_GOODS.equals(goods.get("mallType").getAsString())) {
                    Team team = team(state, account, in);
                    if (team == null || team.getPoints() < price) {
                        body.addProperty("isValid", "0");
                        return body;
                    }
                    history.change(team, -price, remark);
                } else {
                    if (account.getPoints() < price) {
                        body.addProperty("isValid", "0");
                        return body;
                    }
                    history.change(account, -price, remark);
                }
                state.part(Mall.class).add(exchange);
                body.addProperty("isValid", "1");
                return body;
            }
        });

        // {memberId, teamid} → Exchange {exChangeList}: the member's exchanges, the latest first,
        // as bean/ExchangeGoods reads them.
        services.put("exchangelist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                JsonArray list = new JsonArray();
                for (Exchange exchange : state.part(Mall.class).exchangesOf(account.getMemberId())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("ID", exchange.id);
                    item.addProperty("TeamId", exchange.teamId);
                    item.addProperty("UserId", exchange.memberId);
                    item.addProperty("PoMallId", exchange.goodsId);
                    item.addProperty("ExChangeCount", String.valueOf(exchange.count));
                    item.addProperty("AddName", exchange.addName);
                    item.addProperty("AddPhone", exchange.addPhone);
                    item.addProperty("ProVince", exchange.proVince);
                    item.addProperty("CityName", exchange.cityName);
                    item.addProperty("District", exchange.district);
                    item.addProperty("AddResses", exchange.addResses);
                    item.addProperty("CreateBy", exchange.memberId);
                    item.addProperty("CreateOn", Formats.dateTime(exchange.createdOn));
                    item.addProperty("IsDel", "0");
                    item.addProperty("MallName", exchange.goodsName);
                    item.addProperty("MallPicture", exchange.goodsPicture);
                    list.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("exChangeList", list);
                return body;
            }
        });

        // {memberId, teamId, pageindex, pagesize} → Points {pointsAccountChangeList, totalCount}:
        // one page of the changes of his points, the latest first; totalCount is the number of
        // pages, which InegrationHistoryActivity pages up to.
        services.put("getAccountChangeListByPage", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                int pageIndex = Math.max(in.number("pageindex", 1), 1);
                int pageSize = in.number("pagesize", 10);
                if (pageSize <= 0) {
                    pageSize = 10;
                }
                List<Change> changes = state.part(PointsHistory.class).of(account.getMemberId());
                JsonArray list = new JsonArray();
                for (int i = (pageIndex - 1) * pageSize; i < Math.min(pageIndex * pageSize, changes.size()); i++) {
                    Change change = changes.get(i);
                    JsonObject item = new JsonObject();
                    item.addProperty("changePoints", String.valueOf(change.points));
                    item.addProperty("remark", change.remark);
                    item.addProperty("createOn", Formats.dateTime(change.createdOn));
                    list.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("pointsAccountChangeList", list);
                body.addProperty("totalCount", String.valueOf((changes.size() + pageSize - 1) / pageSize));
                return body;
            }
        });
    }

    /** The team the member shops for: the one asked for when he plays in it, else his first. */
    private static Team team(BackendState state, Account account, Fields in) throws Failure {
        Membership current = state.currentTeam(account.getMemberId(), in.optText("teamid"));
        return current != null ? state.team(current.getTeamId()) : null;
    }

    private static JsonObject requireGoods(Fields in, BackendState state) throws Failure {
        JsonObject goods = state.part(Mall.class).goods.get(in.text("mallid"));
        if (goods == null) {
            throw Failure.wrong("mallid");
        }
        return goods;
    }

    /** A goods as bean/Goods reads it, canBuy for this member and team. */
    private static JsonObject goods(JsonObject goods, Account account, Team team) {
        int points = TEAM_GOODS.equals(goods.get("mallType").getAsString())
                ? (team != null ? team.getPoints() : 0) : account.getPoints();
        JsonObject item = new JsonObject();
        for (String key : new String[]{"ID", "name", "mallType", "needPoints", "picture", "detailPic",
                "detailDesc", "officialUrl"}) {
            item.addProperty(key, goods.get(key).getAsString());
        }
        item.addProperty("canBuy", points >= goods.get("needPoints").getAsInt());
        return item;
    }

    /** The goods by their ID, read from mall.json; the exchanges and each member's last address. */
    public static final class Mall {
        private final Map<String, JsonObject> goods = new LinkedHashMap<>();
        private final List<Exchange> exchanges = new ArrayList<>();
        private final Map<String, Exchange> addresses = new HashMap<>();

        Mall() {
            for (JsonElement item : LiveServices.data("mall.json").getAsJsonArray("goods")) {
                goods.put(item.getAsJsonObject().get("ID").getAsString(), item.getAsJsonObject());
            }
        }

        synchronized void add(Exchange exchange) {
            exchange.id = String.valueOf(exchanges.size() + 1);
            exchanges.add(exchange);
            addresses.put(exchange.memberId, exchange);
        }

        /** The member's exchanges, the latest first. */
        public synchronized List<Exchange> exchangesOf(String memberId) {
            List<Exchange> list = new ArrayList<>();
            for (Exchange exchange : exchanges) {
                if (exchange.memberId.equals(memberId)) {
                    list.add(0, exchange);
                }
            }
            return list;
        }
    }

    /** One goods a member exchanged, how many, and where it goes. */
    public static final class Exchange {
        private String id = "";
        private final String memberId;
        private final String teamId;
        private final String goodsId;
        private final String goodsName;
        private final String goodsPicture;
        private final int count;
        private final String addName;
        private final String addPhone;
        private final String proVince;
        private final String cityName;
        private final String district;
        private final String addResses;
        private final long createdOn = System.currentTimeMillis();

        Exchange(String memberId, String teamId, JsonObject goods, int count, String addName, String addPhone,
                String proVince, String cityName, String district, String addResses) {
            this.memberId = memberId;
            this.teamId = teamId;
            this.goodsId = goods.get("ID").getAsString();
            this.goodsName = goods.get("name").getAsString();
            this.goodsPicture = goods.get("picture").getAsString();
            this.count = count;
            this.addName = addName;
            this.addPhone = addPhone;
            this.proVince = proVince;
            this.cityName = cityName;
            this.district = district;
            this.addResses = addResses;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getAddName() {
            return addName;
        }

        /** Province, city, district and street, as one line. */
        public String getAddress() {
            return proVince + cityName + district + addResses;
        }
    }

    /**
     * Every change of a member's or a team's points, the latest first. Whatever gives or takes
     * points (a sign-in, an exchange, a reward) goes through change(), which also sets the new
     * balance.
     */
    public static final class PointsHistory {
        private final List<Change> changes = new ArrayList<>();

        public synchronized void change(Account account, int points, String remark) {
            account.setPoints(account.getPoints() + points);
            changes.add(0, new Change(account.getMemberId(), "", points, remark));
        }

        public synchronized void change(Team team, int points, String remark) {
            team.setPoints(team.getPoints() + points);
            changes.add(0, new Change("", team.getTeamId(), points, remark));
        }

        /** The changes of the member's own points, the latest first. */
        synchronized List<Change> of(String memberId) {
            List<Change> list = new ArrayList<>();
            for (Change change : changes) {
                if (change.memberId.equals(memberId)) {
                    list.add(change);
                }
            }
            return list;
        }
    }

    /** Points given (positive) or taken (negative), why, and when. */
    static final class Change {
        private final String memberId;
        private final String teamId;
        private final int points;
        private final String remark;
        private final long createdOn = System.currentTimeMillis();

        Change(String memberId, String teamId, int points, String remark) {
            this.memberId = memberId;
            this.teamId = teamId;
            this.points = points;
            this.remark = remark;
        }
    }
}
