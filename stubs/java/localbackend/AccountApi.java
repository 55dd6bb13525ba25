// Local stand-in for the app's REST backend, written for this project: accounts in memory (sign-up
// and sign-in by e-mail, Google and Facebook, tokens, profile, push instances, reports,
// subscriptions).
//
// Social sign-in convention: the app's Google stand-in hands the backend an idToken, the Facebook
// stand-in an access_token. The token string itself is the account's social identity: an account
// made by auth/signup/google (or facebook) is linked to that exact string, and auth/signin/google
// (or facebook) with the same string signs it in. An unknown token answers HTTP 404 with code 12
// (Google) or 4 (Facebook) and data.google / data.facebook = {google_id or facebook_id: token,
// access_token: token, email, username, profile_url}: "" unless the token is shaped like a JWT
// (as the Google and Facebook stand-ins hand them over), whose claims email and name fill them.
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import localbackend.LocalBackend.ApiError;
import localbackend.LocalBackend.Req;
import localbackend.Store.User;

import static localbackend.LocalBackend.AUTH;
import static localbackend.LocalBackend.GUEST;
import static localbackend.Store.data;

final class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(LocalBackend b) {
        b.route("auth/signup/email", GUEST, this::signupEmail);
        b.route("auth/signin/email", GUEST, this::signinEmail);
        b.route("auth/signup/google", GUEST, r -> signupSocial(r, "idToken", true));
        b.route("auth/signin/google", GUEST, r -> signinSocial(r, "idToken", true));
        b.route("auth/signup/facebook", GUEST, r -> signupSocial(r, "access_token", false));
        b.route("auth/signin/facebook", GUEST, r -> signinSocial(r, "access_token", false));
        b.route("auth/password/forgot", GUEST, this::forgotPassword);
        b.route("users/me", AUTH, r -> data("user", store.userJson(r.user, true)));
        b.route("users/me/edit", AUTH, this::editMe);
        b.route("users/me/image/edit", AUTH, this::editImage);
        b.route("instances/add", AUTH, this::addInstance);
        b.route("reports/user/add", AUTH, this::reportUser);
        b.route("subscriptions/share", AUTH, this::share);
        b.route("subscriptions/paypal_email", AUTH, this::paypalEmail);
    }

    // ---------------------------------------------------------------------------------------------
    // Sign-up and sign-in
    // ---------------------------------------------------------------------------------------------

    private JsonElement signupEmail(Req r) throws ApiError {
        String email = checkEmail(r.need("email"), null);
        String password = r.need("password");
        User u = newAccount(r, email);
        u.salt = store.randomHex(16);
        u.passwordHash = Store.sha256(u.salt, password);
        return signed(u);
    }

    private JsonElement signinEmail(Req r) throws ApiError {
        User u = store.userByEmail(r.need("email").trim());
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(Store.sha256(u.salt, r.need("password")))) {
            throw new ApiError(400, 2, "Wrong e-mail or password");
        }
        return signed(u);
    }

    private JsonElement signupSocial(Req r, String tokenField, boolean google) throws ApiError {
        String token = r.need(tokenField);
        if (socialUser(token, google) != null) throw ApiError.conflict("This account is already registered, sign in");
        User u = newAccount(r, checkEmail(r.need("email"), null));
        if (google) u.googleId = token;
        else u.facebookId = token;
        return signed(u);
    }

    private JsonElement signinSocial(Req r, String tokenField, boolean google) throws ApiError {
        String token = r.need(tokenField);
        User u = socialUser(token, google);
        if (u != null) return signed(u);
        JsonObject profile = new JsonObject();
        profile.addProperty("google_id", google ? token : "");
        profile.addProperty("facebook_id", google ? "" : token);
        // A token shaped like a JWT (Google's id token, Facebook's access token) carries the profile
        // in its claims.
        String[] jwt = token.split("\\.");
        JsonObject claims = jwt.length == 3 ? JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        profile.addProperty("email", claims.has("email") ? claims.get("email").getAsString() : "");
        profile.addProperty("profile_url", "");
        profile.addProperty("username", claims.has("name") ? claims.get("name").getAsString() : "");
        profile.addProperty("access_token", token);
        String key = google ? "google" : "facebook";
        throw new ApiError(404, google ? 12 : 4, "No account for this " + key + " login", data(key, profile));
    }

    private User socialUser(String token, boolean google) {
        return store.users.values().stream()
                .filter(u -> token.equals(google ? u.googleId : u.facebookId)).findFirst().orElse(null);
    }

    /** A new account; the invite code given at sign-up is kept, and its owner noted when known. */
    private User newAccount(Req r, String email) {
        User u = store.newUser(email, r.str("username") == null ? "" : r.str("username").trim());
        String invite = r.str("invite_code");
        if (invite != null && !invite.isBlank()) {
            u.signupInviteCode = invite.trim();
            // The app may send the label around the code ("Invite code: AB12CD34"): look at each word.
            for (String word : invite.split("[^A-Za-z0-9]+")) {
                User inviter = word.isEmpty() ? null : store.userByInviteCode(word);
                if (inviter != null && inviter != u) {
                    u.invitedBy = inviter.id;
                    break;
                }
            }
        }
        return u;
    }

    private JsonElement signed(User u) {
        JsonObject auth = new JsonObject();
        auth.addProperty("token", store.issueToken(u));
        JsonObject o = data("auth", auth);
        o.add("user", store.userJson(u, true));
        return o;
    }

    /** A well-formed e-mail no other account holds (code 3 if one does). */
    private String checkEmail(String email, User self) throws ApiError {
        email = email.trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Invalid e-mail");
        User holder = store.userByEmail(email);
        if (holder != null && holder != self) throw new ApiError(409, 3, "E-mail already exists");
        return email;
    }

    private JsonElement forgotPassword(Req r) throws ApiError {
        User u = store.userByEmail(r.need("email"));
        if (u == null) throw ApiError.notFound("No account with this e-mail");
        // The e-mail that would carry the reset link is kept here instead of being sent.
        JsonObject reset = new JsonObject();
        reset.addProperty("user_id", u.id);
        reset.addProperty("email", u.email);
        reset.addProperty("reset_token", store.randomHex(16));
        reset.addProperty("date", Store.now());
        store.passwordResets.add(reset);
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Profile, push instances, reports
    // ---------------------------------------------------------------------------------------------

    /** users/me/edit sends the whole UserModel; only what the profile screen edits is taken. */
    private JsonElement editMe(Req r) throws ApiError {
        User me = r.user;
        String email = r.str("email"), username = r.str("username"), phone = r.str("phone");
        if (email != null) me.email = checkEmail(email, me);
        if (username != null) {
            if (username.isBlank()) throw ApiError.badRequest("Missing username");
            me.username = username.trim();
        }
        if (phone != null) me.phone = phone.trim();
        return null;
    }

    private JsonElement editImage(Req r) throws ApiError {
        LocalBackend.Upload file = r.file("file");
        if (file == null || file.bytes().length == 0) throw ApiError.badRequest("Missing file");
        r.user.profileUrl = store.saveUpload(file);
        return data("user", store.userJson(r.user, true));
    }

    private JsonElement addInstance(Req r) throws ApiError {
        JsonObject body = r.body();
        String id = r.need("instance_id");
        for (User u : store.users.values()) u.instances.remove(id);
        r.user.instances.put(id, body.deepCopy());
        return null;
    }

    private JsonElement reportUser(Req r) throws ApiError {
        User target = store.user(r.integer("user_id"));
        store.report("user", target.id, r.user.id);
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Subscriptions
    // ---------------------------------------------------------------------------------------------

    /** Sharing the app grants premium, once per account. */
    private JsonElement share(Req r) throws ApiError {
        if (r.user.premiumHasShared == 1) throw ApiError.conflict("Premium for sharing was already granted");
        r.user.premiumHasShared = 1;
        r.user.premium = 1;
        return null;
    }

    private JsonElement paypalEmail(Req r) throws ApiError {
        String email = r.need("paypal_email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Invalid PayPal e-mail");
        r.user.paypalEmail = email;
        return null;
    }
}
