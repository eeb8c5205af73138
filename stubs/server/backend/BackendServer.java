/*
 * Backend replacement (stubs/server): the app's own server can't be had here, so this small
 * program on the JDK's HTTP server and Gson answers the com.zenvizo.data.HttpUrl endpoints that the
 * app's screens call, with the parameters of HttpParamsHelp and in the shapes the beans read:
 * {"code":200,"msg":"...","data":...}; 401 for an unknown token, 400 for any other failure.
 * State lives in memory: the catalogue is seeded from backend/seed.json on the class path, while
 * users, tokens, codes, carts, orders, addresses, collections and messages are made by the calls.
 * SMS codes are printed on standard output (the SMS stand-in). Images, pages and bills named in the
 * answers are plain placeholders served by this server. An order is paid by cash (service fee
 * confirmed) or when the billing stand-in reports a paid payment, as a payment service tells the
 * shop's server; that stand-in answers unpaid unless a test sets it to paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import billing.Billing;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {

    /**
     * Handlers throw this to end a call with a chosen code and message. answer() copies both into
     * the JSON body, while the HTTP status for /api/ paths stays 200.
     */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * One endpoint. It takes the parsed request and returns the value for "data", or null to leave
     * data out of the answer.
     */
    interface Handler {
        JsonElement run(Request r);
    }

    /**
     * The one image served for every /img/ path, whatever name the path carries.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4ceEOAATYAnX1SOYcAAAAAElFTkSuQmCC");
    /**
     * Page size, used by page() and by productList's last_page.
     */
    private static final int PAGE = 10;

    /** All state: the seed plus users, tokens, codes, carts, orders, service_orders, addresses,
     *  collects, user_coupons, messages, requests. Tests in the same JVM may read it or set it. */
    public final JsonObject db;
    /**
     * The port actually bound. It differs from the requested one when 0 was passed.
     */
    public final int port;
    public final String url;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /**
     * Uploaded parts are kept under their generated file names so that /files/ can serve them
     * back. Entries are never removed, so they live as long as the server.
     */
    private final Map<String, Request.Part> uploads = new HashMap<>();
    /**
     * Source of SMS codes, tokens and the suffix of client secrets.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * One counter for every id this server makes: users, coupons, addresses, cart rows, orders,
     * messages and upload names. No two made records share an id, and the first one made gets
     * 1001.
     */
    private int seq = 1000;

    /** Starts a server on 127.0.0.1 at the given port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /**
     * With no argument the server listens on 8099. A first argument is parsed as the port, and a
     * non-numeric one stops startup with NumberFormatException.
     */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
    }

    /**
     * Stops at once, without waiting for calls in progress. db stays readable on this object.
     */
    public void stop() {
        http.stop(0);
    }

    private BackendServer(int port) throws IOException {
        // seed.json is looked up next to this class. If it is absent, getResourceAsStream gives
        // null, the reader constructor throws and the server never starts.
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        // These collections start empty on every start and replace any of the same name in the
        // seed, so nothing survives between runs.
        for (String k : "users,carts,orders,service_orders,addresses,collects,user_coupons,messages,requests".split(",")) {
            db.add(k, new JsonArray());
        }
        // tokens maps a token string to a user id. codes maps "purpose:tel" to the last code sent
        // for it.
        db.add("tokens", new JsonObject());
        db.add("codes", new JsonObject());
        // Routes must be registered before the server starts taking calls.
        routes();
        Billing.server = this::paid;
        // No executor is set, so the JDK server runs every exchange on its dispatcher thread.
        // Calls are therefore handled one at a time, which the unsynchronized db, uploads and seq
        // depend on.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        // Read back from the bound socket, so port 0 yields the free port actually taken.
        this.port = http.getAddress().getPort();
        url = "http://127.0.0.1:" + this.port;
        System.out.println("Backend replacement listening on " + url);
    }

    /**
     * Dispatches by path prefix in this order: images, uploads, pages, bills, API, then 404. Every
     * answer is sent with an explicit length, and the exchange is then closed.
     */
    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        Request r = new Request(ex);
        String p = r.path;
        if (p.startsWith("/img/")) {
            out = PNG;
            type = "image/png";
        } else if (p.startsWith("/files/") && uploads.containsKey(p.substring(7))) {
            out = uploads.get(p.substring(7)).data;
            type = uploads.get(p.substring(7)).type;
        } else if (p.startsWith("/page/") || p.equals("/privacy")) {
            JsonElement title = db.getAsJsonObject("pages").get(p.substring(p.lastIndexOf('/') + 1));
            String t = title == null ? "" : title.getAsString();
            out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>"
                    + t + "</h1><p>" + t + "：本頁為示範內容。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (p.startsWith("/bill/") && find("service_orders", num(p.replaceAll("\\D", ""))) != null) {
            out = bill(find("service_orders", num(p.replaceAll("\\D", ""))));
            type = "application/pdf";
        } else if (p.startsWith("/api/")) {
            out = answer(r).toString().getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            out = "{\"code\":404,\"msg\":\"頁面不存在\"}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject answer(Request r) {
        JsonObject o = new JsonObject();
        int slash = r.path.indexOf('/', 5);
        Handler h = routes.get(slash < 0 ? r.path : r.path.substring(0, slash) + "/*");
        if (slash >= 0) r.arg = r.path.substring(slash + 1);
        try {
            // An unknown endpoint is answered with code 404 inside an ordinary 200 response.
            if (h == null) throw new Fail(404, "接口不存在");
            JsonElement data = h.run(r);
            o.addProperty("code", 200);
            // Handlers set r.msg as they go, and whatever it holds after the run becomes msg.
            o.addProperty("msg", r.msg);
            if (data != null) o.add("data", data);
        } catch (Fail f) {
            o.addProperty("code", f.code);
            o.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            o.addProperty("code", 400);
            o.addProperty("msg", "參數錯誤");
        }
        return o;
    }

    /**
     * A later registration for the same path replaces the earlier one.
     */
    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void routes() {
        // account
        on("/api/phone_code", r -> code(r, "login", r.s("tel"), userByTel(r.s("tel")) != null, "該手機號未註冊"));
        // Each code endpoint checks the phone against its purpose before sending. Register needs
        // an unused number, reset a registered one, and bind one that is free or already this
        // user's.
        on("/api/register_code", r -> code(r, "register", r.s("tel"), userByTel(r.s("tel")) == null, "該手機號已註冊"));
        on("/api/reset_code", r -> code(r, "reset", r.s("tel"), userByTel(r.s("tel")) != null, "該手機號未註冊"));
        on("/api/bind_code", r -> code(r, "bind", r.s("tel"), tel(user(r), r.s("tel")), "該手機號已被使用"));
        // This code goes to the token user's stored phone, so the request's tel plays no part.
        on("/api/update_password_code", r -> code(r, "update_password", str(user(r), "tel"), true, ""));
        on("/api/register", this::register);
        on("/api/login", this::login);
        // Reset works by phone and code alone, without a token.
        on("/api/reset_password", r -> {
            JsonObject u = userByTel(r.s("tel"));
            if (u == null) throw fail("該手機號未註冊");
            return password(r, u, "reset");
        });
        on("/api/update_password", r -> password(r, user(r), "update_password"));
        // Removes only the given token. An unknown one removes nothing, so logout succeeds even
        // without a valid token.
        on("/api/logout", r -> {
            db.getAsJsonObject("tokens").remove(r.s("token"));
            r.msg = "已退出登入";
            return null;
        });
        // user(r) runs twice here, and both calls resolve the same token to the same stored user.
        on("/api/user", r -> {
            JsonObject v = view(user(r));
            v.add("user_address_default", defaultAddress(user(r)));
            return v;
        });
        on("/api/personal_settings", this::personalSettings);
        on("/api/user_message_status", r -> {
            JsonObject u = user(r);
            // Maps type 1, 2 or 3 to the user's setting key. Any other type gives null and a
            // parameter failure.
            String key = Map.of("1", "receive_all_message", "2", "receive_order_message",
                    "3", "receive_activity_message").get(r.s("type"));
            if (key == null) throw fail("參數錯誤：type");
            // The stored value flips between 1 and 0: a stored 1 gives 1 - 1 = 0.
            int value = 1 - num(u.get(key).getAsString());
            // The all-messages switch also sets the order and activity switches to the same value.
            // Changing either of those leaves the others alone.
            for (String k : key.endsWith("all_message")
                    ? new String[]{key, "receive_order_message", "receive_activity_message"} : new String[]{key}) {
                u.addProperty(k, value);
            }
            return null;
        });
        // addresses
        on("/api/user_address_list", r -> page(mine("addresses", user(r)).stream()
                .sorted((a, b) -> num(b, "status") - num(a, "status")).collect(Collectors.toList()), r.s("start_page")));
        on("/api/user_address_operation", this::saveAddress);
        // The address must belong to the user. After removal, oneDefault promotes the first
        // remaining address if the deleted one was the default.
        on("/api/user_address_delete", r -> {
            JsonObject u = user(r);
            db.getAsJsonArray("addresses").remove(mineById("addresses", u, r.i("user_address_id"), "地址不存在"));
            oneDefault(u, null);
            r.msg = "刪除成功";
            return null;
        });
        // catalogue
        on("/api/country_code", r -> db.get("area_codes"));
        on("/api/province_city_list", r -> db.get("provinces"));
        on("/api/product_category_sup", r -> {
            // Works on a deep copy, so the per-request image URLs added below never enter the
            // stored categories.
            JsonArray tree = db.getAsJsonArray("categories").deepCopy();
            for (JsonElement sup : tree) for (JsonElement two : sup.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement three : two.getAsJsonObject().getAsJsonArray("children")) {
                    three.getAsJsonObject().addProperty("app_list_image", img(r, "category-" + num(three, "id")));
                }
            }
            return tree;
        });
        // Flattens the tree to its third level, in tree order. These are the stored objects
        // themselves, sent without images.
        on("/api/product_category_back", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement sup : db.getAsJsonArray("categories")) for (JsonElement two : sup.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement three : two.getAsJsonObject().getAsJsonArray("children")) out.add(three);
            }
            return out;
        });
        // Renames each attribute's values to children for the filter screen, and passes the
        // designer and brand lists through unchanged.
        on("/api/filter_data", r -> {
            JsonObject o = new JsonObject();
            JsonArray attributes = new JsonArray();
            for (JsonElement a : db.getAsJsonArray("attributes")) {
                JsonObject v = new JsonObject();
                v.add("name", a.getAsJsonObject().get("name"));
                v.add("children", a.getAsJsonObject().get("values"));
                attributes.add(v);
            }
            o.add("product_attribute", attributes);
            o.add("designer", db.get("designers"));
            o.add("product_brand", db.get("brands"));
            return o;
        });
        on("/api/product", this::productList);
        // The trailing segment is the product id. A non-numeric one becomes -1 through num and is
        // reported as missing.
        on("/api/product/*", r -> product(r, need("products", num(r.arg), "商品不存在")));
        // Case-insensitive substring match on product names. Only names are returned, one per
        // matching product, so equal names repeat.
        on("/api/search_keysword/*", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : db.getAsJsonArray("products")) {
                if (str(p, "name").toLowerCase().contains(r.arg.toLowerCase())) out.add(str(p, "name"));
            }
            return out;
        });
        on("/api/store_product_collect", this::collect);
        // Collected products come newest collection first, each in the full product() shape.
        on("/api/store_product_collect_list", r -> {
            JsonArray products = new JsonArray();
            for (JsonObject c : newest(mine("collects", user(r)))) products.add(product(r, find("products", num(c, "product"))));
            JsonObject o = new JsonObject();
            o.add("product", products);
            return o;
        });
        // Only product ids, in the order they were collected.
        on("/api/store_product_collect_list_ids", r -> {
            JsonArray ids = new JsonArray();
            for (JsonObject c : mine("collects", user(r))) ids.add(num(c, "product"));
            return ids;
        });
        // the older store screens: tabs of top categories with their second level, and a product with its SKUs as options
        on("/api/store_category", r -> {
            // Each top category becomes a tab holding its second-level categories, each with an
            // image URL. Third-level categories are left out.
            JsonArray tabs = new JsonArray();
            for (JsonElement sup : db.getAsJsonArray("categories")) {
                JsonArray two = new JsonArray();
                for (JsonElement c : sup.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject v = new JsonObject();
                    v.add("id", c.getAsJsonObject().get("id"));
                    v.add("name", c.getAsJsonObject().get("name"));
                    v.addProperty("app_image", img(r, "category-" + num(c, "id")));
                    two.add(v);
                }
                JsonObject tab = new JsonObject();
                tab.add("name", sup.getAsJsonObject().get("name"));
                tab.add("with_store_category_two", two);
                tabs.add(tab);
            }
            return tabs;
        });
        // The token is read directly instead of through user(r). A missing or stale token
        // therefore gives is_collect 0 rather than a 401.
        on("/api/store_product_details", r -> {
            JsonObject p = need("products", r.i("store_product_id"), "商品不存在"), o = new JsonObject();
            JsonElement user = db.getAsJsonObject("tokens").get(r.s("token"));
            o.add("id", p.get("id"));
            o.add("name", p.get("name"));
            // The headline price is the first SKU's. Each SKU then becomes one option with its own
            // price and attribute text.
            o.add("price", p.getAsJsonArray("skus").get(0).getAsJsonObject().get("price"));
            o.addProperty("brief_description", str(p, "main_material"));
            o.add("image", product(r, p).get("multiple_image"));
            o.addProperty("is_collect", user != null && mine("collects", find("users", user.getAsInt())).stream()
                    .anyMatch(c -> num(c, "product") == num(p, "id")) ? 1 : 0);
            // Both links point at placeholder pages served by handle().
            o.addProperty("parameter", r.base + "/page/params");
            o.addProperty("image_description", r.base + "/page/detail");
            JsonArray options = new JsonArray();
            for (JsonElement s : p.getAsJsonArray("skus")) {
                JsonObject option = new JsonObject();
                option.add("id", s.getAsJsonObject().get("id"));
                option.addProperty("options_name", optionsName(s));
                option.add("options_price", s.getAsJsonObject().get("price"));
                options.add(option);
            }
            o.add("options", options);
            return o;
        });
        // cart, checkout, shop orders
        on("/api/store_product_operation_cart", this::cart);
        // Rows run newest first. Each is the product's full shape plus a cart_info object naming
        // the row, SKU and number.
        on("/api/store_product_cart_list", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : newest(mine("carts", user(r)))) {
                JsonObject p = product(r, find("products", num(c, "product")));
                JsonObject info = new JsonObject();
                info.add("id", c.get("id"));
                info.add("store_product_id", c.get("product"));
                info.add("store_options_id", c.get("sku"));
                info.add("number", c.get("number"));
                p.add("cart_info", info);
                rows.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("store_product_cart_list", rows);
            return o;
        });
        on("/api/store_product_cart_delete", r -> {
            JsonObject u = user(r);
            // Every store_product_cart_id[] value must name one of the user's rows.
            for (String id : r.all("store_product_cart_id[]")) {
                db.getAsJsonArray("carts").remove(mineById("carts", u, num(id), "購物車商品不存在"));
            }
            r.msg = "刪除成功";
            return null;
        });
        // The checkout screen's data: shop payments, every coupon the user holds (expired ones
        // flagged) and the default address as a list.
        on("/api/store_product_buynow_entrance_v2", r -> {
            JsonObject u = user(r);
            JsonObject o = new JsonObject();
            o.add("payment_list", payments(r, "store"));
            o.add("user_coupon_list", coupons(u));
            o.add("user_address_list", defaultAddress(u));
            return o;
        });
        on("/api/store_product_buynow_order", this::createOrder);
        on("/api/store_payment", r -> payments(r, "store"));
        // Shop orders are payable only at status 0, service orders only at status 2.
        on("/api/store_order_payment", r -> payment(r, "orders", "store", 0));
        // Filters may arrive as status or status[], and both are combined. Blank values are
        // dropped, and with none left every status passes. order_type 2 lists service orders; any
        // other value lists shop orders.
        on("/api/order_list", r -> {
            List<String> status = new ArrayList<>(r.all("status"));
            status.addAll(r.all("status[]"));
            status.removeIf(String::isEmpty);
            return page(newest(mine(r.s("order_type").equals("2") ? "service_orders" : "orders", user(r))).stream()
                    .filter(o -> status.isEmpty() || status.contains(str(o, "status"))).collect(Collectors.toList()), r.s("start_page"));
        });
        on("/api/store_order_details", r -> details(r, "orders", "store_order_id"));
        on("/api/store_order_edit_status", this::shopOrderStatus);
        // A shop order can be deleted only at status 3 (commented) or 5 (cancelled).
        on("/api/store_order_delete", r -> delete(r, "orders", "store_order_id", 3, 5));
        // Shows the stored comment with the first ordered product's image. It fails until type 3
        // of store_order_edit_status has stored a comment.
        on("/api/store_order_show_evaluate", r -> {
            JsonObject order = order(r, "orders", "store_order_id");
            if (!order.has("evaluate")) throw fail("訂單尚未評價");
            JsonObject e = order.getAsJsonObject("evaluate").deepCopy();
            e.add("store_product_image", order.getAsJsonArray("order_product").get(0).getAsJsonObject().get("image"));
            return e;
        });
        // Reading the list clears the new-coupon flag, so later user views report
        // new_coupon_status 0.
        on("/api/user_coupon_list", r -> {
            JsonObject u = user(r);
            u.addProperty("new_coupon", 0);
            return coupons(u);
        });
        // The coupon must belong to the user. The usage notice is a placeholder page URL.
        on("/api/user_coupon_details", r -> {
            JsonObject o = new JsonObject();
            o.add("user_coupon_details", coupon(mineById("user_coupons", user(r), r.i("user_coupon_id"), "優惠券不存在")));
            o.addProperty("coupon_use_notice", r.base + "/page/coupon");
            return o;
        });
        // service
        on("/api/service_category", r -> db.get("service_categories"));
        on("/api/period_time", r -> db.get("period_times"));
        // Everything the booking form needs in one answer: categories, default address, visit
        // periods and service options.
        on("/api/service_order_entrance", r -> {
            JsonObject o = new JsonObject();
            o.add("service_category", db.get("service_categories"));
            o.add("user_address", defaultAddress(user(r)));
            o.add("service_period_time", db.get("period_times"));
            o.add("service_options", db.get("service_options"));
            return o;
        });
        on("/api/service_order", this::createServiceOrder);
        on("/api/service_order_details", r -> details(r, "service_orders", "service_order_id"));
        on("/api/service_order_status_user", this::serviceOrderStatus);
        // A service order can be deleted only at status 4 (commented) or 5 (cancelled).
        on("/api/service_order_delete", r -> delete(r, "service_orders", "service_order_id", 4, 5));
        // Answers only after a type 4 status change has stored stars.
        on("/api/service_order_show_evaluate", r -> {
            JsonObject order = order(r, "service_orders", "service_order_id");
            if (!order.has("stars")) throw fail("訂單尚未評價");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"master_image", "stars", "evaluate"}) o.add(k, order.get(k));
            return o;
        });
        on("/api/service_payment_v2", r -> payments(r, "service"));
        on("/api/service_order_payment", r -> payment(r, "service_orders", "service", 2));
        // messages and the rest
        on("/api/order_message_list", r -> page(newest(mine("messages", user(r))), r.s("start_page")));
        // order_message counts all of the user's order messages, read or not. activity_message
        // counts the seed's activity messages, which every user shares.
        on("/api/message_how_much", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("order_message", mine("messages", user(r)).size());
            o.addProperty("activity_message", db.getAsJsonArray("activity_messages").size());
            return o;
        });
        // Activity messages need no token and page like the other lists.
        on("/api/activity_message_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement m : db.getAsJsonArray("activity_messages")) list.add(m.getAsJsonObject());
            return page(list, r.s("start_page"));
        });
        // Copies each hot list before adding its image URL, leaving the seed untouched.
        on("/api/index", r -> {
            JsonArray hot = new JsonArray();
            for (JsonElement h : db.getAsJsonArray("hot_lists")) {
                JsonObject v = h.getAsJsonObject().deepCopy();
                v.addProperty("image", img(r, "hot-" + num(h, "id")));
                hot.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("hot", hot);
            return o;
        });
        on("/api/get_app_version", r -> db.get("app_version"));
        // These answers are bare strings in data: URLs of placeholder pages on this server.
        on("/api/deal", r -> new com.google.gson.JsonPrimitive(r.base + "/page/deal"));
        on("/api/privacy", r -> new com.google.gson.JsonPrimitive(r.base + "/page/privacy"));
        on("/api/service_tel", r -> db.get("service_tel"));
        // Each repair case gets a cover image URL on a copy, and the list pages by start_page.
        on("/api/decorate_case_list", r -> {
            List<JsonObject> cases = new ArrayList<>();
            for (JsonElement c : db.getAsJsonArray("repair_cases")) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.addProperty("cover_image", img(r, "case-" + num(c, "id")));
                cases.add(o);
            }
            return page(cases, r.s("start_page"));
        });
        // A measure booking must name a known visit period as well as name, tel and date_time. No
        // token is needed.
        on("/api/measure_submit", r -> {
            need("period_times", r.i("period_time_id"), "請選擇上門時間");
            return submit(r, "measure", "name", "tel", "date_time");
        });
        on("/api/decorate_query_submit", r -> submit(r, "decorate_query", "name", "tel"));
    }

    // ---- account ----

    private JsonElement code(Request r, String purpose, String tel, boolean allowed, String refusal) {
        // The empty-phone check comes first, so the purpose's refusal text reaches only callers
        // who gave a phone.
        if (tel.isEmpty()) throw fail("請輸入手機號");
        if (!allowed) throw fail(refusal);
        // Six digits with leading zeros kept: a draw of 42 gives "000042".
        String code = String.format("%06d", random.nextInt(1_000_000));
        // One code per purpose and phone. A new request overwrites the old one, so only the latest
        // code works.
        db.getAsJsonObject("codes").addProperty(purpose + ":" + tel, code);
        // Printing stands in for sending the SMS. The zone is shown with a plus sign when one is
        // given.
        System.out.println("SMS " + (r.s("zone").isEmpty() ? "" : "+" + r.s("zone") + " ") + tel + " " + purpose + " " + code);
        r.msg = "驗證碼已發送";
        return null;
    }

    /** A code is good once, for the phone and purpose it was sent for. */
    private void useCode(String purpose, String tel, String code) {
        JsonElement sent = db.getAsJsonObject("codes").get(purpose + ":" + tel);
        // An empty code never matches. A wrong code leaves the stored one in place, so the user
        // can retry with it.
        if (code.isEmpty() || sent == null || !sent.getAsString().equals(code)) throw fail("驗證碼錯誤");
        db.getAsJsonObject("codes").remove(purpose + ":" + tel);
    }

    private JsonElement register(Request r) {
        String tel = r.s("tel");
        // Checked before the code is used, so a refused registration keeps its code.
        if (userByTel(tel) != null) throw fail("該手機號已註冊");
        checkPasswords(r);
        // The code is spent only after the passwords pass, so a mistyped confirmation doesn't
        // waste it.
        useCode("register", tel, r.s("code"));
        JsonObject u = new JsonObject();
        // seq is incremented before use, so the first record made after startup, whatever its
        // kind, gets 1001.
        u.addProperty("id", ++seq);
        u.addProperty("tel", tel);
        // 852 is stored when no zone is given.
        u.addProperty("areacode", r.s("zone").isEmpty() ? "852" : r.s("zone"));
        // The default name ends with the last four digits, e.g. tel 91234567 gives a name ending
        // in 4567. Math.max keeps substring valid for shorter numbers, which are used whole.
        u.addProperty("name", "用戶" + tel.substring(Math.max(0, tel.length() - 4)));
        u.addProperty("image", img(r, "avatar"));
        u.addProperty("sex", "0");
        u.addProperty("birthday", "");
        u.addProperty("level", 1);
        for (String k : new String[]{"receive_all_message", "receive_order_message", "receive_activity_message"}) u.addProperty(k, 1);
        // Stored as given; login compares it as is.
        u.addProperty("password", r.s("password"));
        db.getAsJsonArray("users").add(u);
        // New users get the seed's coupons, each valid for its number of days.
        for (JsonElement c : db.getAsJsonArray("coupons")) {
            JsonObject uc = c.getAsJsonObject().deepCopy();
            uc.addProperty("id", ++seq);
            uc.addProperty("user", num(u, "id"));
            // Expiry is in seconds: a coupon of 7 days expires at now + 604800.
            uc.addProperty("expire", now() + 86400L * num(c, "days"));
            db.getAsJsonArray("user_coupons").add(uc);
        }
        // new_coupon holds how many coupons were just given. view() reports it as
        // new_coupon_status until the coupon list is read.
        u.addProperty("new_coupon", db.getAsJsonArray("coupons").size());
        r.msg = "註冊成功";
        // The answer is the user view with a fresh token, so registering also logs the user in.
        return loginView(u);
    }

    private JsonElement login(Request r) {
        JsonObject u = userByTel(r.s("tel"));
        if (u == null) throw fail("該手機號未註冊");
        // login_method 2 checks the SMS code; any other value checks the password, and an empty
        // password never matches.
        if (r.s("login_method").equals("2")) {
            useCode("login", r.s("tel"), r.s("code"));
        } else if (r.s("password").isEmpty() || !r.s("password").equals(str(u, "password"))) {
            throw fail("密碼錯誤");
        }
        r.msg = "登入成功";
        return loginView(u);
    }

    /** Each login makes a new token; the user's earlier token stops working. */
    private JsonObject loginView(JsonObject u) {
        JsonObject tokens = db.getAsJsonObject("tokens");
        // Drops every earlier token of this user first, so each user holds at most one token and
        // view() finds it.
        tokens.entrySet().removeIf(e -> e.getValue().getAsInt() == num(u, "id"));
        // Two random longs in hex, each 1 to 16 characters. Collisions with existing tokens are
        // not checked.
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.addProperty(token, num(u, "id"));
        return view(u);
    }

    /**
     * The copy keeps the stored user unchanged while password and new_coupon are stripped and
     * answer fields are added.
     */
    private JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password", "new_coupon"}) v.remove(k);
        // Finds the user's token by scanning. With none, as after logout, the view has no token
        // key.
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("tokens").entrySet()) {
            if (e.getValue().getAsInt() == num(u, "id")) v.addProperty("token", e.getKey());
        }
        // Counts the user's unread order messages.
        v.addProperty("new_order_status", (int) mine("messages", u).stream().filter(m -> num(m, "message_status") == 0).count());
        v.addProperty("new_coupon_status", num(u, "new_coupon"));
        return v;
    }

    private void checkPasswords(Request r) {
        if (r.s("password").isEmpty()) throw fail("請輸入密碼");
        if (!r.s("password").equals(r.s("confirmpassword"))) throw fail("兩次輸入的密碼不一致");
    }

    private JsonElement password(Request r, JsonObject u, String purpose) {
        checkPasswords(r);
        // The code is checked against the user's stored phone. For reset that is the looked-up
        // user's phone; for update it is the phone update_password_code sent to.
        useCode(purpose, str(u, "tel"), r.s("code"));
        u.addProperty("password", r.s("password"));
        r.msg = "密碼已修改";
        return null;
    }

    private JsonElement personalSettings(Request r) {
        JsonObject u = user(r);
        // Only non-empty name, sex and birthday are written, so a field left blank keeps its
        // value.
        for (String k : new String[]{"name", "sex", "birthday"}) if (!r.s(k).isEmpty()) u.addProperty(k, r.s(k));
        String bind = r.s("bind_tel");
        if (!bind.isEmpty()) {
            // The new phone must be free or already this user's, and must match a bind code sent
            // to that new number.
            if (!tel(u, bind)) throw fail("該手機號已被使用");
            useCode("bind", bind, r.s("bind_tel_code"));
            u.addProperty("tel", bind);
            if (!r.s("zone").isEmpty()) u.addProperty("areacode", r.s("zone"));
        }
        r.msg = "修改成功";
        // With no upload the answer has no data. The first file becomes the avatar URL, and any
        // others are not kept.
        if (r.files.isEmpty()) return null;
        u.addProperty("image", keep(r, r.files.get(0)));
        JsonObject o = new JsonObject();
        o.add("image", u.get("image"));
        return o;
    }

    // ---- addresses ----

    private JsonElement saveAddress(Request r) {
        JsonObject u = user(r);
        // Consignee, tel and address_info are required. zone is stored even when empty.
        if (r.s("consignee").isEmpty() || r.s("tel").isEmpty() || r.s("address_info").isEmpty()) throw fail("請填寫完整的地址信息");
        JsonObject province = need("provinces", r.i("province"), "請選擇地區");
        // The city must be in the chosen province, so a city id from another province is refused.
        JsonObject city = byId(province.getAsJsonArray("with_city"), r.i("city"));
        if (city == null) throw fail("請選擇地區");
        JsonObject a;
        // An empty id creates an address. Otherwise the id must name one of the user's addresses.
        if (r.s("user_address_id").isEmpty()) {
            a = new JsonObject();
            a.addProperty("id", ++seq);
            a.addProperty("user", num(u, "id"));
            db.getAsJsonArray("addresses").add(a);
        } else {
            a = mineById("addresses", u, r.i("user_address_id"), "地址不存在");
        }
        for (String k : new String[]{"consignee", "tel", "zone", "address_info"}) a.addProperty(k, r.s(k));
        a.addProperty("province", num(province, "id"));
        a.addProperty("city", num(city, "id"));
        a.add("province_name", province.get("name"));
        a.add("city_name", city.get("name"));
        // Every save first clears the address's default flag. It ends up default only if status is
        // "1", or if it is first and no other address is default.
        a.addProperty("status", 0);
        oneDefault(u, r.s("status").equals("1") ? a : null);
        r.msg = "保存成功";
        return null;
    }

    /** Makes the chosen address the one default; with none chosen or left, the first one is. */
    private void oneDefault(JsonObject u, JsonObject chosen) {
        List<JsonObject> list = mine("addresses", u);
        // With a chosen address, it alone gets status 1.
        if (chosen != null) for (JsonObject a : list) a.addProperty("status", a == chosen ? 1 : 0);
        // If no address is default, the first in stored order becomes default. With no addresses,
        // nothing happens.
        if (!list.isEmpty() && list.stream().noneMatch(a -> num(a, "status") == 1)) list.get(0).addProperty("status", 1);
    }

    private JsonArray defaultAddress(JsonObject u) {
        JsonArray out = new JsonArray();
        // clean drops the user key from each address sent.
        mine("addresses", u).stream().filter(a -> num(a, "status") == 1).forEach(a -> out.add(clean(a)));
        return out;
    }

    // ---- catalogue ----

    private JsonObject product(Request r, JsonObject p) {
        // Works on a deep copy and strips seed-only keys, so an answer never changes a catalogue
        // object.
        JsonObject o = p.deepCopy();
        for (String k : new String[]{"skus", "category", "brand", "designer", "new", "hot"}) o.remove(k);
        JsonArray skus = p.getAsJsonArray("skus");
        // List prices come from the first SKU. A product without SKUs makes get(0) throw, and the
        // call answers 400.
        JsonObject first = skus.get(0).getAsJsonObject();
        o.add("selling_price", first.get("price"));
        o.add("original_price", first.get("original"));
        o.addProperty("local_price", p.has("local_price") ? str(p, "local_price") : "0");
        // discount_status is 1 exactly when discount_text is non-empty.
        o.addProperty("discount_status", str(p, "discount_text").isEmpty() ? 0 : 1);
        o.addProperty("cover_image", img(r, "product-" + num(p, "id")));
        JsonArray images = new JsonArray();
        images.add(o.get("cover_image"));
        // Two images per product: the cover, and a second one whose name ends in -2.
        images.add(img(r, "product-" + num(p, "id") + "-2"));
        o.add("multiple_image", images);
        o.addProperty("currency", "HKD");
        JsonArray skuOut = new JsonArray();
        Set<Integer> used = new HashSet<>();
        int stock = 0;
        for (JsonElement e : skus) {
            JsonObject s = e.getAsJsonObject(), v = new JsonObject();
            v.add("id", s.get("id"));
            v.add("product_id", p.get("id"));
            v.addProperty("image", img(r, "sku-" + num(s, "id")));
            v.add("product_no", p.get("product_no"));
            v.addProperty("local_price", "0");
            v.add("selling_price", s.get("price"));
            v.add("original_price", s.get("original"));
            v.add("stock", s.get("stock"));
            // Product stock is the sum over its SKUs: stocks of 3 and 5 give 8.
            stock += num(s, "stock");
            JsonArray related = new JsonArray();
            for (JsonElement value : s.getAsJsonArray("values")) {
                JsonObject rel = new JsonObject();
                rel.add("product_sku_id", s.get("id"));
                rel.add("product_attribute_option_value_id", value);
                // Links each value to the attribute that owns it. A value found in no attribute
                // gets 0.
                rel.addProperty("product_attribute_option_id", attributeOf(value.getAsInt()));
                related.add(rel);
                // used gathers every value any SKU carries, so the attribute list below offers
                // only values that exist.
                used.add(value.getAsInt());
            }
            v.add("product_sku_attribute_related", related);
            skuOut.add(v);
        }
        o.add("product_sku", skuOut);
        o.addProperty("stock", stock);
        JsonArray attributes = new JsonArray();
        for (JsonElement a : db.getAsJsonArray("attributes")) {
            JsonArray data = new JsonArray();
            for (JsonElement value : a.getAsJsonObject().getAsJsonArray("values")) {
                // Values no SKU uses are skipped, and an attribute left with none is dropped. If
                // only white SKUs exist, colours list white alone.
                if (!used.contains(num(value, "id"))) continue;
                JsonObject d = new JsonObject();
                d.add("product_attribute_option_value_id", value.getAsJsonObject().get("id"));
                d.add("product_attribute_option_value", value.getAsJsonObject().get("name"));
                data.add(d);
            }
            if (data.size() == 0) continue;
            JsonObject attribute = new JsonObject();
            attribute.add("name", a.getAsJsonObject().get("name"));
            attribute.add("product_attribute_option_id", a.getAsJsonObject().get("id"));
            attribute.add("data", data);
            attributes.add(attribute);
        }
        o.add("product_attribute", attributes);
        return o;
    }

    /**
     * Linear search over all attributes; it returns 0 when the value belongs to none.
     */
    private int attributeOf(int valueId) {
        for (JsonElement a : db.getAsJsonArray("attributes")) {
            if (byId(a.getAsJsonObject().getAsJsonArray("values"), valueId) != null) return num(a, "id");
        }
        return 0;
    }

    /** Filters by category (any level), attribute values (one of each chosen attribute), brand, designer,
     *  price range, keyword, new, discount and hot; sort "selling_price,asc" or ",desc" orders by price,
     *  "sales,asc" or ",desc" by units sold (the product's sales); pages of ten by page (1-based). */
    private JsonElement productList(Request r) {
        Set<Integer> categories = new HashSet<>();
        // back selects a category subtree, so a top or second-level id matches products filed
        // anywhere below it.
        if (!r.s("back").isEmpty()) under(db.getAsJsonArray("categories"), r.i("back"), false, categories);
        Map<Integer, Set<Integer>> values = new HashMap<>();
        // aov values are grouped by attribute. Within one attribute any value may match; across
        // attributes all groups must. If 11 and 12 are colours and 21 is a size, "11,12,21" needs
        // 11 or 12, and 21.
        for (String v : r.s("aov").split(",")) {
            if (!v.isEmpty()) values.computeIfAbsent(attributeOf(num(v)), k -> new HashSet<>()).add(num(v));
        }
        // A blank list splits into [""], so the isEmpty checks below skip these filters when the
        // field is blank.
        List<String> brands = Arrays.asList(r.s("brand").split(",")), designers = Arrays.asList(r.s("designer").split(","));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            Set<Integer> has = new HashSet<>();
            // has holds the values of all SKUs together, so an attribute group matches when any
            // SKU carries one of its values.
            for (JsonElement s : p.getAsJsonArray("skus")) for (JsonElement v : s.getAsJsonObject().getAsJsonArray("values")) has.add(v.getAsInt());
            // The price filters use the first SKU's price, the same price product() lists.
            BigDecimal price = money(p.getAsJsonArray("skus").get(0).getAsJsonObject().get("price").getAsString());
            // An empty keysword matches every name, since every string contains "". When hot is
            // given, it must equal the product's number exactly.
            if ((r.s("back").isEmpty() || categories.contains(num(p, "category")))
                    && values.values().stream().allMatch(set -> set.stream().anyMatch(has::contains))
                    && (r.s("brand").isEmpty() || brands.contains(str(p, "brand")))
                    && (r.s("designer").isEmpty() || designers.contains(str(p, "designer")))
                    && (r.s("sprice").isEmpty() || price.compareTo(money(r.s("sprice"))) >= 0)
                    && (r.s("eprice").isEmpty() || price.compareTo(money(r.s("eprice"))) <= 0)
                    && str(p, "name").toLowerCase().contains(r.s("keysword").toLowerCase())
                    && (!r.s("new").equals("1") || num(p, "new") == 1)
                    && (!r.s("discount").equals("1") || !str(p, "discount_text").isEmpty())
                    && (r.s("hot").isEmpty() || num(p, "hot") == r.i("hot"))) {
                list.add(product(r, p));
            }
        }
        // Any sort not ending in ",desc" is ascending. A sort naming neither field keeps seed
        // order.
        int way = r.s("sort").endsWith(",desc") ? -1 : 1;
        if (r.s("sort").startsWith("selling_price,")) {
            list.sort((a, b) -> way * money(str(a, "selling_price")).compareTo(money(str(b, "selling_price"))));
        } else if (r.s("sort").startsWith("sales,")) {
            // A product without sales reads as -1 through num, so it sorts lowest.
            list.sort((a, b) -> way * (num(a, "sales") - num(b, "sales")));
        }
        // page is 1-based here, while page() takes a 0-based start, hence page - 1. Values below 1
        // become 1.
        int page = r.s("page").isEmpty() ? 1 : Math.max(1, r.i("page"));
        JsonObject o = new JsonObject();
        o.add("data", page(list, String.valueOf(page - 1)));
        o.addProperty("total", list.size());
        // Page count rounds up and is at least 1: 23 products give (23 + 9) / 10 = 3, and none
        // gives 1.
        o.addProperty("last_page", Math.max(1, (list.size() + PAGE - 1) / PAGE));
        JsonArray banner = new JsonArray();
        // Banners appear only for the new and discount views.
        if (r.s("new").equals("1")) banner.add(img(r, "banner-new"));
        if (r.s("discount").equals("1")) banner.add(img(r, "banner-discount"));
        o.add("app_banner", banner);
        return o;
    }

    /** Adds the category with the given id, and every category below it, to out. */
    private void under(JsonArray level, int id, boolean inside, Set<Integer> out) {
        // inside carries down the tree: once a category matches, it and all its descendants are
        // added. A missing children array ends the recursion.
        for (JsonElement c : level) {
            boolean in = inside || num(c, "id") == id;
            if (in) out.add(num(c, "id"));
            JsonArray children = c.getAsJsonObject().getAsJsonArray("children");
            if (children != null) under(children, id, in, out);
        }
    }

    /** One product id toggles its collection; a list of store_product_id[] removes them all. */
    private JsonElement collect(Request r) {
        JsonObject u = user(r);
        JsonArray collects = db.getAsJsonArray("collects");
        List<String> many = r.all("store_product_id[]");
        // With a list, the user's matching collections are removed. Ids that are not collected are
        // skipped without a failure.
        if (!many.isEmpty()) {
            mine("collects", u).stream().filter(c -> many.contains(str(c, "product"))).forEach(collects::remove);
            r.msg = "已刪除";
            return null;
        }
        // The product must exist before its collection is toggled.
        int product = num(need("products", r.i("store_product_id"), "商品不存在"), "id");
        // A second call with the same id undoes the first.
        JsonObject old = mine("collects", u).stream().filter(c -> num(c, "product") == product).findFirst().orElse(null);
        if (old != null) {
            collects.remove(old);
            r.msg = "已取消收藏";
        } else {
            JsonObject c = new JsonObject();
            c.addProperty("id", ++seq);
            c.addProperty("user", num(u, "id"));
            c.addProperty("product", product);
            collects.add(c);
            r.msg = "收藏成功";
        }
        return null;
    }

    // ---- cart and shop orders ----

    private JsonObject sku(JsonObject product, int skuId) {
        // The SKU must belong to the given product.
        JsonObject s = byId(product.getAsJsonArray("skus"), skuId);
        if (s == null) throw fail("請選擇商品規格");
        return s;
    }

    /** Without a cart id the number adds to the same product and SKU; with one, SKU and number are set. */
    private JsonElement cart(Request r) {
        JsonObject u = user(r);
        JsonObject p = need("products", r.i("store_product_id"), "商品不存在");
        JsonObject s = sku(p, r.i("store_options_id"));
        int n = r.i("number");
        // A number below 1 is refused in both modes.
        if (n < 1) throw fail("數量錯誤");
        boolean add = r.s("store_product_cart_id").isEmpty();
        // Adding looks for the user's row with the same product and SKU. Editing takes the row by
        // id, which must be the user's.
        JsonObject row = add ? mine("carts", u).stream().filter(c -> num(c, "product") == num(p, "id")
                && num(c, "sku") == num(s, "id")).findFirst().orElse(null)
                : mineById("carts", u, r.i("store_product_cart_id"), "購物車商品不存在");
        // When adding to an existing row the numbers are summed before the stock check: 2 in the
        // cart plus 3 asked needs a stock of 5.
        if (add && row != null) n += num(row, "number");
        // Stock is checked here but not reserved; it drops only when an order is made.
        if (n > num(s, "stock")) throw fail("庫存不足");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", ++seq);
            row.addProperty("user", num(u, "id"));
            db.getAsJsonArray("carts").add(row);
        }
        // Product and SKU are rewritten even when editing, so an edit can move the row to another
        // product or SKU.
        r.msg = add ? "已加入購物車" : "修改成功";
        row.add("product", p.get("id"));
        row.add("sku", s.get("id"));
        row.addProperty("number", n);
        return null;
    }

    private JsonElement createOrder(Request r) {
        JsonObject u = user(r);
        // The address must be the user's, and the payment must be one offered for the shop.
        JsonObject address = mineById("addresses", u, r.i("user_address_id"), "請選擇地址");
        JsonObject pay = payment(r.i("payment_id"), "store");
        JsonArray items = new JsonArray(), rows;
        try {
            // store_product is a JSON array of rows with id, options_id and number, e.g.
            // [{"id":5,"options_id":12,"number":2}].
            rows = JsonParser.parseString(r.s("store_product")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("參數錯誤：store_product");
        }
        if (rows.size() == 0) throw fail("請選擇商品");
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject[]> taken = new ArrayList<>();
        // The first pass validates every row and totals the price without touching stock, so a bad
        // row fails the order with nothing changed.
        for (JsonElement e : rows) {
            JsonObject p = need("products", num(e, "id"), "商品不存在");
            JsonObject s = sku(p, num(e, "options_id"));
            int n = num(e, "number");
            if (n < 1 || n > num(s, "stock")) throw fail(str(p, "name") + " 庫存不足");
            // Two at 99.50 and one at 10 total 209.00, exactly, since BigDecimal is used.
            total = total.add(money(str(s, "price")).multiply(BigDecimal.valueOf(n)));
            JsonObject item = new JsonObject();
            item.addProperty("id", str(p, "id"));
            item.addProperty("image", img(r, "sku-" + num(s, "id")));
            item.add("name", p.get("name"));
            item.addProperty("options_name", optionsName(s));
            item.add("options_price", s.get("price"));
            item.addProperty("number", n);
            items.add(item);
            taken.add(new JsonObject[]{p, s, item});
        }
        BigDecimal discount = BigDecimal.ZERO;
        JsonObject coupon = null;
        if (!r.s("user_coupon_id").isEmpty()) {
            // The coupon must be the user's and unexpired, and the product total must reach its
            // meet_price. It is then spent by removal.
            coupon = mineById("user_coupons", u, r.i("user_coupon_id"), "優惠券不存在");
            if (coupon.get("expire").getAsLong() < now()) throw fail("優惠券已過期");
            if (total.compareTo(money(str(coupon, "meet_price"))) < 0) throw fail("未達到優惠券使用條件");
            discount = money(str(coupon, "discounts_price"));
            db.getAsJsonArray("user_coupons").remove(coupon);
        }
        // Only now is stock taken. For cart checkouts (is_cart 1), the matching cart rows are also
        // removed.
        for (JsonObject[] t : taken) {
            t[1].addProperty("stock", num(t[1], "stock") - num(t[2], "number"));
            if (r.s("is_cart").equals("1")) {
                mine("carts", u).stream().filter(c -> num(c, "product") == num(t[0], "id") && num(c, "sku") == num(t[1], "id"))
                        .forEach(db.getAsJsonArray("carts")::remove);
            }
        }
        JsonObject order = new JsonObject();
        int id = ++seq;
        order.addProperty("id", id);
        order.addProperty("user", num(u, "id"));
        // The number is S, the local time to the second, then the id; the id makes it unique.
        order.addProperty("store_order_sn", new SimpleDateFormat("'S'yyyyMMddHHmmss").format(new Date()) + id);
        order.addProperty("status", 0);
        JsonObject to = new JsonObject();
        for (String k : new String[]{"consignee", "tel", "address_info"}) to.add(k, address.get(k));
        to.add("province", address.get("province_name"));
        to.add("city", address.get("city_name"));
        order.add("user_address", to);
        order.add("order_product", items);
        setPayment(r, order, pay);
        order.addProperty("coupon_name", coupon == null ? "" : str(coupon, "name"));
        order.addProperty("level_message", r.s("level_message"));
        order.addProperty("product_total", text(total));
        order.addProperty("coupon_total", text(discount));
        // The total never drops below zero: a 50 coupon on 30 gives 0.00.
        order.addProperty("order_total", text(total.subtract(discount).max(BigDecimal.ZERO)));
        order.addProperty("created_at", now());
        db.getAsJsonArray("orders").add(order);
        // Adds an unread order message for the new order.
        message(u, 1, order, "訂單 " + str(order, "store_order_sn") + " 已提交，請盡快付款");
        JsonObject o = new JsonObject();
        o.addProperty("store_order_id", id);
        // Comes from payInfo, which gives an empty string for payment ids it doesn't handle.
        o.addProperty("payment_information", payInfo(num(pay, "id"), str(order, "store_order_sn")));
        r.msg = "下單成功";
        return o;
    }

    /** The SKU's attribute values, e.g. "顏色:白色,尺寸:標準". */
    private String optionsName(JsonElement sku) {
        List<String> names = new ArrayList<>();
        // For each SKU value, scans every attribute. Each match adds "attribute:value", joined by
        // commas in the SKU's value order.
        for (JsonElement v : sku.getAsJsonObject().getAsJsonArray("values")) for (JsonElement a : db.getAsJsonArray("attributes")) {
            JsonObject value = byId(a.getAsJsonObject().getAsJsonArray("values"), v.getAsInt());
            if (value != null) names.add(str(a, "name") + ":" + str(value, "name"));
        }
        return String.join(",", names);
    }

    /** type_id 4 cancels an unpaid order, 2 confirms receipt, 3 comments (stars, evaluate_remark, file[]). */
    private JsonElement shopOrderStatus(Request r) {
        JsonObject order = order(r, "orders", "store_order_id");
        // Shop status moves: type 4 from 0 to 5, type 2 from 1 to 2, type 3 from 2 to 3. Status 1
        // is set only by paid().
        switch (r.s("type_id")) {
            case "4":
                move(r, order, 0, 5, "已取消");
                break;
            case "2":
                move(r, order, 1, 2, "已確認收貨");
                break;
            case "3":
                move(r, order, 2, 3, "已評價");
                JsonObject e = new JsonObject();
                // Empty stars count as 5.
                e.addProperty("stars", r.s("stars").isEmpty() ? 5 : Double.parseDouble(r.s("stars")));
                e.addProperty("evaluate_remark", r.s("evaluate_remark"));
                JsonArray images = new JsonArray();
                // Each uploaded file is kept, and its URL is stored with the comment.
                for (Request.Part f : r.files) images.add(keep(r, f));
                e.add("evaluate_image", images);
                order.add("evaluate", e);
                break;
            default:
                throw fail("參數錯誤：type_id");
        }
        // Every change adds an order message whose text ends with the change's msg.
        message(user(r), 1, order, "訂單 " + str(order, "store_order_sn") + " " + r.msg);
        return null;
    }

    // ---- service orders ----

    private JsonElement createServiceOrder(Request r) {
        JsonObject u = user(r);
        JsonObject top = null, two = null;
        // Searches every top category's second level for category_id. If an id appears under
        // several, the last match wins.
        for (JsonElement c : db.getAsJsonArray("service_categories")) {
            JsonObject sub = byId(c.getAsJsonObject().getAsJsonArray("with_service_category_two"), r.i("category_id"));
            if (sub != null) {
                top = c.getAsJsonObject();
                two = sub;
            }
        }
        if (two == null) throw fail("請選擇服務類型");
        JsonObject period = need("period_times", r.i("period_time_id"), "請選擇上門時間");
        // options_id is optional; an unknown one leaves options empty.
        JsonObject option = find("service_options", num(r.s("options_id")));
        if (r.s("consignee").isEmpty() || r.s("tel").isEmpty()) throw fail("請填寫聯繫人及電話");
        if (r.s("address").isEmpty()) throw fail("請填寫上門地址");
        long visit;
        try {
            // visit_time is in seconds since the epoch. Below it is formatted as a date in the
            // server's default time zone.
            visit = Long.parseLong(r.s("visit_time"));
        } catch (NumberFormatException e) {
            throw fail("請選擇上門時間");
        }
        // Province and city are optional. Their names prefix the address only when both are found.
        JsonObject province = find("provinces", num(r.s("province")));
        JsonObject city = province == null ? null : byId(province.getAsJsonArray("with_city"), num(r.s("city")));
        JsonObject o = new JsonObject();
        int id = ++seq;
        o.addProperty("id", id);
        o.addProperty("user", num(u, "id"));
        o.addProperty("service_order_sn", new SimpleDateFormat("'R'yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("status", 0);
        o.addProperty("category", str(top, "name") + "(" + str(two, "name") + ")");
        // Multiplied by 1000 because Date takes milliseconds.
        o.addProperty("visit_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(visit * 1000)));
        o.addProperty("period_time", "(" + str(period, "period_time") + ")");
        o.addProperty("options", option == null ? "" : str(option, "name"));
        for (String k : new String[]{"consignee", "tel", "zone", "question"}) o.addProperty(k, r.s(k));
        o.addProperty("address", (city == null ? "" : str(province, "name") + str(city, "name")) + r.s("address"));
        JsonArray files = new JsonArray();
        for (Request.Part f : r.files) files.add(keep(r, f));
        o.add("files", files);
        // Master and acceptance fields start empty, and the price starts at 0.00. None of these
        // endpoints fill them; db is public for tests.
        for (String k : new String[]{"master_name", "master_tel", "master_image", "acceptance_remark"}) o.addProperty(k, "");
        o.add("acceptance_image", new JsonArray());
        o.addProperty("is_contact", 0);
        o.addProperty("service_order_price", "0.00");
        // The bill link carries the id, so handle() finds the order from the URL's digits.
        o.addProperty("pdf", r.base + "/bill/" + id + ".pdf");
        db.getAsJsonArray("service_orders").add(o);
        message(u, 2, o, "服務訂單 " + str(o, "service_order_sn") + " 已提交，等待分配師傅");
        r.msg = "預約成功";
        return null;
    }

    /** type_id 6 cancels (waiting or allotted), 1 asks for another master (allotted, not yet
     *  contacted), 2 confirms the fee in cash, 3 disputes it, 4 comments (evaluate, stars). */
    private JsonElement serviceOrderStatus(Request r) {
        JsonObject order = order(r, "service_orders", "service_order_id");
        // Service status moves: type 6 from 0 or 1 to 5, type 1 from 1 to 0, types 2 and 3 from 2
        // to 3 or 6, type 4 from 3 to 4. paid() also moves 2 to 3.
        switch (r.s("type_id")) {
            case "6":
                // The required status is 1 when the order is at 1 and 0 otherwise, so cancelling
                // works at 0 or 1 and move refuses it elsewhere.
                move(r, order, num(order, "status") == 1 ? 1 : 0, 5, "已取消");
                break;
            case "1":
                // is_contact is checked before the status, so a contacted order is refused with
                // its own message.
                if (num(order, "is_contact") != 0) throw fail("師傅已聯繫，不能重新分配");
                move(r, order, 1, 0, "已申請重新分配師傅");
                for (String k : new String[]{"master_name", "master_tel", "master_image"}) order.addProperty(k, "");
                break;
            case "2":
                move(r, order, 2, 3, "已確認費用");
                // Confirming records the seed's payment with id 4 on the order. No payment call is
                // involved.
                setPayment(r, order, find("payments", 4));
                break;
            case "3":
                move(r, order, 2, 6, "已提出費用異議");
                break;
            case "4":
                move(r, order, 3, 4, "評價成功");
                // Empty stars count as 5; the comment text comes from evaluate.
                order.addProperty("stars", r.s("stars").isEmpty() ? 5 : Double.parseDouble(r.s("stars")));
                order.addProperty("evaluate", r.s("evaluate"));
                break;
            default:
                throw fail("參數錯誤：type_id");
        }
        message(user(r), 2, order, "服務訂單 " + str(order, "service_order_sn") + " " + r.msg);
        return null;
    }

    /** Moves the order from status need to status to; the answer's msg tells the change. */
    private void move(Request r, JsonObject order, int need, int to, String text) {
        // The status check comes before any change, so a refused call changes nothing.
        if (num(order, "status") != need) throw fail("訂單當前狀態不能進行此操作");
        order.addProperty("status", to);
        r.msg = text;
    }

    /** The user's order (of orders or service_orders) whose id the field key holds. */
    private JsonObject order(Request r, String orders, String key) {
        return mineById(orders, user(r), r.i(key), "訂單不存在");
    }

    /** An order's details; opened from an order message, that message is read. */
    private JsonObject details(Request r, String orders, String key) {
        // The message id is optional; an empty or unknown one marks nothing. Marking happens
        // before the order is checked.
        read(user(r), r.s("order_message_id"));
        return clean(order(r, orders, key));
    }

    private JsonElement delete(Request r, String orders, String key, int deletable, int orDeletable) {
        JsonObject order = order(r, orders, key);
        // Removes the order from the stored array; its messages are kept.
        if (num(order, "status") != deletable && num(order, "status") != orDeletable) throw fail("訂單當前狀態不能刪除");
        db.getAsJsonArray(orders).remove(order);
        r.msg = "刪除成功";
        return null;
    }

    // ---- payment (stands in unpaid: it hands out payment information only) ----

    private JsonArray payments(Request r, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("payments")) {
            // A seed payment is offered only where its "store" or "service" key is 1.
            if (num(e, kind) != 1) continue;
            JsonObject p = new JsonObject();
            p.add("id", e.getAsJsonObject().get("id"));
            p.add("name", e.getAsJsonObject().get("name"));
            p.addProperty("app_image", img(r, "pay-" + num(e, "id")));
            out.add(p);
        }
        return out;
    }

    private JsonObject payment(int id, String kind) {
        JsonObject pay = find("payments", id);
        // Unknown ids and ids not offered for the kind fail the same way.
        if (pay == null || num(pay, kind) != 1) throw fail("請選擇支付方式");
        return pay;
    }

    /**
     * Overwrites any earlier choice, so the order keeps the last method chosen.
     */
    private void setPayment(Request r, JsonObject order, JsonObject pay) {
        order.add("payment_id", pay.get("id"));
        order.add("payment_name", pay.get("name"));
        order.addProperty("payment_image", img(r, "pay-" + num(pay, "id")));
    }

    /** Payment information for an order awaiting payment (shop status 0, service status 2). */
    private JsonElement payment(Request r, String orders, String kind, int payable) {
        // Reads the id from order_id. The choice is recorded on the order even if the user never
        // pays.
        JsonObject order = order(r, orders, "order_id");
        if (num(order, "status") != payable) throw fail("訂單當前狀態不能支付");
        JsonObject pay = payment(r.i("payment_id"), kind);
        setPayment(r, order, pay);
        JsonObject o = new JsonObject();
        // Shop orders are named by store_order_sn, service orders by service_order_sn.
        o.addProperty("accessToken", payInfo(num(pay, "id"), str(order, orders.equals("orders") ? "store_order_sn" : "service_order_sn")));
        return o;
    }

    /** The payment service's notice of a paid payment: the order its client secret or pay request names is paid. */
    private void paid(String payment) {
        // Captures the order number after "pi_" or after a quote and "wx", stopping at the first
        // character outside A-Z and 0-9. "pi_R1234_secret_9f" gives "R1234".
        Matcher sn = Pattern.compile("(?:pi_|\"wx)([A-Z0-9]+)").matcher(payment);
        if (!sn.find()) return;
        // Each row lists collection, number key, payable status and paid status: shop orders go
        // from 0 to 1, service orders from 2 to 3.
        for (String[] kind : new String[][]{{"orders", "store_order_sn", "0", "1"}, {"service_orders", "service_order_sn", "2", "3"}}) {
            for (JsonElement e : db.getAsJsonArray(kind[0])) {
                JsonObject order = e.getAsJsonObject();
                // Only an order still at its payable status changes, so a repeated notice does
                // nothing.
                if (str(order, kind[1]).equals(sn.group(1)) && num(order, "status") == Integer.parseInt(kind[2])) {
                    order.addProperty("status", Integer.parseInt(kind[3]));
                    // The owner is looked up by the order's user id, so the paid message goes to
                    // that user.
                    message(byId(db.getAsJsonArray("users"), num(order, "user")), kind[0].equals("orders") ? 1 : 2, order,
                            "訂單 " + sn.group(1) + " 已付款");
                }
            }
        }
    }

    /** Stripe (2, 3) gets a client secret, WeChat Pay (7, 8) a pay request in JSON; the app hands it to billing. */
    private String payInfo(int payment, String sn) {
        // The secret holds the order number between "pi_" and "_secret_", where paid reads it
        // back.
        if (payment == 2 || payment == 3) return "pi_" + sn + "_secret_" + Long.toHexString(random.nextLong());
        // The number follows "wx" in prepayid, the form paid also matches.
        return payment == 7 || payment == 8 ? "{\"prepayid\":\"wx" + sn + "\"}" : "";
    }

    // ---- coupons, messages, the rest ----

    private JsonArray coupons(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject c : mine("user_coupons", u)) out.add(coupon(c));
        return out;
    }

    private JsonObject coupon(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "discounts_price", "meet_price"}) o.add(k, c.get(k));
        // expire is in seconds. It is shown as a date in the server's time zone, and is_overdue
        // becomes 1 once it has passed.
        o.addProperty("effective_date_format", new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.get("expire").getAsLong() * 1000)));
        o.addProperty("is_overdue", c.get("expire").getAsLong() < now() ? 1 : 0);
        return o;
    }

    /** An order event: type 1 for a shop order, 2 for a service order; unread until its order is opened with it. */
    private void message(JsonObject u, int type, JsonObject order, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("order_message_id", ++seq);
        m.addProperty("user", num(u, "id"));
        // id holds the order's id. The message's own id is order_message_id, which details() marks
        // as read.
        m.add("id", order.get("id"));
        m.addProperty("type", type);
        m.addProperty("content", content);
        // Starts unread at 0; read() sets 1.
        m.addProperty("message_status", 0);
        m.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        db.getAsJsonArray("messages").add(m);
    }

    private void read(JsonObject u, String messageId) {
        // Ids are compared as strings, so the id must be sent as stored, e.g. "1007".
        for (JsonObject m : mine("messages", u)) if (str(m, "order_message_id").equals(messageId)) m.addProperty("message_status", 1);
    }

    /** Keeps a booking or enquiry made without an account once its required fields are there. */
    private JsonElement submit(Request r, String kind, String... required) {
        for (String k : required) if (r.s(k).isEmpty()) throw fail("請填寫完整信息");
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        // Keeps the first value of every field sent, token included if one was sent.
        r.fields.forEach((k, v) -> o.addProperty(k, v.get(0)));
        db.getAsJsonArray("requests").add(o);
        r.msg = "提交成功";
        return null;
    }

    /** A one-page PDF bill of a service order. */
    private static byte[] bill(JsonObject order) {
        // Draws the order number and the price on a 300 by 200 page: the first line at 40,150, the
        // second 30 points lower.
        String text = "BT /F1 14 Tf 40 150 Td (Bill " + str(order, "service_order_sn") + ") Tj 0 -30 Td (HK$ "
                + str(order, "service_order_price") + ") Tj ET";
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        // Each object's offset is the builder length before the object is appended. That matches
        // byte offsets because this text is written as ISO-8859-1, one byte per char.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The count covers entry 0, which is free, plus the five objects. These are numbered 1 to
        // 5 to match their "n 0 R" references.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each entry is exactly 20 bytes, as the PDF format requires: a ten-digit offset, a
            // space, a five-digit generation, " n ", then a newline.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must give the offset where the xref table begins.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- helpers ----

    static Fail fail(String msg) {
        // 400 is the code for every ordinary refusal.
        return new Fail(400, msg);
    }

    /** The user of the request's token; an unknown token answers 401 (exit login). */
    private JsonObject user(Request r) {
        // An empty or unknown token gives 401. A token stays valid until logout or the user's next
        // login.
        JsonElement id = db.getAsJsonObject("tokens").get(r.s("token"));
        if (id == null) throw new Fail(401, "登入已失效，請重新登入");
        return find("users", id.getAsInt());
    }

    private JsonObject userByTel(String tel) {
        for (JsonElement u : db.getAsJsonArray("users")) if (str(u, "tel").equals(tel)) return u.getAsJsonObject();
        return null;
    }

    /** Whether the phone is free for this user. */
    private boolean tel(JsonObject u, String tel) {
        // Compared by identity: the owner must be this very stored user object.
        JsonObject owner = userByTel(tel);
        return owner == null || owner == u;
    }

    private String keep(Request r, Request.Part f) {
        // The extension is the MIME subtype: "image/jpeg" gives "1005.jpeg". A type without a
        // slash is used whole.
        String name = (++seq) + "." + f.type.substring(f.type.indexOf('/') + 1);
        uploads.put(name, f);
        return r.base + "/files/" + name;
    }

    /**
     * Any name works, since handle() serves the same image for every /img/ path.
     */
    private static String img(Request r, String name) {
        return r.base + "/img/" + name + ".png";
    }

    private static JsonObject byId(JsonArray list, int id) {
        // Returns the first match; ids go through num, so a stored 7.0 matches 7.
        for (JsonElement e : list) if (num(e, "id") == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject find(String collection, int id) {
        return byId(db.getAsJsonArray(collection), id);
    }

    private JsonObject need(String collection, int id, String msg) {
        JsonObject o = find(collection, id);
        if (o == null) throw fail(msg);
        return o;
    }

    private List<JsonObject> mine(String collection, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        // Matches the stored user id and keeps stored order, oldest first.
        for (JsonElement e : db.getAsJsonArray(collection)) if (num(e, "user") == num(u, "id")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject mineById(String collection, JsonObject u, int id, String msg) {
        JsonObject o = find(collection, id);
        // A missing record and another user's record fail with the same message, so the two can't
        // be told apart.
        if (o == null || num(o, "user") != num(u, "id")) throw fail(msg);
        return o;
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        // Records are appended as they are made, so the reversed copy runs newest first.
        List<JsonObject> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    /** Page start (0-based) of ten; the stored "user" key stays out of answers. */
    private static JsonArray page(List<JsonObject> list, String start) {
        // start is a 0-based page number: "2" gives items 20 to 29. A blank or negative start
        // gives the first page, and a start past the end gives an empty array.
        int from = (start.isEmpty() ? 0 : Math.max(0, num(start))) * PAGE;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + PAGE); i++) out.add(clean(list.get(i)));
        return out;
    }

    private static JsonObject clean(JsonObject stored) {
        // A deep copy, so removing user never touches the stored record.
        JsonObject o = stored.deepCopy();
        o.remove("user");
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        // A missing key and a JSON null both read as "".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonElement o, String key) {
        return num(str(o, key));
    }

    private static int num(String s) {
        try {
            // Truncates decimals and turns anything unparsable, "" included, into -1: "3.9" gives
            // 3.
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static BigDecimal money(String s) {
        try {
            // A bad amount becomes a 400 with its own message rather than the generic one.
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw fail("金額格式錯誤");
        }
    }

    private static String text(BigDecimal d) {
        // Two decimals, rounded half up: 12.345 gives 12.35.
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long now() {
        // Seconds since the epoch, the unit of coupon expiry and created_at.
        return System.currentTimeMillis() / 1000;
    }
}
