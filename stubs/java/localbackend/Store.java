// Local stand-in for the app's REST backend, written for this project: the in-memory data (users,
// tokens, businesses, categories, services, bookings, feedbacks, chats, payments, files...) and the
// JSON shapes the app's models read. Seeded from /localbackend/seed.json on the class path.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/** All state of the backend. Callers hold the Store's monitor while they use it. */
final class Store {
    static final float DEFAULT_FEE_PERCENTAGE = 10f;
    static final String DEFAULT_CURRENCY = "EUR";

    static final class User {
        int id;
        String email = "", passwordHash, salt, username = "", googleId, facebookId;
        String inviteCode, signupInviteCode;
        Integer invitedBy;
        boolean business;
        String companyName = "", address = "", currency = DEFAULT_CURRENCY, description = "", phone = "";
        String profileUrl = "", paypalEmail = "", stripeCustomer;
        float feePercentage = DEFAULT_FEE_PERCENTAGE;
        double lat, lon;
        long closeFrom, closeTo;
        int paymentType, premium, premiumHasShared;
        List<Integer> closeWeekdays = new ArrayList<>(), categoryIds = new ArrayList<>();
        List<Media> gallery = new ArrayList<>();
        Map<String, JsonObject> instances = new LinkedHashMap<>();
    }

    static final class Category {
        int id;
        String name, thumbUrl = "";
    }

    static final class Media {
        int id, type;
        String url, thumbUrl = "";
    }

    static final class Service {
        int id, userId, price, duration, durationType;
        String title = "", description = "", requirements = "";
        boolean online, enabled = true;
        List<Media> medias = new ArrayList<>();
    }

    static final class Booking {
        int id, userId, merchantId, serviceId, status, quantity, groupCount, totalPrice, partialPrice, paymentType;
        String clientName = "", clientPhone = "", notes = "", statusMessage = "", groupName = "", currency;
        String serviceTitle, serviceDescription, serviceRequirements;
        int serviceDuration, serviceDurationType;
        long startDate, endDate;
    }

    static final class Feedback {
        int id, bookingId, userId, merchantId, rating;
        String message;
        long date;
    }

    static final class Chat {
        int id, userA, userB, counterA, counterB;
        long lastMessage;
    }

    /** A Stripe-like payment intent for a booking or a shipment. */
    static final class Payment {
        String intentId, clientSecret, kind, currency;
        int refId, amount;
        boolean paid;
    }

    /** A courier offer computed by shipments/rate; amount in currency units, as the app shows it. */
    static final class Offer {
        String id, currency;
        int userId;
        double amount;
        JsonObject json, shipment;
    }

    static final class Shipment {
        int id, userId;
        String offerId, currency;
        int amount;
        boolean paid;
        JsonObject request;
    }

    record StoredFile(byte[] bytes, String contentType) {}

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> ids = new HashMap<>();
    final String filesBase;
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Service> services = new LinkedHashMap<>();
    final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    final Map<Integer, Feedback> feedbacks = new LinkedHashMap<>();
    final Map<Integer, Chat> chats = new LinkedHashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Map<String, Offer> offers = new HashMap<>();
    final Map<Integer, Shipment> shipments = new LinkedHashMap<>();
    final Map<String, JsonArray> faqs = new HashMap<>();
    /** Contact messages, reports and password-reset requests, kept as they came. */
    final List<JsonObject> contacts = new ArrayList<>(), reports = new ArrayList<>(), passwordResets = new ArrayList<>();

    Store(String filesBase) {
        this.filesBase = filesBase;
        loadSeed();
    }

    // ---------------------------------------------------------------------------------------------
    // Seed
    // ---------------------------------------------------------------------------------------------

    private void loadSeed() {
        try (InputStream in = LocalBackend.class.getResourceAsStream("/localbackend/seed.json")) {
            if (in == null) throw new IllegalStateException("/localbackend/seed.json is not on the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                Category category = addCategory(c.get("name").getAsString());
                if (c.has("color")) category.thumbUrl = saveFile(swatch(c.get("color").getAsString()), "image/png");
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("faqs").entrySet()) {
                faqs.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed", e);
        }
    }

    /** A small square PNG of one colour, the thumbnail of a seeded category. */
    private static byte[] swatch(String hex) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(hex).getRGB();
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------------

    int nextId(String kind) {
        return ids.merge(kind, 1, Integer::sum);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String sha256(String salt, String password) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the bytes and answers their absolute URL. */
    String saveFile(byte[] bytes, String contentType) {
        String id = randomHex(12);
        files.put(id, new StoredFile(bytes, contentType));
        return filesBase + id;
    }

    String saveUpload(LocalBackend.Upload upload) {
        return saveFile(upload.bytes(), contentType(upload));
    }

    /** The part's own type, else a guess from the file name, else from the first bytes. */
    static String contentType(LocalBackend.Upload upload) {
        String type = upload.contentType();
        if (type == null || type.isBlank() || type.startsWith("application/octet-stream")) {
            type = URLConnection.guessContentTypeFromName(upload.filename());
        }
        if (type == null) {
            byte[] b = upload.bytes();
            if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) type = "image/jpeg";
            else if (b.length > 8 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') type = "image/png";
            else if (b.length > 12 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') type = "video/mp4";
            else type = "application/octet-stream";
        }
        return type;
    }

    Category addCategory(String name) {
        Category c = new Category();
        c.id = nextId("category");
        c.name = name;
        categories.put(c.id, c);
        return c;
    }

    User newUser(String email, String username) {
        User u = new User();
        u.id = nextId("user");
        u.email = email == null ? "" : email;
        u.username = username == null ? "" : username;
        do {
            u.inviteCode = randomHex(4).toUpperCase();
        } while (userByInviteCode(u.inviteCode) != null);
        users.put(u.id, u);
        return u;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    User userByInviteCode(String code) {
        return users.values().stream().filter(u -> u.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    String issueToken(User u) {
        String token = randomHex(24);
        tokens.put(token, u.id);
        return token;
    }

    User user(int id) throws LocalBackend.ApiError {
        User u = users.get(id);
        if (u == null) throw LocalBackend.ApiError.notFound("User not found");
        return u;
    }

    List<Service> servicesOf(User u, boolean enabledOnly) {
        return services.values().stream().filter(s -> s.userId == u.id && (s.enabled || !enabledOnly)).collect(Collectors.toList());
    }

    boolean hasProfileInfo(User u) {
        return u.business && !u.companyName.isBlank() && !u.address.isBlank();
    }

    /** "Turns" are bookable slots: the app has no editor for them, so an enabled service counts. */
    boolean hasTurns(User u) {
        return !servicesOf(u, true).isEmpty();
    }

    /** Shown on the map and in public lists: premium, or profile info + services + turns. */
    boolean visible(User u) {
        return u.premium == 1 || (hasProfileInfo(u) && !servicesOf(u, false).isEmpty() && hasTurns(u));
    }

    float averageRating(User u) {
        return (float) feedbacks.values().stream().filter(f -> f.merchantId == u.id).mapToInt(f -> f.rating).average().orElse(0);
    }

    // ---------------------------------------------------------------------------------------------
    // JSON shapes (keys as in the app's @SerializedName)
    // ---------------------------------------------------------------------------------------------

    /** UserModel; paypal_email only for the user themselves. */
    JsonObject userJson(User u, boolean self) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("invite_code", u.inviteCode);
        o.addProperty("username", u.username);
        o.addProperty("company_name", u.companyName);
        o.addProperty("address", u.address);
        o.addProperty("currency", u.currency);
        o.addProperty("fee_percentage", u.feePercentage);
        o.addProperty("description", u.description);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("profile_url", u.profileUrl);
        o.addProperty("average_rating", averageRating(u));
        o.addProperty("lat", u.lat);
        o.addProperty("lon", u.lon);
        o.addProperty("close_from", u.closeFrom);
        o.addProperty("close_to", u.closeTo);
        o.addProperty("payment_type", u.paymentType);
        o.addProperty("premium", u.premium);
        o.addProperty("online", servicesOf(u, true).stream().anyMatch(s -> s.online) ? 1 : 0);
        o.addProperty("premium_has_shared", u.premiumHasShared);
        o.addProperty("paypal_email", self ? u.paypalEmail : "");
        JsonArray weekdays = new JsonArray();
        for (int day : u.closeWeekdays) {
            JsonObject w = new JsonObject();
            w.addProperty("weekday", day);
            weekdays.add(w);
        }
        o.add("close_weekdays", weekdays);
        JsonArray cats = new JsonArray();
        u.categoryIds.stream().map(categories::get).filter(c -> c != null).forEach(c -> cats.add(categoryJson(c)));
        o.add("categories", cats);
        JsonArray list = new JsonArray();
        servicesOf(u, true).forEach(s -> list.add(homeServiceJson(s)));
        o.add("services", list);
        o.add("gallery", mediasJson(u.gallery));
        return o;
    }

    JsonObject categoryJson(Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("category_id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("thumb_url", c.thumbUrl);
        return o;
    }

    JsonArray mediasJson(List<Media> medias) {
        JsonArray a = new JsonArray();
        for (Media m : medias) {
            JsonObject o = new JsonObject();
            o.addProperty("media_id", m.id);
            o.addProperty("type", m.type);
            o.addProperty("url", m.url);
            o.addProperty("thumb_url", m.thumbUrl == null ? "" : m.thumbUrl);
            a.add(o);
        }
        return a;
    }

    /** ServiceModel; online and enabled go out as 1/0 (BooleanJsonAdapter). */
    JsonObject serviceJson(Service s) {
        JsonObject o = new JsonObject();
        o.addProperty("service_id", s.id);
        o.addProperty("title", s.title);
        o.addProperty("description", s.description);
        o.addProperty("price", s.price);
        o.addProperty("duration", s.duration);
        o.addProperty("duration_type", s.durationType);
        o.addProperty("requirements", s.requirements);
        o.addProperty("online", s.online ? 1 : 0);
        o.addProperty("enabled", s.enabled ? 1 : 0);
        o.add("medias", mediasJson(s.medias));
        return o;
    }

    /** Keeps a report of a user or a category. */
    void report(String kind, int targetId, int reporterId) {
        JsonObject report = new JsonObject();
        report.addProperty("kind", kind);
        report.addProperty("target_id", targetId);
        report.addProperty("reporter_id", reporterId);
        report.addProperty("date", now());
        reports.add(report);
    }

    /** HomeServiceModel: a service with its business's name, picture and address. */
    JsonObject homeServiceJson(Service s) {
        User owner = users.get(s.userId);
        JsonObject o = new JsonObject();
        o.addProperty("service_id", s.id);
        o.addProperty("user_id", s.userId);
        o.addProperty("profile_url", owner.profileUrl);
        o.addProperty("company_name", owner.companyName.isBlank() ? owner.username : owner.companyName);
        o.addProperty("thumb_url", s.medias.isEmpty() ? "" : s.medias.get(0).thumbUrl);
        o.addProperty("price", s.price);
        o.addProperty("name", s.title);
        o.addProperty("address", owner.address);
        return o;
    }

    /** BookingModelBase, or BookingModelExtended when extended; can_rate is for the viewer. */
    JsonObject bookingJson(Booking b, User viewer, boolean extended) {
        User merchant = users.get(b.merchantId);
        JsonObject o = new JsonObject();
        o.addProperty("booking_id", b.id);
        o.addProperty("user_id", b.userId);
        o.addProperty("client_name", b.clientName);
        o.addProperty("service_id", b.serviceId);
        o.addProperty("start_date", b.startDate);
        o.addProperty("end_date", b.endDate);
        o.addProperty("status", b.status);
        o.addProperty("can_rate", viewer.id == b.userId && b.status == 4
                && feedbacks.values().stream().noneMatch(f -> f.bookingId == b.id));
        o.addProperty("service_title", b.serviceTitle);
        o.addProperty("currency", b.currency);
        JsonObject m = new JsonObject();
        m.addProperty("user_id", b.merchantId);
        m.addProperty("company_name", merchant.companyName);
        o.add("merchant", m);
        if (extended) {
            o.addProperty("service_description", b.serviceDescription);
            o.addProperty("service_requirements", b.serviceRequirements);
            o.addProperty("notes", b.notes);
            o.addProperty("status_message", b.statusMessage);
            o.addProperty("service_duration", b.serviceDuration);
            o.addProperty("service_duration_type", b.serviceDurationType);
            o.addProperty("partial_price", b.partialPrice);
            o.addProperty("total_price", b.totalPrice);
            o.addProperty("group_count", b.groupCount);
            o.addProperty("group_name", b.groupName);
            o.addProperty("quantity", b.quantity);
            o.addProperty("client_phone", b.clientPhone);
            o.addProperty("payment_type", b.paymentType);
        }
        return o;
    }

    /** ChatModel as the viewer sees it: the other party and the viewer's unread counter. */
    JsonObject chatJson(Chat c, User viewer) {
        User other = users.get(c.userA == viewer.id ? c.userB : c.userA);
        JsonObject o = new JsonObject();
        o.addProperty("chat_id", c.id);
        o.addProperty("user_id", other.id);
        o.addProperty("username", other.companyName.isBlank() ? other.username : other.companyName);
        o.addProperty("profile_url", other.profileUrl);
        o.addProperty("counter", c.userA == viewer.id ? c.counterA : c.counterB);
        return o;
    }

    JsonObject feedbackJson(Feedback f) {
        User author = users.get(f.userId);
        JsonObject o = new JsonObject();
        o.addProperty("feedback_id", f.id);
        o.addProperty("user_id", f.userId);
        o.addProperty("location_id", f.merchantId);
        o.addProperty("profile_url", author.profileUrl);
        o.addProperty("username", author.username);
        o.addProperty("message", f.message);
        o.addProperty("rating", f.rating);
        o.addProperty("date", f.date);
        return o;
    }

    static JsonObject data(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
