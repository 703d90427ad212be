package com.zenrotor.huounion.sdk.pay;

public class PayInfoWrapper {
    public final OrderInfo orderInfo;

    // No HuoUnion order server exists here: the game's own order id stands for the order
    public PayInfoWrapper(Order order) {
        orderInfo = new OrderInfo(order.getCpOrderId(), order.getExt());
    }

    public static class OrderInfo {
        private final String orderId;
        private final String ext;

        OrderInfo(String orderId, String ext) {
            this.orderId = orderId;
            this.ext = ext;
        }

        public String getOrderId() {
            return orderId;
        }

        // The page's ext, unchanged: the channel's own pay request
        public String getExt() {
            return ext;
        }
    }
}
