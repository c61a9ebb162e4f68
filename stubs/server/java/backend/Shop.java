// The backend replacement (a stand-in for the app's server, which can't be had): the shop's state. Carts,
// addresses and after-sales cases by user id, orders by id, stock in the catalogue. No payment service exists, so
// no client can pay an order: tests use markPaid; ship and shipExchange are the merchant's steps.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Shop {
    /** Order states as the app reads them. */
    public static final int WAIT_PAY = 1, WAIT_SEND = 3, WAIT_RECEIVE = 4, FINISHED = 5, CLOSED = 6;
    /** How long an unpaid order stays open. */
    static final long PAY_WINDOW = 24 * 60 * 60 * 1000L;

    public final ShopCatalog catalog = ShopCatalog.load();
    public final Map<Integer, Member> members = new HashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Object lock;
    private int lastId;

    Shop(Object lock) {
        this.lock = lock;
    }

    public static class Member {
        public final List<CartItem> cart = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<AfterSale> backs = new ArrayList<>();
        public final List<AfterSale> exchanges = new ArrayList<>();
        public final List<AfterSale> refunds = new ArrayList<>();
    }

    public static class CartItem {
        public int cartId;
        public int productId;
        public int goodsId;
        public int number;
    }

    /** The shape of AddShopAddressRequestBean and of ShopAddressListResponseBean's items; state 1 default, 2 not. */
    public static class Address {
        public int id;
        public String memberName;
        public String mobile;
        public int provinceId;
        public int cityId;
        public int areaId;
        public String adcode;
        public String addArea;
        public String addressInfo;
        public String latitude;
        public String longitude;
        public String addAll;
        public int state;
    }

    public static class Order {
        public int id;
        public int userId;
        public String orderSn;
        public long createTime;
        public int state;
        public String payType;
        public String cancelReason;
        public Address address;
        public final List<Line> lines = new ArrayList<>();
        public BigDecimal moneyProduct;
        public BigDecimal moneyLogistics;
        public int logisticsId;
        public String logisticsName;
        public String logisticsNumber;
        public final List<Map<String, String>> trace = new ArrayList<>();

        public BigDecimal moneyOrder() {
            return moneyProduct.add(moneyLogistics);
        }

        public int number() {
            int n = 0;
            for (Line l : lines) {
                n += l.number;
            }
            return n;
        }
    }

    /** One product line of an order; backNumber and exchangeNumber count what after-sales cases took. */
    public static class Line {
        public int id;
        public int productId;
        public int goodsId;
        public int number;
        public BigDecimal price;
        public String productName;
        public String normName;
        public String image;
        public int backNumber;
        public int exchangeNumber;
    }

    /**
     * A return ("back"), exchange or refund. Returns and exchanges: 2 waiting for the goods, 3 sent back,
     * exchanges 5 replacement shipped, 8 finished. Refunds: status 1 in progress.
     */
    public static class AfterSale {
        public int id;
        public String type;
        public int orderId;
        public int lineId;
        public int number;
        public String question;
        public String picPaths;
        public BigDecimal money;
        public int state;
        public String stateName;
        public long createTime;
        public long updateTime;
        public int logisticsId;
        public String logisticsNumber;
    }

    Member member(User user) {
        return members.computeIfAbsent(user.id, id -> new Member());
    }

    int nextId() {
        return ++lastId;
    }

    /** The user's order; an unpaid order past its pay window closes (and gives its stock back). */
    Order order(User user, String orderId) {
        Order order = orderId == null ? null : orders.get(Integer.parseInt(orderId.trim()));
        if (order == null || order.userId != user.id) {
            throw new Refused(400, "订单不存在");
        }
        return expire(order);
    }

    Order expire(Order order) {
        if (order.state == WAIT_PAY && System.currentTimeMillis() - order.createTime >= PAY_WINDOW) {
            close(order, "超时未支付");
        }
        return order;
    }

    void close(Order order, String reason) {
        order.state = CLOSED;
        order.cancelReason = reason;
        for (Line l : order.lines) {
            catalog.goods(l.goodsId).productStock += l.number;
        }
    }

    /** A payment arrived (tests only: no client can pay). */
    public void markPaid(int orderId) {
        synchronized (lock) {
            Order order = expire(orders.get(orderId));
            if (order.state != WAIT_PAY) {
                throw new IllegalStateException("order " + orderId + " is in state " + order.state);
            }
            order.state = WAIT_SEND;
        }
    }

    /** The merchant ships a paid order with the first courier. */
    public void ship(int orderId) {
        synchronized (lock) {
            Order order = orders.get(orderId);
            if (order.state != WAIT_SEND) {
                throw new IllegalStateException("order " + orderId + " is in state " + order.state);
            }
            ShopCatalog.Courier courier = catalog.couriers.get(0);
            order.state = WAIT_RECEIVE;
            order.logisticsId = courier.id;
            order.logisticsName = courier.companyName;
            order.logisticsNumber = courier.companyMark + String.format("%010d", order.id);
            trace(order, "已发货", "商家已发货，" + courier.companyName + "已揽件");
        }
    }

    /** The merchant ships the replacement of an exchange whose goods came back. */
    public void shipExchange(int exchangeId) {
        synchronized (lock) {
            for (Member m : members.values()) {
                for (AfterSale a : m.exchanges) {
                    if (a.id == exchangeId) {
                        if (a.state != 3) {
                            throw new IllegalStateException("exchange " + exchangeId + " is in state " + a.state);
                        }
                        step(a, 5, "商家已发货");
                        return;
                    }
                }
            }
            throw new IllegalArgumentException("no exchange " + exchangeId);
        }
    }

    static void step(AfterSale a, int state, String stateName) {
        a.state = state;
        a.stateName = stateName;
        a.updateTime = System.currentTimeMillis();
    }

    static void trace(Order order, String state, String content) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("content", content);
        entry.put("state", state);
        entry.put("createTime", "" + System.currentTimeMillis()); // epoch milliseconds, as TraceAdapter reads it
        order.trace.add(0, entry);
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
