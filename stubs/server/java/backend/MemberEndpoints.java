// The backend replacement (a stand-in for the app's server, which can't be had): member endpoints (port 8810):
// delivery addresses, my orders and their states, after-sales cases (refund, return, exchange), couriers, profile.
package backend;

import com.jalvitor.bowlhealth.bean.request.MyOrderRequestBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.ShopEndpoints.map;
import static backend.ShopEndpoints.num;
import static backend.ShopEndpoints.page;

class MemberEndpoints {

    static void register(BackendServer server) {
        Shop shop = server.shop;

        server.handle(8810, "POST", "/member/address.html", call -> shop.member(call.user).addresses);

        server.handle(8810, "POST", "/member/saveaddress.html", call -> {
            Shop.Address sent = call.as(Shop.Address.class);
            if (isEmpty(sent.memberName) || isEmpty(sent.mobile) || isEmpty(sent.addAll) || isEmpty(sent.addressInfo)) {
                throw new Refused(400, "请填写完整的收货地址");
            }
            List<Shop.Address> addresses = shop.member(call.user).addresses;
            Shop.Address saved = sent.id > 0 ? existing(shop.member(call.user), "" + sent.id) : null;
            if (saved == null) {
                sent.id = shop.nextId();
                addresses.add(sent);
            } else {
                addresses.set(addresses.indexOf(saved), sent);
            }
            setDefault(addresses, sent, sent.state == 1);
            return sent;
        });

        server.handle(8810, "POST", "/member/setdefaultaddress.html", call -> {
            Shop.Member member = shop.member(call.user);
            setDefault(member.addresses, existing(member, call.str("id")), true);
            return null;
        });

        server.handle(8810, "POST", "/member/deleteaddress.html", call -> {
            Shop.Member member = shop.member(call.user);
            member.addresses.remove(existing(member, call.str("id")));
            return null;
        });

        server.handle(8810, "POST", "/order/orderStateCount.html", call -> {
            int[] counts = new int[7];
            for (Shop.Order o : shop.orders.values()) {
                if (o.userId == call.user.id) {
                    counts[shop.expire(o).state]++;
                }
            }
            return map("orderState1", counts[1], "orderState3", counts[3], "orderState4", counts[4], "orderState5", counts[5]);
        });

        server.handle(8810, "POST", "/member/order.html", call -> {
            MyOrderRequestBean request = call.as(MyOrderRequestBean.class);
            List<Shop.Order> mine = new ArrayList<>();
            for (Shop.Order o : shop.orders.values()) {
                if (o.userId == call.user.id && (isEmpty(request.orderState) || request.orderState.equals("" + shop.expire(o).state))) {
                    mine.add(0, o);
                }
            }
            List<Object> data = new ArrayList<>();
            for (Shop.Order o : page(mine, request.pageIndex, request.pageSize)) {
                shop.expire(o);
                data.add(map("id", o.id, "orderSn", o.orderSn, "createTime", o.createTime, "orderState", o.state,
                        "number", o.number(), "moneyOrderString", Shop.money(o.moneyOrder()), "logisticsId", o.logisticsId,
                        "logisticsName", o.logisticsName, "logisticsNumber", o.logisticsNumber,
                        "isShowBackAndExchange", canReturn(o), "orderType", 1, "orderProductList", lines(o)));
            }
            return data;
        });

        server.handle(8810, "POST", "/member/orderdetail.html", call -> {
            Shop.Order o = shop.order(call.user, call.str("orderId"));
            long remaining = o.state == Shop.WAIT_PAY ? o.createTime + Shop.PAY_WINDOW - System.currentTimeMillis() : 0;
            return map("id", o.id, "orderSn", o.orderSn, "createTime", o.createTime, "orderState", o.state,
                    "remainingTime", remaining, "name", o.address.memberName, "mobile", o.address.mobile,
                    "addressAll", o.address.addAll + o.address.addArea, "addArea", o.address.addArea,
                    "addressInfo", o.address.addressInfo, "courier", o.logisticsName == null ? "快递" : o.logisticsName,
                    "isLogistics", o.logisticsNumber == null ? 0 : 1, "logisticsId", o.logisticsId,
                    "logisticsName", o.logisticsName, "logisticsNumber", o.logisticsNumber,
                    "moneyProductString", Shop.money(o.moneyProduct), "moneyLogisticsString", Shop.money(o.moneyLogistics),
                    "moneyOrderString", Shop.money(o.moneyOrder()), "isShowBackAndExchange", canReturn(o),
                    "orderProductList", lines(o));
        });

        server.handle(8810, "POST", "/member/cancalorder.html", call -> {
            Shop.Order o = inState(shop.order(call.user, call.str("orderId")), Shop.WAIT_PAY);
            shop.close(o, call.str("cancleReason"));
            return null;
        });

        server.handle(8810, "POST", "/member/goodreceive.html", call -> {
            Shop.Order o = inState(shop.order(call.user, call.str("orderId")), Shop.WAIT_RECEIVE);
            o.state = Shop.FINISHED;
            Shop.trace(o, "已签收", "已签收，感谢使用");
            return null;
        });

        server.handle(8810, "POST", "/member/logistics.html", call -> {
            Shop.Order o = shop.order(call.user, call.str("orderId"));
            return map("logisticsName", o.logisticsName, "logisticsNumber", o.logisticsNumber,
                    "newState", o.trace.isEmpty() ? "待发货" : o.trace.get(0).get("state"), "logisticsList", o.trace);
        });

        server.handle(8810, "POST", "/courier/list.html", call -> shop.catalog.couriers);

        server.handle(8810, "POST", "/app/member/order/refund/orderrefund.html", call -> {
            Shop.Order o = inState(shop.order(call.user, call.str("orderId")), Shop.WAIT_SEND);
            shop.close(o, "申请退款");
            Shop.AfterSale refund = newCase(shop, "refund", o, null, o.number(), "申请退款", o.moneyOrder());
            Shop.step(refund, 1, "退款中");
            shop.member(call.user).refunds.add(0, refund);
            return null;
        });

        server.handle(8810, "POST", "/app/member/order/refund/orderrefundlist.html", call -> {
            List<Object> data = new ArrayList<>();
            for (Shop.AfterSale a : page(shop.member(call.user).refunds, num(call, "pageIndex"), num(call, "pageSize"))) {
                Shop.Order o = shop.orders.get(a.orderId);
                data.add(map("id", a.id, "orderID", o.id, "orderSn", o.orderSn, "refundSn", "TK" + o.orderSn,
                        "backMoney", Shop.money(a.money), "status", a.state, "stateName", a.stateName, "productList", caseLines(o)));
            }
            return data;
        });

        server.handle(8810, "POST", "/app/member/product/back/productbacksummit.html", call -> {
            Shop.Order o = inState(shop.order(call.user, call.str("orderId")), Shop.FINISHED);
            Shop.Line line = lineOfProduct(o, call.str("orderProductId"));
            int number = applyNumber(call, line);
            line.backNumber += number;
            Shop.AfterSale back = newCase(shop, "back", o, line, number, call.str("question"),
                    line.price.multiply(BigDecimal.valueOf(number)));
            back.picPaths = call.str("picPaths");
            shop.member(call.user).backs.add(0, back);
            return null;
        });

        server.handle(8810, "POST", "/app/member/product/exchange/productexchangesummit.html", call -> {
            Shop.Order o = inState(shop.order(call.user, call.str("orderId")), Shop.FINISHED);
            Shop.Line line = lineOfProduct(o, call.str("orderProductId"));
            int number = applyNumber(call, line);
            line.exchangeNumber += number;
            Shop.AfterSale exchange = newCase(shop, "exchange", o, line, number, call.str("question"), BigDecimal.ZERO);
            exchange.picPaths = call.str("picPaths");
            shop.member(call.user).exchanges.add(0, exchange);
            return null;
        });

        server.handle(8810, "POST", "/app/member/product/back/productbacklist.html",
                call -> map("productBackList", caseList(shop, shop.member(call.user).backs, call)));

        server.handle(8810, "POST", "/app/member/product/exchange/productexchangelist.html",
                call -> map("productExchangeList", caseList(shop, shop.member(call.user).exchanges, call)));

        server.handle(8810, "POST", "/app/member/product/back/membersendback.html",
                call -> sendBack(shop, shop.member(call.user).backs, call.str("productBackId"), call));

        server.handle(8810, "POST", "/app/member/product/exchange/membersendexchange.html",
                call -> sendBack(shop, shop.member(call.user).exchanges, call.str("productExchangeId"), call));

        server.handle(8810, "POST", "/app/member/product/exchange/memberexchangereceive.html", call -> {
            Shop.AfterSale a = find(shop.member(call.user).exchanges, call.str("productExchangeId"));
            if (a.state != 5) {
                throw new Refused(400, "换货商品尚未发出");
            }
            Shop.step(a, 8, "已完成");
            return null;
        });

        server.handle(8810, "POST", "/app/memberServcieDetail/servicedetail.html", call -> {
            Shop.Member member = shop.member(call.user);
            String type = call.str("type");
            Shop.AfterSale a = find("refund".equals(type) ? member.refunds : "exchange".equals(type) ? member.exchanges : member.backs,
                    call.str("id"));
            Shop.Order o = shop.orders.get(a.orderId);
            Map<String, Object> data = map("id", a.id, "question", a.question, "orderSn", o.orderSn,
                    "createTime", a.createTime, "updateTime", a.updateTime, "stateName", a.stateName,
                    "state", a.state, "status", a.state, "stateMoney", -1, "stateReturn", a.state == 3 ? 1 : -1);
            if (a.type.equals("refund")) {
                data.put("refundSn", "TK" + o.orderSn);
                data.put("backMoneyStr", Shop.money(a.money));
                data.put("moneyLogisticsStr", Shop.money(o.moneyLogistics));
                data.put("productList", caseLines(o));
            } else {
                Shop.Line line = line(o, "" + a.lineId);
                ShopCatalog.ReturnAddress to = shop.catalog.returnAddress;
                data.put("receiveName", to.name);
                data.put("receiveMobile", to.mobile);
                data.put("receiveAddress", to.address);
                data.put("backMoneyStr", a.type.equals("back") ? Shop.money(a.money) : null);
                data.put("imagePath", line.image);
                data.put("name1", line.productName);
                data.put("normName", line.normName);
                data.put("buyNumber", "" + a.number);
                data.put("price", Shop.money(line.price));
            }
            return data;
        });

        server.handle(8810, "POST", "/editMemberInfo.html", call -> {
            // the avatar comes alone (name ""), the nickname alone (picUrl "")
            if (isEmpty(call.str("name")) && isEmpty(call.str("picUrl"))) {
                throw new Refused(400, "昵称不能为空");
            }
            if (!isEmpty(call.str("name"))) {
                call.user.name = call.str("name");
            }
            if (!isEmpty(call.str("picUrl"))) {
                call.user.pic = call.str("picUrl");
            }
            return map("token", call.user.token, "member", map("id", call.user.id, "name", call.user.name,
                    "pic", call.user.pic, "customerToken", call.user.customerToken));
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Makes `address` the one default (when makeDefault) or just not default. */
    private static void setDefault(List<Shop.Address> addresses, Shop.Address address, boolean makeDefault) {
        for (Shop.Address a : addresses) {
            if (makeDefault) {
                a.state = a == address ? 1 : 2;
            }
        }
        if (!makeDefault) {
            address.state = 2;
        }
    }

    private static Shop.Address existing(Shop.Member member, String id) {
        Shop.Address a = id == null ? null : ShopEndpoints.address(member, id);
        if (a == null) {
            throw new Refused(400, "地址不存在");
        }
        return a;
    }

    private static Shop.Order inState(Shop.Order o, int state) {
        if (o.state != state) {
            throw new Refused(400, "订单状态已改变");
        }
        return o;
    }

    private static boolean canReturn(Shop.Order o) {
        if (o.state == Shop.FINISHED) {
            for (Shop.Line l : o.lines) {
                if (l.number > l.backNumber + l.exchangeNumber) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Object> lines(Shop.Order o) {
        List<Object> list = new ArrayList<>();
        for (Shop.Line l : o.lines) {
            list.add(map("id", l.id, "ordersId", o.id, "productId", l.productId, "productGoodsId", l.goodsId,
                    "productName", l.productName, "normName", l.normName, "productLeadLittle", l.image,
                    "moneyPriceString", Shop.money(l.price), "number", l.number, "backNumber", l.backNumber,
                    "exchangeNumber", l.exchangeNumber));
        }
        return list;
    }

    /** The products of a refunded order (id = product id, which the detail screen opens). */
    private static List<Object> caseLines(Shop.Order o) {
        List<Object> list = new ArrayList<>();
        for (Shop.Line l : o.lines) {
            list.add(map("id", l.productId, "normIds", "" + l.goodsId, "price", Shop.money(l.price), "state", 1,
                    "name1", l.productName, "imagePath", l.image, "buyNumber", "" + l.number, "normName", l.normName));
        }
        return list;
    }

    private static Shop.Line line(Shop.Order o, String lineId) {
        for (Shop.Line l : o.lines) {
            if (("" + l.id).equals(lineId)) {
                return l;
            }
        }
        throw new Refused(400, "订单商品不存在");
    }

    /** The order's line of this product (the app sends the product's id as orderProductId). */
    private static Shop.Line lineOfProduct(Shop.Order o, String productId) {
        for (Shop.Line l : o.lines) {
            if (("" + l.productId).equals(productId)) {
                return l;
            }
        }
        throw new Refused(400, "订单商品不存在");
    }

    private static int applyNumber(Call call, Shop.Line line) {
        int number = num(call, "number");
        if (number <= 0 || number > line.number - line.backNumber - line.exchangeNumber) {
            throw new Refused(400, "申请数量超出可退换数量");
        }
        if (isEmpty(call.str("question"))) {
            throw new Refused(400, "请选择问题描述");
        }
        return number;
    }

    /** A new return or exchange waits for the goods (approved at once: there is no merchant back office). */
    private static Shop.AfterSale newCase(Shop shop, String type, Shop.Order o, Shop.Line line, int number, String question,
                                          BigDecimal money) {
        Shop.AfterSale a = new Shop.AfterSale();
        a.id = shop.nextId();
        a.type = type;
        a.orderId = o.id;
        a.lineId = line == null ? 0 : line.id;
        a.number = number;
        a.question = question;
        a.money = money;
        a.createTime = System.currentTimeMillis();
        Shop.step(a, 2, "待寄回商品");
        return a;
    }

    private static List<Object> caseList(Shop shop, List<Shop.AfterSale> cases, Call call) {
        List<Object> list = new ArrayList<>();
        for (Shop.AfterSale a : page(cases, num(call, "pageIndex"), num(call, "pageSize"))) {
            Shop.Order o = shop.orders.get(a.orderId);
            Shop.Line l = line(o, "" + a.lineId);
            list.add(map("id", a.id, "orderId", o.id, "orderSn", o.orderSn, "orderProductId", l.id, "productId", l.productId,
                    "productName", l.productName, "normName", l.normName, "imagePath", l.image, "price", Shop.money(l.price),
                    "number", l.number, "buyNumber", a.number, "backMoney", Shop.money(a.money), "question", a.question,
                    "state", a.state, "stateName", a.stateName, "stateMoney", -1, "stateReturn", a.state == 3 ? 1 : -1));
        }
        return list;
    }

    private static Shop.AfterSale find(List<Shop.AfterSale> cases, String id) {
        for (Shop.AfterSale a : cases) {
            if (("" + a.id).equals(id)) {
                return a;
            }
        }
        throw new Refused(400, "售后单不存在");
    }

    private static Object sendBack(Shop shop, List<Shop.AfterSale> cases, String id, Call call) {
        Shop.AfterSale a = find(cases, id);
        if (a.state != 2) {
            throw new Refused(400, "该售后单无需寄回");
        }
        if (shop.catalog.courier(num(call, "logisticsId")) == null || isEmpty(call.str("logisticsNumber"))) {
            throw new Refused(400, "请填写物流信息");
        }
        a.logisticsId = num(call, "logisticsId");
        a.logisticsNumber = call.str("logisticsNumber");
        Shop.step(a, 3, "已寄回，等待商家收货");
        return null;
    }
}
