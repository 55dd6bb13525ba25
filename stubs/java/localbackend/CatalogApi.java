// Local stand-in for the app's REST backend, written for this project: businesses, categories,
// services and their media, search, home feed, FAQs and contact messages, all in memory.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localbackend.LocalBackend.ApiError;
import localbackend.LocalBackend.Req;
import localbackend.LocalBackend.Upload;
import localbackend.Store.Category;
import localbackend.Store.Media;
import localbackend.Store.Service;
import localbackend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static localbackend.LocalBackend.AUTH;
import static localbackend.LocalBackend.GUEST;
import static localbackend.Store.data;

final class CatalogApi {
    private static final int HOME_LIST_SIZE = 20, SUGGESTIONS_SIZE = 10;
    private final Store store;

    CatalogApi(Store store) {
        this.store = store;
    }

    void register(LocalBackend b) {
        b.route("business/info", AUTH, this::businessInfo);
        b.route("bookings/business/detail", GUEST, r -> data("user", store.userJson(store.user(r.integer("merchant_id")), false)));
        b.route("business/edit", AUTH, this::businessEdit);
        b.route("business/medias/list", AUTH, r -> data("medias", store.mediasJson(r.user.gallery)));
        b.route("business/medias/add", AUTH, this::businessMediaAdd);
        b.route("business/medias/delete", AUTH, this::businessMediaDelete);
        b.route("categories/list", GUEST, r -> data("categories", categoriesJson(store.categories.values().stream())));
        b.route("categories/detail", GUEST, this::categoryDetail);
        b.route("reports/category/add", AUTH, this::reportCategory);
        b.route("shops/services/add", AUTH, this::serviceAdd);
        b.route("shops/services/detail", AUTH, r -> data("service", store.serviceJson(ownService(r, r.integer("service_id")))));
        b.route("shops/services/edit", AUTH, this::serviceEdit);
        b.route("shops/services/delete", AUTH, this::serviceDelete);
        b.route("shops/services/list", AUTH, r -> servicesJson(r.user, false));
        b.route("shops/services/medias/add", AUTH, this::serviceMediaAdd);
        b.route("shops/services/medias/delete", AUTH, this::serviceMediaDelete);
        b.route("services/list", GUEST, r -> servicesJson(store.user(r.integer("user_id")), true));
        b.route("services/detail", GUEST, this::serviceDetail);
        b.route("bookings/business/suggestions/list", GUEST, this::suggestions);
        b.route("bookings/business/search/list", GUEST, this::searchList);
        b.route("bookings/business/search/map", GUEST, this::searchMap);
        b.route("home", GUEST, r -> home(r, null));
        b.route("home/search", GUEST, r -> home(r, r.str("text")));
        b.route("faqs/list", GUEST, this::faqs);
        b.route("contacts/email", GUEST, this::contact);
    }

    // ---------------------------------------------------------------------------------------------
    // Business
    // ---------------------------------------------------------------------------------------------

    private JsonElement businessInfo(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("has_profile_info", store.hasProfileInfo(r.user));
        o.addProperty("is_premium", r.user.premium == 1);
        o.addProperty("has_services", !store.servicesOf(r.user, false).isEmpty());
        o.addProperty("has_turns", store.hasTurns(r.user));
        return o;
    }

    /** Body: UserRequestModel. Makes the caller a business; absent strings keep their value. */
    private JsonElement businessEdit(Req r) throws ApiError {
        JsonObject body = r.body();
        User me = r.user;
        double lat = r.optDouble("lat") == null ? me.lat : r.optDouble("lat");
        double lon = r.optDouble("lon") == null ? me.lon : r.optDouble("lon");
        if (lat != 0 || lon != 0) {
            for (User other : store.users.values()) {
                if (other != me && other.business && sameSpot(other.lat, lat) && sameSpot(other.lon, lon)) {
                    throw new ApiError(409, 10, "Location already exists");
                }
            }
        }
        List<Integer> categoryIds = new ArrayList<>();
        if (body.has("categories") && body.get("categories").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("categories")) {
                Category c = store.categories.get(e.getAsInt());
                if (c == null) throw ApiError.notFound("Unknown category " + e);
                if (!categoryIds.contains(c.id)) categoryIds.add(c.id);
            }
        }
        if (body.has("new_categories") && body.get("new_categories").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("new_categories")) {
                String name = e.getAsString().trim();
                if (name.isEmpty()) continue;
                Category c = store.categories.values().stream().filter(x -> x.name.equalsIgnoreCase(name)).findFirst()
                        .orElseGet(() -> store.addCategory(name));
                if (!categoryIds.contains(c.id)) categoryIds.add(c.id);
            }
        }
        me.business = true;
        me.lat = lat;
        me.lon = lon;
        me.companyName = orKeep(r.str("company_name"), me.companyName);
        me.address = orKeep(r.str("address"), me.address);
        me.description = orKeep(r.str("description"), me.description);
        me.phone = orKeep(r.str("phone"), me.phone);
        me.currency = orKeep(r.str("currency"), me.currency);
        me.paymentType = r.integer("payment_type", me.paymentType);
        me.closeFrom = r.lng("close_from", me.closeFrom);
        me.closeTo = r.lng("close_to", me.closeTo);
        if (body.has("categories") || body.has("new_categories")) me.categoryIds = categoryIds;
        if (body.has("close_weekdays") && body.get("close_weekdays").isJsonArray()) {
            me.closeWeekdays = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("close_weekdays")) {
                int day = e.getAsJsonObject().get("weekday").getAsInt();
                if (!me.closeWeekdays.contains(day)) me.closeWeekdays.add(day);
            }
        }
        return null;
    }

    private static boolean sameSpot(double a, double b) {
        return Math.round(a * 1e5) == Math.round(b * 1e5);
    }

    private static String orKeep(String value, String current) {
        return value == null ? current : value.trim();
    }

    private JsonElement businessMediaAdd(Req r) throws ApiError {
        Upload file = r.file("file");
        if (file == null || file.bytes().length == 0) throw ApiError.badRequest("Missing file");
        Media m = media(file, r.integer("type", Store.contentType(file).startsWith("video") ? 1 : 0));
        Upload thumb = r.file("thumb_file");
        if (thumb != null && thumb.bytes().length > 0) m.thumbUrl = store.saveUpload(thumb);
        r.user.gallery.add(m);
        return null;
    }

    private JsonElement businessMediaDelete(Req r) throws ApiError {
        int id = r.integer("media_id");
        if (!r.user.gallery.removeIf(m -> m.id == id)) throw ApiError.notFound("Media not found");
        return null;
    }

    /** A stored upload; an image is its own thumbnail. */
    private Media media(Upload file, int type) {
        Media m = new Media();
        m.id = store.nextId("media");
        m.type = type;
        m.url = store.saveUpload(file);
        m.thumbUrl = type == 0 ? m.url : "";
        return m;
    }

    // ---------------------------------------------------------------------------------------------
    // Categories
    // ---------------------------------------------------------------------------------------------

    private JsonArray categoriesJson(Stream<Category> categories) {
        JsonArray a = new JsonArray();
        categories.forEach(c -> a.add(store.categoryJson(c)));
        return a;
    }

    private JsonElement categoryDetail(Req r) throws ApiError {
        Category c = store.categories.get(r.integer("category_id"));
        if (c == null) throw ApiError.notFound("Category not found");
        JsonObject o = data("category", store.categoryJson(c));
        o.add("services", homeServices(publicServices().filter(s -> store.users.get(s.userId).categoryIds.contains(c.id))));
        return o;
    }

    private JsonElement reportCategory(Req r) throws ApiError {
        Category c = store.categories.get(r.integer("category_id"));
        if (c == null) throw ApiError.notFound("Category not found");
        store.report("category", c.id, r.user.id);
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Services
    // ---------------------------------------------------------------------------------------------

    private Service ownService(Req r, int id) throws ApiError {
        Service s = store.services.get(id);
        if (s == null) throw ApiError.notFound("Service not found");
        if (s.userId != r.user.id) throw ApiError.forbidden("Not your service");
        return s;
    }

    /** Multipart: title, description, price, duration, duration_type, requirements, online, file*. */
    private JsonElement serviceAdd(Req r) throws ApiError {
        Service s = new Service();
        s.userId = r.user.id;
        s.title = r.need("title");
        s.description = orKeep(r.str("description"), "");
        s.requirements = orKeep(r.str("requirements"), "");
        s.price = r.integer("price");
        s.duration = r.integer("duration");
        s.durationType = r.integer("duration_type", 0);
        s.online = r.integer("online", 0) == 1;
        checkService(s);
        for (Upload file : r.files("file")) {
            if (file.bytes().length > 0) s.medias.add(media(file, Store.contentType(file).startsWith("video") ? 1 : 0));
        }
        s.id = store.nextId("service");
        store.services.put(s.id, s);
        return null;
    }

    /** Bookings keep their own copy of the service's title, duration and texts. */
    private JsonElement serviceDelete(Req r) throws ApiError {
        store.services.remove(ownService(r, r.integer("service_id")).id);
        return null;
    }

    private static void checkService(Service s) throws ApiError {
        if (s.title.isBlank()) throw ApiError.badRequest("Missing title");
        if (s.price < 0) throw ApiError.badRequest("The price cannot be negative");
        if (s.duration <= 0) throw ApiError.badRequest("The duration must be positive");
        if (s.durationType < 0 || s.durationType > 3) throw ApiError.badRequest("Unknown duration_type");
    }

    /** Body: ServiceModel (online/enabled as 1/0, true/false accepted). Media are edited apart. */
    private JsonElement serviceEdit(Req r) throws ApiError {
        Service s = ownService(r, r.integer("service_id"));
        Service edited = new Service();
        edited.title = orKeep(r.str("title"), s.title);
        edited.description = orKeep(r.str("description"), s.description);
        edited.requirements = orKeep(r.str("requirements"), s.requirements);
        edited.price = r.integer("price", s.price);
        edited.duration = r.integer("duration", s.duration);
        edited.durationType = r.integer("duration_type", s.durationType);
        checkService(edited);
        s.title = edited.title;
        s.description = edited.description;
        s.requirements = edited.requirements;
        s.price = edited.price;
        s.duration = edited.duration;
        s.durationType = edited.durationType;
        s.online = flag(r.str("online"), s.online);
        s.enabled = flag(r.str("enabled"), s.enabled);
        return null;
    }

    private static boolean flag(String value, boolean current) {
        return value == null ? current : value.equals("1") || value.equalsIgnoreCase("true");
    }

    private JsonElement serviceMediaAdd(Req r) throws ApiError {
        Service s = ownService(r, r.integer("service_id"));
        Upload file = r.file("file");
        if (file == null || file.bytes().length == 0) throw ApiError.badRequest("Missing file");
        s.medias.add(media(file, Store.contentType(file).startsWith("video") ? 1 : 0));
        return null;
    }

    private JsonElement serviceMediaDelete(Req r) throws ApiError {
        int id = r.integer("media_id");
        for (Service s : store.servicesOf(r.user, false)) {
            if (s.medias.removeIf(m -> m.id == id)) return null;
        }
        throw ApiError.notFound("Media not found");
    }

    /** {services, merchant:{currency, fee_percentage}}; the public list holds enabled services only. */
    private JsonElement servicesJson(User owner, boolean enabledOnly) {
        JsonArray list = new JsonArray();
        store.servicesOf(owner, enabledOnly).forEach(s -> list.add(store.serviceJson(s)));
        JsonObject merchant = new JsonObject();
        merchant.addProperty("currency", owner.currency);
        merchant.addProperty("fee_percentage", owner.feePercentage);
        JsonObject o = data("services", list);
        o.add("merchant", merchant);
        return o;
    }

    private JsonElement serviceDetail(Req r) throws ApiError {
        Service s = store.services.get(r.integer("service_id"));
        if (s == null) throw ApiError.notFound("Service not found");
        JsonObject o = data("user", store.userJson(store.users.get(s.userId), false));
        o.add("service", store.serviceJson(s));
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Search and home: only visible businesses (premium, or profile info + services + turns)
    // ---------------------------------------------------------------------------------------------

    private Stream<User> visibleBusinesses() {
        return store.users.values().stream().filter(store::visible);
    }

    private JsonObject usersJson(Stream<User> users) {
        JsonArray a = new JsonArray();
        users.forEach(u -> a.add(store.userJson(u, false)));
        return data("users", a);
    }

    private JsonElement suggestions(Req r) {
        return usersJson(visibleBusinesses()
                .sorted(Comparator.comparingDouble((User u) -> -store.averageRating(u)).thenComparingInt(u -> -u.id))
                .limit(SUGGESTIONS_SIZE));
    }

    private JsonElement searchList(Req r) throws ApiError {
        String text = r.need("text").toLowerCase(Locale.ROOT);
        return usersJson(visibleBusinesses().filter(u -> u.companyName.toLowerCase(Locale.ROOT).contains(text)
                || u.username.toLowerCase(Locale.ROOT).contains(text)));
    }

    /** The box from the two corners; category and online filters are applied by the app. */
    private JsonElement searchMap(Req r) throws ApiError {
        double minLat = r.dbl("min_lat"), maxLat = r.dbl("max_lat"), minLon = r.dbl("min_lon"), maxLon = r.dbl("max_lon");
        return usersJson(visibleBusinesses().filter(u -> u.lat >= minLat && u.lat <= maxLat
                && (minLon <= maxLon ? u.lon >= minLon && u.lon <= maxLon : u.lon >= minLon || u.lon <= maxLon)));
    }

    private Stream<Service> publicServices() {
        return store.services.values().stream().filter(s -> s.enabled && store.visible(store.users.get(s.userId)));
    }

    private JsonArray homeServices(Stream<Service> services) {
        JsonArray a = new JsonArray();
        services.forEach(s -> a.add(store.homeServiceJson(s)));
        return a;
    }

    /** new_services newest first, near_services by distance to lat/lon; text filters both and categories. */
    private JsonElement home(Req r, String text) throws ApiError {
        Double lat = r.optDouble("lat"), lon = r.optDouble("lon");
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        Predicate<Service> matches = s -> q.isEmpty() || s.title.toLowerCase(Locale.ROOT).contains(q)
                || store.users.get(s.userId).companyName.toLowerCase(Locale.ROOT).contains(q);
        List<Service> found = publicServices().filter(matches).collect(Collectors.toList());
        Comparator<Service> byDistance = lat == null || lon == null ? Comparator.comparingInt(s -> s.id)
                : Comparator.comparingDouble(s -> distanceKm(lat, lon, store.users.get(s.userId)));
        JsonObject o = new JsonObject();
        o.add("new_services", homeServices(found.stream().sorted(Comparator.comparingInt(s -> -s.id)).limit(HOME_LIST_SIZE)));
        o.add("near_services", homeServices(found.stream().sorted(byDistance).limit(HOME_LIST_SIZE)));
        o.add("categories", categoriesJson(store.categories.values().stream()
                .filter(c -> q.isEmpty() || c.name.toLowerCase(Locale.ROOT).contains(q))));
        return o;
    }

    private static double distanceKm(double lat, double lon, User u) {
        double dLat = Math.toRadians(u.lat - lat), dLon = Math.toRadians(u.lon - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(u.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------------------------------------
    // FAQs and contact
    // ---------------------------------------------------------------------------------------------

    private JsonElement faqs(Req r) {
        String language = r.str("language") == null ? "en" : r.str("language").trim().toLowerCase(Locale.ROOT);
        JsonArray list = store.faqs.get(language);
        if (list == null || list.isEmpty()) list = store.faqs.getOrDefault("en", new JsonArray());
        return data("faqs", list.deepCopy());
    }

    /** The message that would be e-mailed to support is kept in the contacts list. */
    private JsonElement contact(Req r) throws ApiError {
        String email = r.str("email");
        if ((email == null || email.isBlank()) && r.user != null) email = r.user.email;
        if (email == null || email.isBlank()) throw ApiError.badRequest("Missing email");
        JsonObject message = new JsonObject();
        message.addProperty("email", email.trim());
        message.addProperty("message", r.need("message"));
        message.addProperty("user_id", r.user == null ? 0 : r.user.id);
        message.addProperty("date", Store.now());
        store.contacts.add(message);
        return null;
    }
}
