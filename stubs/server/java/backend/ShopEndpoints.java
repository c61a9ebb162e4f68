// The backend replacement (a stand-in for the app's server, which can't be had): mall, catalogue, cart,
// checkout and payment endpoints (port 8810). Payment: no payment service exists, so an order is never paid here.
package backend;

import com.jalvitor.bowlhealth.bean.request.ConfimOrderRequestBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class ShopEndpoints {

    static void register(BackendServer server) {
        Shop shop = server.shop;
        ShopCatalog catalog = shop.catalog;

        server.handleOpen(8810, "POST", "/index/mallIndex.html", call -> {
            List<Object> cates = new ArrayList<>();
            for (ShopCatalog.Category c : catalog.categories) {
                cates.add(map("id", c.id, "name", c.name, "pic", c.pic));
            }
            List<Object> presale = new ArrayList<>();
            for (int id : catalog.presale) {
                ShopCatalog.Product p = catalog.product(id);
                presale.add(map("id", p.id, "masterImg", p.masterImg, "name1", p.name1, "name2", p.name2, "price", p.price()));
            }
            return map("bannerList", catalog.banners, "cateList", cates, "presaleList", presale,
                    "special", special(catalog, catalog.specials.get(0)),
                    "hotSellList", listItems(catalog, catalog.hotSell), "recommendedList", listItems(catalog, catalog.recommended));
        });

        server.handleOpen(8810, "POST", "/productPresale/list.html", call -> {
            List<Object> data = new ArrayList<>();
            for (int id : catalog.presale) {
                ShopCatalog.Product p = catalog.product(id);
                data.add(map("id", p.id, "masterImg", p.masterImg, "name1", p.name1, "name2", p.name2));
            }
            return data;
        });

        server.handleOpen(8810, "POST", "/index/allSpecial.html", call -> {
            List<Object> data = new ArrayList<>();
            for (ShopCatalog.Special s : page(catalog.specials, num(call, "pageIndex"), num(call, "pageSize"))) {
                data.add(special(catalog, s));
            }
            return data;
        });

        server.handleOpen(8810, "POST", "/choiceProduct/list.html", call -> {
            for (ShopCatalog.Category c : catalog.categories) {
                if (c.id == num(call, "choiceId") && c.productIds != null) {
                    List<Object> list = new ArrayList<>();
                    for (int id : c.productIds) {
                        ShopCatalog.Product p = catalog.product(id);
                        list.add(map("id", p.id, "productId", p.id, "name1", p.name1, "name2", p.name2, "price", p.price(),
                                "originalPrice", p.originalPrice, "productMiddle", p.masterImg,
                                "productGoodsId", "" + p.firstInStock().id));
                    }
                    return map("id", c.id, "imagePath", c.imagePath, "choiceProductList", list);
                }
            }
            throw new Refused(400, "该精选不存在");
        });

        server.handleOpen(8810, "POST", "/catelist.html", call -> {
            List<Object> data = new ArrayList<>();
            for (ShopCatalog.Product p : catalog.products) {
                if (p.cateId == num(call, "cateId")) {
                    data.add(map("id", p.id, "name1", p.name1, "name2", p.name2, "price", p.price(),
                            "originalPrice", p.originalPrice, "masterImg", p.masterImg, "productMiddle", p.masterImg,
                            "productLittle", p.masterImg, "productStock", p.stock(), "productGoodsId", "" + p.firstInStock().id));
                }
            }
            return data;
        });

        server.handleOpen(8810, "POST", "/search.html", call -> {
            String keyword = call.str("keyword") == null ? "" : call.str("keyword").trim();
            List<ShopCatalog.Product> found = new ArrayList<>();
            for (ShopCatalog.Product p : catalog.products) {
                if (p.name1.contains(keyword) || p.name2.contains(keyword)) {
                    found.add(p);
                }
            }
            List<Object> data = new ArrayList<>();
            for (ShopCatalog.Product p : page(found, num(call, "pageNumStr"), 10)) {
                data.add(map("id", p.id, "name1", p.name1, "name2", p.name2, "price", p.price(), "originalPrice", p.originalPrice,
                        "imagePath", p.masterImg, "productStock", p.stock(), "productGoodsId", "" + p.firstInStock().id));
            }
            return data;
        });

        server.handleOpen(8810, "POST", "/product/detail.html", call -> {
            ShopCatalog.Product p = catalog.product(num(call, "productId"));
            if (p == null) {
                throw new Refused(400, "商品不存在");
            }
            List<Object> goods = new ArrayList<>();
            for (ShopCatalog.Goods g : p.goods) {
                goods.add(map("id", g.id, "productId", p.id, "normAttrId", g.normAttrId, "images", p.masterImg,
                        "price", g.price, "productStock", g.productStock));
            }
            return map("name1", p.name1, "name2", p.name2, "price", p.price(), "shareUrl", "http://h5.server.example/product" + p.id + ".html",
                    "cartNumber", call.user == null ? 0 : cartCount(shop.member(call.user)), "masterImg", p.masterImg,
                    "productStock", p.stock() > 0, "productDescriptionList", p.descriptions, "productLeadPicList", p.pics,
                    "normList", p.norms, "productGoodsList", goods);
        });

        server.handle(8810, "POST", "/cart/addtocart.html", call -> addToCart(shop, call));

        server.handle(8810, "POST", "/cart/cartproductnumber.html", call -> cartCount(shop.member(call.user)));

        server.handle(8810, "POST", "/cart/deleteCartById.html", call -> {
            List<String> ids = List.of(call.str("cartIds").split(","));
            shop.member(call.user).cart.removeIf(c -> ids.contains("" + c.cartId));
            return null;
        });

        server.handle(8810, "POST", "/cart/detail.html", call -> {
            List<Object> list = new ArrayList<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (Shop.CartItem c : shop.member(call.user).cart) {
                ShopCatalog.Product p = catalog.product(c.productId);
                ShopCatalog.Goods g = catalog.goods(c.goodsId);
                boolean onSale = g.productStock > 0;
                if (onSale) {
                    amount = amount.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(c.number)));
                }
                list.add(map("cartId", c.cartId, "name1", p.name1, "imagePath", p.masterImg, "price", g.price,
                        "normName", p.normName(g), "number", c.number, "productStock", g.productStock, "productId", p.id,
                        "productGoodId", g.id, "status", onSale ? 6 : 0, "isFull", 1));
            }
            return map("amount", Shop.money(amount), "cartList", list, "fullReduction", Double.valueOf(catalog.freeFreightOver));
        });

        server.handle(8810, "POST", "/order/info.html", call -> {
            ConfimOrderRequestBean.ConfimBean goods = call.as(ConfimOrderRequestBean.class).goods;
            if (goods == null || goods.goodList == null || goods.goodList.isEmpty()) {
                throw new Refused(400, "请选择商品");
            }
            List<Object> cartList = new ArrayList<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (ConfimOrderRequestBean.ConfimBean.ConfimOrderBean item : goods.goodList) {
                ShopCatalog.Product p = catalog.productOfGoods(item.goodId);
                ShopCatalog.Goods g = catalog.goods(item.goodId);
                if (p == null || item.number <= 0) {
                    throw new Refused(400, "商品不存在");
                }
                if (item.number > g.productStock) {
                    throw new Refused(400, p.name1 + " 库存不足");
                }
                BigDecimal lineAmount = new BigDecimal(g.price).multiply(BigDecimal.valueOf(item.number));
                amount = amount.add(lineAmount);
                cartList.add(map("currAmount", Shop.money(lineAmount),
                        "product", map("id", p.id, "name1", p.name1, "name2", p.name2),
                        "productGoods", map("id", g.id, "productId", p.id, "number", item.number, "price", g.price,
                                "images", p.masterImg, "normName", p.normName(g), "normAttrId", g.normAttrId)));
            }
            BigDecimal freight = catalog.freightFor(amount);
            BigDecimal over = new BigDecimal(catalog.freeFreightOver);
            boolean full = amount.compareTo(over) >= 0;
            return map("amount", Shop.money(amount), "freight", Shop.money(freight), "allMoney", Shop.money(amount.add(freight)),
                    "hasFull", full ? "content" : "yes", "fullPrice", Shop.money(over),
                    "desPrice", full ? "0.00" : Shop.money(over.subtract(amount)), "courier", "快递",
                    "cartList", cartList, "memberAddress", address(shop.member(call.user), goods.memberAddressId));
        });

        server.handle(8810, "POST", "/order/confim.html", call -> {
            Shop.Member member = shop.member(call.user);
            Shop.Address address = address(member, call.str("addressId"));
            if (address == null || call.str("addressId") == null) {
                throw new Refused(400, "请选择收货地址");
            }
            String[] goodsIds = call.str("goodsId").split(",");
            String[] numbers = call.str("number").split(",");
            Shop.Order order = new Shop.Order();
            order.id = shop.nextId();
            order.userId = call.user.id;
            order.createTime = System.currentTimeMillis();
            order.orderSn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(order.createTime)) + order.id;
            order.state = Shop.WAIT_PAY;
            order.payType = call.str("payType");
            order.address = address;
            order.moneyProduct = BigDecimal.ZERO;
            for (int i = 0; i < goodsIds.length; i++) {
                int goodsId = Integer.parseInt(goodsIds[i].trim());
                int number = Integer.parseInt(numbers[i].trim());
                ShopCatalog.Product p = catalog.productOfGoods(goodsId);
                ShopCatalog.Goods g = catalog.goods(goodsId);
                if (p == null || number <= 0) {
                    throw new Refused(400, "商品不存在");
                }
                if (number > g.productStock) {
                    throw new Refused(400, p.name1 + " 库存不足");
                }
                Shop.Line line = new Shop.Line();
                line.id = shop.nextId();
                line.productId = p.id;
                line.goodsId = goodsId;
                line.number = number;
                line.price = new BigDecimal(g.price);
                line.productName = p.name1;
                line.normName = p.normName(g);
                line.image = p.masterImg;
                order.lines.add(line);
                order.moneyProduct = order.moneyProduct.add(line.price.multiply(BigDecimal.valueOf(number)));
            }
            order.moneyLogistics = catalog.freightFor(order.moneyProduct);
            for (Shop.Line line : order.lines) {
                catalog.goods(line.goodsId).productStock -= line.number;
            }
            if ("1".equals(call.str("from"))) {
                for (Iterator<Shop.CartItem> it = member.cart.iterator(); it.hasNext(); ) {
                    Shop.CartItem c = it.next();
                    for (Shop.Line line : order.lines) {
                        if (line.goodsId == c.goodsId) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
            shop.orders.put(order.id, order);
            return map("orderid", "" + order.id);
        });

        server.handle(8810, "POST", "/payorder.html", call -> {
            Shop.Order order = shop.order(call.user, call.str("orderId"));
            if (order.state != Shop.WAIT_PAY) {
                throw new Refused(400, "订单状态已改变");
            }
            order.payType = call.str("payMentCode");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return map("appid", "wx-app", "partnerid", "1000000001", "prepayid", "wx" + nonce.substring(0, 16),
                    "packageValue", "Sign=WXPay", "noncestr", nonce, "timestamp", "" + System.currentTimeMillis() / 1000,
                    "sign", nonce.substring(16).toUpperCase(Locale.ROOT), "alipayAppid", "alipay-app", "alipayPid", "2000000001",
                    "alipayOrder", "out_trade_no=" + order.orderSn + "&total_amount=" + Shop.money(order.moneyOrder()));
        });

        server.handle(8810, "POST", "/payresultquery.html", call -> {
            Shop.Order order = shop.order(call.user, call.str("orderId"));
            return map("orderId", "" + order.id, "tradeState", order.state == Shop.WAIT_PAY || order.state == Shop.CLOSED ? "NOTPAY" : "SUCCESS");
        });

        MemberEndpoints.register(server);
    }

    /** The address with this id, else the default one (null when there is none). */
    static Shop.Address address(Shop.Member member, String id) {
        for (Shop.Address a : member.addresses) {
            if (id != null ? id.equals("" + a.id) : a.state == 1) {
                return a;
            }
        }
        return null;
    }

    /** Adds number of goods productGoodId (of productId) to the member's cart, within the stock. */
    static Object addToCart(Shop shop, Call call) {
        ShopCatalog catalog = shop.catalog;
        int goodsId = num(call, "productGoodId");
        int number = num(call, "number");
        ShopCatalog.Product p = catalog.productOfGoods(goodsId);
        if (p == null || p.id != num(call, "productId") || number <= 0) {
            throw new Refused(400, "商品不存在");
        }
        List<Shop.CartItem> cart = shop.member(call.user).cart;
        Shop.CartItem item = null;
        for (Shop.CartItem c : cart) {
            if (c.goodsId == goodsId) {
                item = c;
            }
        }
        int inCart = item == null ? 0 : item.number;
        if (inCart + number > catalog.goods(goodsId).productStock) {
            throw new Refused(400, "库存不足");
        }
        if (item == null) {
            item = new Shop.CartItem();
            item.cartId = shop.nextId();
            item.productId = p.id;
            item.goodsId = goodsId;
            cart.add(item);
        }
        item.number += number;
        return null;
    }

    static int cartCount(Shop.Member member) {
        int count = 0;
        for (Shop.CartItem c : member.cart) {
            count += c.number;
        }
        return count;
    }

    private static Object special(ShopCatalog catalog, ShopCatalog.Special s) {
        List<Object> products = new ArrayList<>();
        for (int id : s.productIds) {
            ShopCatalog.Product p = catalog.product(id);
            products.add(map("imagePath", p.masterImg, "name1", p.name1));
        }
        return map("picAddr", s.picAddr, "subjectUrl", s.subjectUrl, "productList", products);
    }

    private static List<Object> listItems(ShopCatalog catalog, List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            ShopCatalog.Product p = catalog.product(id);
            list.add(map("id", p.id, "imagePath", p.masterImg, "name1", p.name1, "name2", p.name2, "price", p.price(),
                    "originalPrice", p.originalPrice, "productGoodsId", "" + p.firstInStock().id, "productStock", p.stock()));
        }
        return list;
    }

    /** Page pageIndex (from 1) of pageSize items; pageSize 0 means all. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** An int field (sent as a JSON number or a string); 0 when absent or empty. */
    static int num(Call call, String name) {
        String s = call.str(name);
        return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
