/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The team's notice SMS: the packages on sale (sms.json beside this class), their orders and the
 * free SMS a member gives to a team. Payment is billing and is not rebuilt: an order stays unpaid
 * until a test marks it paid with {@link Orders#markPaid}.
 */
public final class SmsServices {

    /** Order states as SMSOrderInfo reads them. */
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int CANCELLED = 2;

    private static final JsonObject DATA = load("sms.json");

    private SmsServices() {
    }

    static void register(Map<String, Service> services) {
        // header only → {productList [SMSProductInfo {id, productName, price, smsCount}]}
        services.put("getteamsmsproduct", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                JsonObject body = new JsonObject();
                body.add("productList", DATA.getAsJsonArray("products").deepCopy());
                return body;
            }
        });

        // {memberId, teamId, pId, payType (1 Alipay, 2 WeChat)} → {orderEntity {orderId, payType,
        // orderString | wxPay}}: an unpaid order of a player of the team, with what the wallet
        // needs to pay it.
        services.put("createsmsorder", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                if (state.membership(account.getMemberId(), team.getTeamId()) == null) {
                    throw Failure.wrong("teamId");
                }
                JsonObject product = product(in.text("pId"));
                int payType = in.number("payType", 0);
                if (payType != 1 && payType != 2) {
                    throw Failure.wrong("payType");
                }
                Order order = state.part(Orders.class).add(new Order(account.getMemberId(), team.getTeamId(),
                        product, payType));
                JsonObject body = new JsonObject();
                body.add("orderEntity", order.toJson(state));
                return body;
            }
        });

        // {orderId} → {orderState}: 1 once paid, else 0.
        services.put("getorderstatus", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Order order = state.part(Orders.class).require(in.text("orderId"));
                JsonObject body = new JsonObject();
                body.addProperty("orderState", order.status == PAID ? 1 : 0);
                return body;
            }
        });

        // {teamId} → {orderList [SMSOrderInfo]}: the team's orders and the SMS given to it, newest
        // first; a gift has no orderId.
        services.put("searchhistoryorderinfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                JsonArray list = new JsonArray();
                List<Order> orders = state.part(Orders.class).of(team.getTeamId());
                for (int i = orders.size() - 1; i >= 0; i--) {
                    list.add(orders.get(i).toJson(state));
                }
                JsonObject body = new JsonObject();
                body.add("orderList", list);
                return body;
            }
        });

        // {orderId} → {success}: only an unpaid order is cancelled.
        services.put("canclesmsorder", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Order order = state.part(Orders.class).require(in.text("orderId"));
                boolean success = order.status == UNPAID && order.orderId.length() > 0;
                if (success) {
                    order.status = CANCELLED;
                }
                JsonObject body = new JsonObject();
                body.addProperty("success", success);
                return body;
            }
        });

        // {memberId, teamId, num} → {result 1} when the member's free SMS pass to the team, else
        // {result 0, reason}. He gives to a team he plays in, no more than he has.
        services.put("giveteamsms", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                int num = in.number("num", 0);
                String reason = null;
                if (num <= 0) {
                    reason = "请输入赠送条数";
                } else if (state.membership(account.getMemberId(), team.getTeamId()) == null) {
                    reason = "您不是该球队的球员";
                } else if (num > account.getSmsCount()) {
                    reason = "可赠送的免费短信余量不足~";
                }
                JsonObject body = new JsonObject();
                if (reason != null) {
                    body.addProperty("result", 0);
                    body.addProperty("reason", reason);
                    return body;
                }
                account.setSmsCount(account.getSmsCount() - num);
                team.setSmsCount(team.getSmsCount() + num);
                state.part(Orders.class).add(Order.gift(account.getMemberId(), team.getTeamId(), num));
                body.addProperty("result", 1);
                return body;
            }
        });
    }

    private static JsonObject product(String id) throws Failure {
        for (JsonElement element : DATA.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw Failure.wrong("pId");
    }

    /** A data file beside this class. */
    static JsonObject load(String name) {
        InputStream in = SmsServices.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("backend/" + name + " is not on the class path");
        }
        try {
            Reader reader = new InputStreamReader(in, "UTF-8");
            try {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SMS orders and gifts, in the order they were made. */
    public static final class Orders {
        private final List<Order> orders = new ArrayList<>();

        synchronized Order add(Order order) {
            orders.add(order);
            return order;
        }

        synchronized List<Order> of(String teamId) {
            List<Order> list = new ArrayList<>();
            for (Order order : orders) {
                if (order.teamId.equals(teamId)) {
                    list.add(order);
                }
            }
            return list;
        }

        synchronized Order require(String orderId) throws Failure {
            Order order = find(orderId);
            if (order == null) {
                throw Failure.wrong("orderId");
            }
            return order;
        }

        /** The order with this id, or null; gifts have none. */
        public synchronized Order find(String orderId) {
            for (Order order : orders) {
                if (order.orderId.length() > 0 && order.orderId.equals(orderId)) {
                    return order;
                }
            }
            return null;
        }

        /** The team's orders and gifts, oldest first. */
        public List<Order> orders(String teamId) {
            return of(teamId);
        }

        /**
         * What the wallet's notice would do: the unpaid order is paid and its SMS go to the team.
         * Only a test calls this.
         */
        public void markPaid(BackendState state, String orderId) {
            synchronized (state) {
                Order order = find(orderId);
                if (order == null || order.status != UNPAID) {
                    throw new IllegalArgumentException("no unpaid order " + orderId);
                }
                order.status = PAID;
                Team team = state.team(order.teamId);
                team.setSmsCount(team.getSmsCount() + order.smsCount);
            }
        }
    }

    /** An order of a package, or a gift of a member's free SMS ("" order id). */
    public static final class Order {
        private final String orderId;
        private final String memberId;
        private final String teamId;
        private final JsonObject product;
        private final int smsCount;
        private final int payType;
        private final long createdOn = System.currentTimeMillis();
        private int status;

        Order(String memberId, String teamId, JsonObject product, int payType) {
            this(UUID.randomUUID().toString().replace("-", ""), memberId, teamId, product, payType);
        }

        private Order(String orderId, String memberId, String teamId, JsonObject product, int payType) {
            this.orderId = orderId;
            this.memberId = memberId;
            this.teamId = teamId;
            this.product = product;
            this.smsCount = product.get("smsCount").getAsInt();
            this.payType = payType;
        }

        static Order gift(String memberId, String teamId, int num) {
            JsonObject product = new JsonObject();
            product.addProperty("id", "");
            product.addProperty("productName", "免费短信" + num + "条");
            product.addProperty("price", "0");
            product.addProperty("smsCount", num);
            Order gift = new Order("", memberId, teamId, product, 0);
            gift.status = PAID;
            return gift;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getSmsCount() {
            return smsCount;
        }

        public int getStatus() {
            return status;
        }

        /**
         * SMSOrderInfo, which also carries createsmsorder's orderEntity: the Alipay order string
         * or the WeChat pay parameters, made from the order.
         */
        JsonObject toJson(BackendState state) {
            JsonObject json = new JsonObject();
            json.addProperty("orderId", orderId);
            json.addProperty("orderStatus", status);
            json.addProperty("orderPayType", payType);
            json.addProperty("payType", String.valueOf(payType));
            json.add("smsProduct", product.deepCopy());
            json.addProperty("teamName", state.team(teamId).getTeamName());
            json.addProperty("createTimeStamp", String.valueOf(createdOn));
            if (payType == 1) {
                // A real Alipay app order string also carries fields such as app_id, method,
                // charset, timestamp and biz_content, plus an RSA sign. This one holds only the
                // trade number, subject and amount, so Alipay would not accept it for an actual
                // payment.
                json.addProperty("orderString", "out_trade_no=" + orderId + "&subject="
                        + product.get("productName").getAsString() + "&total_amount="
                        + product.get("price").getAsString());
            } else if (payType == 2) {
                JsonObject wxPay = new JsonObject();
                String timeStamp = String.valueOf(createdOn / 1000);
                String nonceStr = md5(orderId + createdOn).substring(0, 16);
                String partnerId = DATA.get("wxPartnerId").getAsString();
                wxPay.addProperty("partnerId", partnerId);
                // Real WeChat Pay gets prepayId from its unified-order call to WeChat. Here it is
                // only "wx" followed by the order id, so WeChat knows no such prepay order.
                wxPay.addProperty("prepayId", "wx" + orderId);
                wxPay.addProperty("packageValue", "Sign=WXPay");
                wxPay.addProperty("nonceStr", nonceStr);
                wxPay.addProperty("timeStamp", timeStamp);
                // WeChat Pay's app sign is computed over the sorted key=value pairs (appid,
                // noncestr, package, partnerid, prepayid, timestamp) together with the merchant
                // key. Here it is an MD5 of four values joined without any key, which WeChat would
                // not verify.
                wxPay.addProperty("sign", md5(partnerId + orderId + nonceStr + timeStamp));
                json.add("wxPay", wxPay);
            }
            return json;
        }
    }
}
