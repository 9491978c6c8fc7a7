/*
 * Response holder for a new SMS order: a header and a Body wrapping one OrderEntity. The entity
 * carries the order id, the pay type and the parameters for either pay path.
 */
package com.ixrevik.update.bean;

/**
 * Response to createsmsorder: the created order with its pay parameters.
 */
public class PayResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Holds the created order.
     */
    public static class Body {

        private OrderEntity orderEntity;

        public OrderEntity getOrderEntity() {
            return orderEntity;
        }

        /**
         * 订单: id, pay type ("1" Alipay), Alipay order string and WeChat pay parameters.
         */
        public static class OrderEntity {

            private String orderId;
            /**
             * A String here, unlike the int payType in PayRequestBean, so compare it with "1", not
             * 1.
             */
            private String payType;
            private String orderString;
            private WXPayInfo wxPay;

            public String getOrderId() {
                return orderId;
            }

            public String getPayType() {
                return payType;
            }

            public String getOrderString() {
                return orderString;
            }

            public WXPayInfo getWxPay() {
                return wxPay;
            }
        }
    }
}
