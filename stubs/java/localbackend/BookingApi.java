// Local stand-in for the app's REST backend, written for this project: bookings and their status
// rules and prices, feedbacks, Stripe-like payments with a webhook, and a courier price list for
// shipments, all in memory.
//
// Webhook: POST /v1/stripe/webhook, no token, JSON body shaped like a Stripe event
//   {"type":"payment_intent.succeeded","data":{"object":{"client_secret":"pi_..._secret_..."}}}
// ("id":"pi_..." is accepted instead of client_secret). payment_intent.succeeded marks the booking
// of that intent paid (status 1 -> 4) or the shipment paid; other event types are acknowledged and
// change nothing. Answers {"code":200,"message":"OK","data":{}}, or 404 for an unknown intent.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import localbackend.LocalBackend.ApiError;
import localbackend.LocalBackend.Req;
import localbackend.Store.Booking;
import localbackend.Store.Feedback;
import localbackend.Store.Offer;
import localbackend.Store.Payment;
import localbackend.Store.Service;
import localbackend.Store.Shipment;
import localbackend.Store.User;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static localbackend.LocalBackend.AUTH;
import static localbackend.LocalBackend.GUEST;
import static localbackend.Store.data;

final class BookingApi {
    static final int NEW = 0, CONFIRMED = 1, CANCELED = 2, REFUSED = 3, PAID = 4;
    static final int MIN_FEE = 50;
    private static final long[] UNIT_SECONDS = {60, 3600, 86400, 604800};
    private final Store store;

    BookingApi(Store store) {
        this.store = store;
    }

    void register(LocalBackend b) {
        b.route("bookings/add", AUTH, this::add);
        b.route("bookings/edit", AUTH, this::edit);
        b.route("bookings/list", AUTH, r -> monthList(r, bk -> bk.userId == r.user.id));
        b.route("bookings/date/list", AUTH, r -> dateList(r, bk -> bk.userId == r.user.id));
        b.route("bookings/detail", AUTH, r -> data("booking", store.bookingJson(booking(r, false), r.user, true)));
        b.route("bookings/status/edit", AUTH, this::clientStatus);
        b.route("bookings/pay", AUTH, this::pay);
        b.route("shops/bookings/list", AUTH, r -> monthList(r, bk -> bk.merchantId == r.user.id));
        b.route("shops/bookings/date/list", AUTH, r -> dateList(r, bk -> bk.merchantId == r.user.id));
        b.route("shops/bookings/detail", AUTH, r -> data("booking", store.bookingJson(booking(r, true), r.user, true)));
        b.route("shops/bookings/status/edit", AUTH, this::shopStatus);
        b.route("shops/bookings/delete", AUTH, this::delete);
        b.route("feedbacks/list", GUEST, this::feedbacks);
        b.route("feedbacks/add", AUTH, this::addFeedback);
        b.route("shipments/rate", AUTH, this::rate);
        b.route("shipments/pay", AUTH, this::payShipment);
        b.route("stripe/webhook", GUEST, this::webhook);
    }

    // ---------------------------------------------------------------------------------------------
    // Bookings
    // ---------------------------------------------------------------------------------------------

    /** The booking by booking_id, for its booker (client side) or its merchant (shop side). */
    private Booking booking(Req r, boolean shop) throws ApiError {
        Booking b = store.bookings.get(r.integer("booking_id"));
        if (b == null) throw ApiError.notFound("Booking not found");
        if ((shop ? b.merchantId : b.userId) != r.user.id) throw ApiError.forbidden("Not your booking");
        return b;
    }

    /** Body: BookingModelExtended. The caller is the booker; the merchant owns the service. */
    private JsonElement add(Req r) throws ApiError {
        Booking b = new Booking();
        b.userId = r.user.id;
        fill(b, r);
        b.id = store.nextId("booking");
        store.bookings.put(b.id, b);
        return null;
    }

    /** Re-sends the caller's new or refused booking with new details; it goes back to status 0. */
    private JsonElement edit(Req r) throws ApiError {
        Booking b = booking(r, false);
        if (b.status != NEW && b.status != REFUSED) throw ApiError.conflict("Only new or refused bookings can be edited");
        int merchant = b.merchantId;
        fill(b, r);
        if (b.merchantId != merchant) throw ApiError.badRequest("The service belongs to another business");
        b.status = NEW;
        b.statusMessage = "";
        return null;
    }

    /** Details and prices: total = price x quantity x (group_count or 1), fee = max(total x fee%, 50). */
    private void fill(Booking b, Req r) throws ApiError {
        r.body();
        Service s = store.services.get(r.integer("service_id"));
        if (s == null || !s.enabled) throw ApiError.notFound("Service not available");
        User merchant = store.users.get(s.userId);
        int quantity = r.integer("quantity", 1), groupCount = r.integer("group_count", 0);
        long start = r.lng("start_date"), end = r.lng("end_date", 0);
        if (start <= 0) throw ApiError.badRequest("Missing start_date");
        if (quantity < 1 || groupCount < 0) throw ApiError.badRequest("Invalid quantity or group_count");
        if (end <= start) end = start + quantity * s.duration * UNIT_SECONDS[s.durationType];
        b.merchantId = merchant.id;
        b.serviceId = s.id;
        b.serviceTitle = s.title;
        b.serviceDescription = s.description;
        b.serviceRequirements = s.requirements;
        b.serviceDuration = s.duration;
        b.serviceDurationType = s.durationType;
        b.startDate = start;
        b.endDate = end;
        b.quantity = quantity;
        b.groupCount = groupCount;
        b.groupName = trim(r.str("group_name"));
        b.clientName = r.need("client_name");
        b.clientPhone = trim(r.str("client_phone"));
        b.notes = trim(r.str("notes"));
        b.currency = merchant.currency;
        b.paymentType = merchant.paymentType;
        b.totalPrice = s.price * quantity * (groupCount > 0 ? groupCount : 1);
        int fee = Math.max((int) (b.totalPrice * merchant.feePercentage / 100f), MIN_FEE);
        b.partialPrice = Math.max(b.totalPrice - fee, 0);
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    /** month is 1-12; bookings overlapping that month in the machine's time zone. */
    private JsonElement monthList(Req r, Predicate<Booking> mine) throws ApiError {
        int month = r.integer("month"), year = r.integer("year");
        if (month < 1 || month > 12) throw ApiError.badRequest("month must be 1-12");
        ZoneId zone = ZoneId.systemDefault();
        LocalDate first = LocalDate.of(year, month, 1);
        long from = first.atStartOfDay(zone).toEpochSecond(), to = first.plusMonths(1).atStartOfDay(zone).toEpochSecond() - 1;
        return list(mine, from, to, r.user);
    }

    private JsonElement dateList(Req r, Predicate<Booking> mine) throws ApiError {
        long from = r.lng("start_date"), to = r.lng("end_date");
        return list(mine, Math.min(from, to), Math.max(from, to), r.user);
    }

    private JsonElement list(Predicate<Booking> mine, long from, long to, User viewer) {
        JsonArray a = new JsonArray();
        store.bookings.values().stream().filter(mine).filter(b -> b.startDate <= to && b.endDate >= from)
                .sorted(Comparator.comparingLong(b -> b.startDate))
                .forEach(b -> a.add(store.bookingJson(b, viewer, false)));
        return data("bookings", a);
    }

    private JsonElement delete(Req r) throws ApiError {
        store.bookings.remove(booking(r, true).id);
        return null;
    }

    /** The booker may only cancel, from new, confirmed or refused; paying is the way to 4. */
    private JsonElement clientStatus(Req r) throws ApiError {
        Booking b = booking(r, false);
        int status = r.integer("status");
        if (status != CANCELED || (b.status != NEW && b.status != CONFIRMED && b.status != REFUSED)) {
            throw ApiError.conflict("This status change is not allowed");
        }
        b.status = status;
        return null;
    }

    /** The shop answers a new booking: confirm (1), cancel (2) or refuse (3, with status_message). */
    private JsonElement shopStatus(Req r) throws ApiError {
        Booking b = booking(r, true);
        int status = r.integer("status");
        if (b.status != NEW || (status != CONFIRMED && status != CANCELED && status != REFUSED)) {
            throw ApiError.conflict("This status change is not allowed");
        }
        b.status = status;
        if (status == REFUSED) b.statusMessage = trim(r.str("status_message"));
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Payments
    // ---------------------------------------------------------------------------------------------

    /** The booker pays the partial price of a booking the shop confirmed. */
    private JsonElement pay(Req r) throws ApiError {
        Booking b = booking(r, false);
        if (b.status != CONFIRMED) throw ApiError.conflict("The booking is not waiting for payment");
        if (b.partialPrice <= 0) throw ApiError.conflict("Nothing to pay");
        return stripe(r.user, "booking", b.id, b.partialPrice, b.currency);
    }

    /** A new payment intent; answers {stripe:{customer, ephemeralKey, paymentIntent}}. */
    private JsonElement stripe(User payer, String kind, int refId, int amount, String currency) {
        if (payer.stripeCustomer == null) payer.stripeCustomer = "cus_" + store.randomHex(8);
        Payment p = new Payment();
        p.intentId = "pi_" + store.randomHex(12);
        p.clientSecret = p.intentId + "_secret_" + store.randomHex(12);
        p.kind = kind;
        p.refId = refId;
        p.amount = amount;
        p.currency = currency;
        store.payments.put(p.intentId, p);
        JsonObject o = new JsonObject();
        o.addProperty("customer", payer.stripeCustomer);
        // The ephemeral key is random hex made here and stored nowhere, whereas Stripe creates
        // ephemeral keys through its API for a given customer; the "cus_" customer id is likewise
        // made up locally and kept on the payer for later payments.
        o.addProperty("ephemeralKey", "ek_test_" + store.randomHex(16));
        o.addProperty("paymentIntent", p.clientSecret);
        return data("stripe", o);
    }

    /**
     * Stripe signs each webhook delivery in a Stripe-Signature header that the receiver checks;
     * this handler reads no header and acts on the body alone, finding the intent in the in-memory
     * payments map rather than asking Stripe.
     */
    private JsonElement webhook(Req r) throws ApiError {
        JsonObject event = r.body();
        JsonObject object = event.has("data") && event.get("data").isJsonObject()
                ? event.getAsJsonObject("data").getAsJsonObject("object") : null;
        if (object == null) throw ApiError.badRequest("Missing data.object");
        String ref = object.has("client_secret") ? object.get("client_secret").getAsString()
                : object.has("id") ? object.get("id").getAsString() : "";
        Payment p = store.payments.get(ref.contains("_secret_") ? ref.substring(0, ref.indexOf("_secret_")) : ref);
        if (p == null || (ref.contains("_secret_") && !p.clientSecret.equals(ref))) throw ApiError.notFound("Unknown payment intent");
        if (!"payment_intent.succeeded".equals(event.has("type") ? event.get("type").getAsString() : "")) return null;
        if (p.kind.equals("booking")) {
            Booking b = store.bookings.get(p.refId);
            if (b == null) throw ApiError.notFound("The booking of this payment is gone");
            if (b.status != PAID && b.status != CONFIRMED) throw ApiError.conflict("The booking is not waiting for payment");
            b.status = PAID;
        } else {
            store.shipments.get(p.refId).paid = true;
        }
        p.paid = true;
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Feedbacks
    // ---------------------------------------------------------------------------------------------

    /** A business's feedbacks, newest first; user_id 0 means the caller. */
    private JsonElement feedbacks(Req r) throws ApiError {
        int id = r.integer("user_id", 0);
        if (id == 0) {
            if (r.user == null) throw new ApiError(401, 401, "Unauthorized");
            id = r.user.id;
        }
        User merchant = store.user(id);
        JsonArray a = new JsonArray();
        store.feedbacks.values().stream().filter(f -> f.merchantId == merchant.id)
                .sorted(Comparator.comparingInt(f -> -f.id)).forEach(f -> a.add(store.feedbackJson(f)));
        return data("feedbacks", a);
    }

    /** The booker rates a paid booking, once. */
    private JsonElement addFeedback(Req r) throws ApiError {
        Booking b = booking(r, false);
        if (b.status != PAID) throw ApiError.conflict("Only paid bookings can be rated");
        if (store.feedbacks.values().stream().anyMatch(f -> f.bookingId == b.id)) throw ApiError.conflict("Feedback already left");
        int rating = r.integer("rating");
        if (rating < 1 || rating > 5) throw ApiError.badRequest("rating must be 1-5");
        Feedback f = new Feedback();
        f.id = store.nextId("feedback");
        f.bookingId = b.id;
        f.userId = r.user.id;
        f.merchantId = b.merchantId;
        f.rating = rating;
        f.message = r.need("message");
        f.date = Store.now();
        store.feedbacks.put(f.id, f);
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Shipments: a small courier price list; amounts in currency units, as the app shows them
    // ---------------------------------------------------------------------------------------------

    private record Courier(String code, String name, String serviceCode, String serviceName,
                           double base, double perKg, double perDm3, int days) {}

    private static final List<Courier> COURIERS = List.of(
            new Courier("SDA", "SDA", "STD", "Standard", 5.50, 0.70, 0.010, 4),
            new Courier("BRT", "BRT", "EXP", "Express", 6.90, 0.85, 0.012, 2),
            new Courier("DHL", "DHL Express", "DOM", "Domestic Express", 9.90, 1.10, 0.015, 1));
    private static final double SATURDAY_SURCHARGE = 5.00, COD_SURCHARGE = 3.50, COD_RATE = 0.01;

    /** Body: {jsonapi, data:{type:"shipment", attributes:ShipmentModel, meta}} -> {data:[offer]}. */
    private JsonElement rate(Req r) throws ApiError {
        JsonObject shipment;
        LocalDate shipDate;
        double kg = 0, dm3 = 0, invoice;
        boolean cod, saturday;
        try {
            shipment = r.body().getAsJsonObject("data").getAsJsonObject("attributes");
            shipDate = LocalDate.parse(shipment.get("shipDate").getAsString());
            JsonArray packages = shipment.getAsJsonArray("packages");
            if (packages.isEmpty()) throw ApiError.badRequest("At least one package is required");
            for (JsonElement e : packages) {
                JsonObject p = e.getAsJsonObject(), dims = p.getAsJsonObject("dimensions");
                double weight = p.getAsJsonObject("weight").get("value").getAsDouble();
                double volume = dims.get("length").getAsDouble() * dims.get("width").getAsDouble() * dims.get("height").getAsDouble() / 1000;
                if (weight <= 0 || volume <= 0) throw ApiError.badRequest("Every package needs a weight and its sizes");
                kg += weight;
                dm3 += volume;
            }
            cod = shipment.has("useCod") && shipment.get("useCod").getAsBoolean();
            saturday = shipment.has("saturdayDelivery") && shipment.get("saturdayDelivery").getAsBoolean();
            JsonObject sub = shipment.getAsJsonObject("invoiceSubtotal");
            invoice = sub != null && sub.has("amount") ? Double.parseDouble(sub.get("amount").getAsString().replace(',', '.')) : 0;
        } catch (RuntimeException e) {
            throw ApiError.badRequest("Malformed shipment: " + e.getMessage());
        }
        JsonArray offers = new JsonArray();
        for (Courier c : COURIERS) {
            double cost = c.base + c.perKg * kg + c.perDm3 * dm3 + (saturday ? SATURDAY_SURCHARGE : 0)
                    + (cod ? COD_SURCHARGE + COD_RATE * invoice : 0);
            Offer o = new Offer();
            o.id = "rate_" + store.randomHex(8);
            o.userId = r.user.id;
            o.amount = Math.round(cost * 100) / 100.0;
            o.currency = "EUR";
            o.shipment = shipment.deepCopy();
            JsonObject attributes = new JsonObject(), finalCost = new JsonObject();
            attributes.addProperty("carrierCode", c.code);
            attributes.addProperty("serviceCode", c.serviceCode);
            attributes.addProperty("serviceDefinitionCode", c.code + "-" + c.serviceCode);
            attributes.addProperty("carrierName", c.name);
            attributes.addProperty("serviceName", c.serviceName);
            attributes.addProperty("accountId", "local-" + c.code.toLowerCase());
            finalCost.addProperty("amount", o.amount);
            finalCost.addProperty("currency", o.currency);
            attributes.add("finalCost", finalCost);
            attributes.addProperty("estimatedDeliveryDate", deliveryDate(shipDate, c.days, saturday).toString());
            o.json = new JsonObject();
            o.json.addProperty("id", o.id);
            o.json.addProperty("type", "rate");
            o.json.add("attributes", attributes);
            store.offers.put(o.id, o);
            offers.add(o.json);
        }
        return data("data", offers);
    }

    /** Working days after shipDate: never Sunday, Saturday only with saturday delivery. */
    private static LocalDate deliveryDate(LocalDate shipDate, int days, boolean saturday) {
        LocalDate d = shipDate;
        for (int left = days; left > 0; ) {
            d = d.plusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SUNDAY && (saturday || d.getDayOfWeek() != DayOfWeek.SATURDAY)) left--;
        }
        return d;
    }

    /** Body: {data: the rate request as a JSON string with data.meta.rate = the offer, amount in cents, currency}. */
    private JsonElement payShipment(Req r) throws ApiError {
        String offerId;
        try {
            JsonObject request = JsonParser.parseString(r.need("data")).getAsJsonObject();
            offerId = request.getAsJsonObject("data").getAsJsonObject("meta").getAsJsonObject("rate").get("id").getAsString();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("data must carry the chosen rate (data.meta.rate.id)");
        }
        Offer offer = store.offers.get(offerId);
        if (offer == null || offer.userId != r.user.id) throw ApiError.notFound("Unknown rate, ask for rates again");
        int amount = r.integer("amount");
        if (amount != Math.round(offer.amount * 100) || !offer.currency.equalsIgnoreCase(trim(r.str("currency")))) {
            throw ApiError.conflict("The amount does not match the rate");
        }
        Shipment s = store.shipments.values().stream().filter(x -> x.offerId.equals(offerId)).findFirst().orElse(null);
        if (s != null && s.paid) throw ApiError.conflict("This shipment is already paid");
        if (s == null) {
            s = new Shipment();
            s.id = store.nextId("shipment");
            s.userId = r.user.id;
            s.offerId = offerId;
            s.amount = amount;
            s.currency = offer.currency;
            s.request = offer.shipment;
            store.shipments.put(s.id, s);
        }
        return stripe(r.user, "shipment", s.id, s.amount, s.currency);
    }
}
