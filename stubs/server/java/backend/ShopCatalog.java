// The backend replacement (a stand-in for the app's server, which can't be had): the shop's catalogue, read from
// server/shop.json (made-up products, categories, specials, pre-sale items and couriers).
package backend;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ShopCatalog {
    public List<Product> products;
    public List<Category> categories;
    public List<Banner> banners;
    public List<Integer> presale;
    public List<Special> specials;
    public List<Integer> hotSell;
    public List<Integer> recommended;
    public List<Courier> couriers;
    public String freight;
    public String freeFreightOver;
    public ReturnAddress returnAddress;

    public static class Product {
        public int id;
        public String name1;
        public String name2;
        public int cateId;
        public String originalPrice;
        public String masterImg;
        public List<String> pics;
        public List<Description> descriptions;
        public List<Norm> norms;
        public List<Goods> goods;

        /** The price shown before a spec is chosen: the first spec's. */
        public String price() {
            return goods.get(0).price;
        }

        public int stock() {
            int stock = 0;
            for (Goods g : goods) {
                stock += g.productStock;
            }
            return stock;
        }

        /** The spec that a list's add-to-cart button adds: the first one in stock (else the first). */
        public Goods firstInStock() {
            for (Goods g : goods) {
                if (g.productStock > 0) {
                    return g;
                }
            }
            return goods.get(0);
        }

        /** The names of the spec's attributes, e.g. "原味、小袋". */
        public String normName(Goods g) {
            List<String> names = new ArrayList<>();
            for (String attrId : g.normAttrId.split(",")) {
                for (Norm n : norms) {
                    for (Attr a : n.attrList) {
                        if (String.valueOf(a.id).equals(attrId)) {
                            names.add(a.name);
                        }
                    }
                }
            }
            return String.join("、", names);
        }
    }

    public static class Description {
        public String imagePath;
        public int imageWidth;
        public int imageHeight;
    }

    public static class Norm {
        public String name;
        public List<Attr> attrList;
    }

    public static class Attr {
        public int id;
        public String name;
    }

    /** One spec of a product; normAttrId joins its attribute ids with commas in the order of the norms. */
    public static class Goods {
        public int id;
        public String normAttrId;
        public String price;
        public int productStock;
    }

    public static class Category {
        public int id;
        public String name;
        public String pic;
        /** The featured list ("精选"): its banner and products. */
        public String imagePath;
        public List<Integer> productIds;
    }

    public static class Banner {
        public String pic;
        public int productId;
    }

    public static class Special {
        public String name;
        public String picAddr;
        public String subjectUrl;
        public List<Integer> productIds;
    }

    /** The shape of LogisticsCompanyResponseBean's items. */
    public static class Courier {
        public int id;
        public String companyName;
        public String companyMark;
        public String companyType;
        public String imagePath;
        public int sellerId;
    }

    public static class ReturnAddress {
        public String name;
        public String mobile;
        public String address;
    }

    static ShopCatalog load() {
        try (Reader in = new InputStreamReader(ShopCatalog.class.getResourceAsStream("/server/shop.json"), StandardCharsets.UTF_8)) {
            return BackendServer.GSON.fromJson(in, ShopCatalog.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Product product(int id) {
        for (Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public Product productOfGoods(int goodsId) {
        for (Product p : products) {
            for (Goods g : p.goods) {
                if (g.id == goodsId) {
                    return p;
                }
            }
        }
        return null;
    }

    public Goods goods(int goodsId) {
        Product p = productOfGoods(goodsId);
        if (p != null) {
            for (Goods g : p.goods) {
                if (g.id == goodsId) {
                    return g;
                }
            }
        }
        return null;
    }

    public Courier courier(int id) {
        for (Courier c : couriers) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** Free delivery from freeFreightOver on, else the flat freight. */
    public BigDecimal freightFor(BigDecimal amount) {
        return amount.compareTo(new BigDecimal(freeFreightOver)) >= 0 ? BigDecimal.ZERO : new BigDecimal(freight);
    }
}
