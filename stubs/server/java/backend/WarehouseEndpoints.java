// The backend replacement (a stand-in for the app's server, which can't be had): the older warehouse mall (port
// 8810): the warehouses of the city where the user is and the products of one, its cart (Shop's cart), the open
// cities and the user's delivery addresses (Shop's addresses).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.HealthEndpoints.obj;

class WarehouseEndpoints {

    static void register(BackendServer server) {
        Older older = Older.of(server);
        Shop shop = server.shop;

        server.handle(8810, "POST", "/index/index.html", call -> {
            double lat = Health.number(call.str("latitude"), Double.NaN);
            double lng = Health.number(call.str("longitude"), Double.NaN);
            Older.City city = null;
            String code = call.str("cityCode");
            for (Older.City c : older.catalog.cities) {
                if (code != null && code.length() >= 4 && c.adcode.startsWith(code.substring(0, 4))) {
                    city = c;
                }
            }
            List<Older.Warehouse> nearest = new ArrayList<>(older.catalog.warehouses);
            nearest.sort(Comparator.comparingDouble(w -> km(w, lat, lng)));
            if (city == null && !Double.isNaN(lat) && km(nearest.get(0), lat, lng) < 50) {
                city = city(older, nearest.get(0).cityId);
            }
            Map<String, Object> result = obj("cityHasWarehouse", city != null);
            if (city != null) {
                List<Object> list = new ArrayList<>();
                Older.Warehouse chosen = null;
                for (Older.Warehouse w : nearest) {
                    if (w.cityId.equals(city.id)) {
                        list.add(warehouse(w, lat, lng));
                        if (chosen == null || w.warehourseid.equals(call.str("warehourseId"))) {
                            chosen = w;
                        }
                    }
                }
                List<Object> products = new ArrayList<>();
                for (int id : chosen.productIds) {
                    ShopCatalog.Product p = shop.catalog.product(id);
                    ShopCatalog.Goods g = p.firstInStock();
                    products.add(obj("id", String.valueOf(p.id), "name1", p.name1, "name2", p.name2, "masterImg", p.masterImg,
                            "price", g.price, "productStock", String.valueOf(p.stock()), "warehouseid", chosen.warehourseid,
                            "goods", obj("goodsId", String.valueOf(g.id), "price", g.price)));
                }
                result.put("warehourseList", list);
                result.put("defaultWarehourse", warehouse(chosen, lat, lng));
                result.put("productList", products);
            }
            return obj("result", result);
        });

        server.handle(8810, "POST", "/WarehouseCart/addtocart.html", call -> ShopEndpoints.addToCart(shop, call));

        server.handle(8810, "GET", "/citys/list.html", call -> older.catalog.cities);

        server.handle(8810, "GET", "/member/address.html", call -> {
            List<Object> list = new ArrayList<>();
            for (Shop.Address a : shop.member(call.user).addresses) {
                String cityName = a.addArea;
                for (Older.City c : older.catalog.cities) {
                    if (a.adcode != null && a.adcode.length() >= 4 && c.adcode.startsWith(a.adcode.substring(0, 4))) {
                        cityName = c.cityName;
                    }
                }
                list.add(obj("id", String.valueOf(a.id), "memberName", a.memberName, "mobile", a.mobile, "adcode", a.adcode,
                        "cityName", cityName, "addAll", a.addAll, "addressInfo", a.addressInfo, "latitude", a.latitude,
                        "longitude", a.longitude));
            }
            return list;
        });
    }

    private static Older.City city(Older older, String id) {
        for (Older.City c : older.catalog.cities) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static Object warehouse(Older.Warehouse w, double lat, double lng) {
        return obj("warehourseid", w.warehourseid, "warehourseName", w.warehourseName, "address", w.address,
                "distance", Double.isNaN(lat) ? "" : Health.num(km(w, lat, lng)) + "km");
    }

    /** The distance (km) on the earth's surface; unknown coordinates are far. */
    private static double km(Older.Warehouse w, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(w.latitude - lat), dLng = Math.toRadians(w.longitude - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(w.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
