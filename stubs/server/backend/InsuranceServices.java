/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Match insurance: the products on sale (insurance.json beside this class) and the members'
 * orders. Payment is billing and is not rebuilt: getinsurancepayurl only names where the order
 * would be paid, and an order stays unpaid until a test marks it paid with
 * {@link Orders#markPaid}.
 */
public final class InsuranceServices {

    /** Order states as InsuranceOrderInfo reads them (2 issued and 3 issue failed are the insurer's). */
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int CANCELLED = 10;

    private static final JsonObject DATA = SmsServices.load("insurance.json");

    private InsuranceServices() {
    }

    static void register(Map<String, Service> services) {
        // header only → {productList [InsuranceProductInfo]}
        services.put("getinsuranceproduct", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                JsonObject body = new JsonObject();
                body.add("productList", DATA.getAsJsonArray("products").deepCopy());
                return body;
            }
        });

        // InsuranceCreateOrderRequestBody → {isSuccess, insOrderId, message}: an unpaid order when
        // the amount is the product's price (amount / rate base × first rate).
        services.put("createinsuranceorder", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                JsonObject product = product(in.number("insuranceProductId", -1));
                Order order = new Order(account.getMemberId(), product);
                order.holder = person(in, "policyHolder");
                order.insured = person(in, "insuredPerson");
                order.insured.addProperty("email", in.text("insuredPersonEmail"));
                order.relationShip = in.number("insuredPersonRelationShip", -1);
                JsonObject body = new JsonObject();
                double amount;
                try {
                    amount = Double.parseDouble(in.text("orderAmount"));
                } catch (NumberFormatException e) {
                    throw Failure.wrong("orderAmount");
                }
                if (Math.abs(amount - price(product)) > 0.005) {
                    body.addProperty("isSuccess", false);
                    body.addProperty("message", "订单金额与方案不符");
                    return body;
                }
                state.part(Orders.class).add(order);
                body.addProperty("isSuccess", true);
                body.addProperty("insOrderId", order.orderId);
                body.addProperty("message", "");
                return body;
            }
        });

        // {memberId[, orderId]} → {insuranceOrderList [InsuranceOrderInfo]}: the member's orders,
        // newest first, or only the one asked for.
        services.put("getinsuranceorderlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                String orderId = in.optText("orderId");
                JsonArray list = new JsonArray();
                List<Order> orders = state.part(Orders.class).of(account.getMemberId());
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orderId.equals("") || orders.get(i).orderId.equals(orderId)) {
                        list.add(orders.get(i).toJson());
                    }
                }
                if (!orderId.equals("") && list.size() == 0) {
                    throw Failure.wrong("orderId");
                }
                JsonObject body = new JsonObject();
                body.add("insuranceOrderList", list);
                return body;
            }
        });

        // {orderId} → {success}: only an unpaid order is cancelled.
        services.put("cancleinsuranceorder", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Order order = state.part(Orders.class).require(in.text("orderId"));
                boolean success = order.status == UNPAID;
                if (success) {
                    order.status = CANCELLED;
                }
                JsonObject body = new JsonObject();
                body.addProperty("success", success);
                return body;
            }
        });

        // {memberId, orderId} → {payUrl}: where the member's unpaid order is paid.
        services.put("getinsurancepayurl", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Order order = state.part(Orders.class).require(in.text("orderId"));
                if (!order.memberId.equals(account.getMemberId()) || order.status != UNPAID) {
                    throw Failure.wrong("orderId");
                }
                JsonObject body = new JsonObject();
                body.addProperty("payUrl", DATA.get("payUrl").getAsString() + order.orderId);
                return body;
            }
        });
    }

    private static JsonObject product(int pId) throws Failure {
        for (JsonElement element : DATA.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("pId").getAsInt() == pId) {
                return element.getAsJsonObject();
            }
        }
        throw Failure.wrong("insuranceProductId");
    }

    static double price(JsonObject product) {
        return product.get("pAmount").getAsDouble() / product.get("pRateBase").getAsDouble()
                * product.getAsJsonArray("pRateList").get(0).getAsJsonObject().get("rRate").getAsDouble();
    }

    /** name, id_number and mobile_number of the policy holder or the insured person. */
    private static JsonObject person(Fields in, String prefix) throws Failure {
        JsonObject person = new JsonObject();
        person.addProperty("name", in.text(prefix + "Name"));
        person.addProperty("id_number", in.text(prefix + "IdNumber"));
        person.addProperty("mobile_number", in.text(prefix + "MobileNumber"));
        return person;
    }

    /** The insurance orders, in the order they were made. */
    public static final class Orders {
        private final List<Order> orders = new ArrayList<>();

        synchronized void add(Order order) {
            orders.add(order);
        }

        synchronized List<Order> of(String memberId) {
            List<Order> list = new ArrayList<>();
            for (Order order : orders) {
                if (order.memberId.equals(memberId)) {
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

        /** The order with this id, or null. */
        public synchronized Order find(String orderId) {
            for (Order order : orders) {
                if (order.orderId.equals(orderId)) {
                    return order;
                }
            }
            return null;
        }

        /** The member's orders, oldest first. */
        public List<Order> orders(String memberId) {
            return of(memberId);
        }

        /** What the insurer's payment notice would do. Only a test calls this. */
        public void markPaid(BackendState state, String orderId) {
            synchronized (state) {
                Order order = find(orderId);
                if (order == null || order.status != UNPAID) {
                    throw new IllegalArgumentException("no unpaid order " + orderId);
                }
                order.status = PAID;
            }
        }
    }

    /**
     * An order: the product, the policy holder and the insured person; cover starts the day after
     * it is made and runs coverMonths, and it must be paid within payMinutes.
     */
    public static final class Order {
        private final String orderId = UUID.randomUUID().toString().replace("-", "");
        private final String memberId;
        private final JsonObject product;
        private final double price;
        private final long createdOn = System.currentTimeMillis();
        private JsonObject holder;
        private JsonObject insured;
        private int relationShip;
        private int status;

        Order(String memberId, JsonObject product) {
            this.memberId = memberId;
            this.product = product;
            this.price = price(product);
        }

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        public double getPrice() {
            return price;
        }

        public String getInsuredName() {
            return insured.get("name").getAsString();
        }

        public String getHolderName() {
            return holder.get("name").getAsString();
        }

        public int getRelationShip() {
            return relationShip;
        }

        /** InsuranceOrderInfo. */
        JsonObject toJson() {
            long payBy = createdOn + DATA.get("payMinutes").getAsLong() * 60 * 1000;
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(createdOn);
            end.add(Calendar.MONTH, DATA.get("coverMonths").getAsInt());
            JsonObject json = new JsonObject();
            json.addProperty("orderId", orderId);
            json.addProperty("orderStatus", status);
            json.addProperty("orderPrice", price);
            json.addProperty("createOn", Formats.dateTime(createdOn));
            json.addProperty("createOnTimeStamp", String.valueOf(createdOn));
            json.addProperty("dtbEndTime", Formats.day(end.getTimeInMillis()));
            json.addProperty("dtbOverpayTime", Formats.dateTime(payBy));
            json.addProperty("dtbOverpayTimeStamp", String.valueOf(payBy));
            json.addProperty("insurancePName", product.get("pName").getAsString());
            json.add("insuranceProduct", product.deepCopy());
            json.add("insuredPerson", insured.deepCopy());
            return json;
        }
    }
}
