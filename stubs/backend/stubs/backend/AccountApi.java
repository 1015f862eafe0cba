// Part of the stand-in for the county's REST backend (tests and the local run): accounts — login,
// OTP request and verify, registration, forgot/reset/change password, current user and profile,
// avatar, token refresh — and the token check every protected endpoint uses.
package stubs.backend;

import com.google.gson.*;

import java.util.Map;

import static stubs.backend.BackendServer.*;
import static stubs.backend.State.str;

final class AccountApi {
    private final BackendServer s;
    private final State st;

    AccountApi(BackendServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        s.route("POST", "auth/login", this::login);
        s.route("PUT", "auth/login", this::renew);                          // AuthService.loginUser: header-only token check
        s.route("GET,POST,PUT", "auth/refresh-token", this::refresh);
        s.route("GET,POST", "auth/otp/request", this::otpRequest);
        s.route("GET,POST", "auth/otp/request/{id}", this::otpRequest);      // otpRequestUrl + identifier, ?sendTo=
        s.route("POST", "auth/otp/login", this::otpLogin);
        s.route("POST", "auth/status", r -> ok(knownUser(r).active));        // {userIdentifier}: registered and verified? (the app's statusPath is missing)
        s.route("GET", "auth/otp/type", r -> ok(st.config.get("otpType")));  // WaOtpTypeResponse (the app's ApiConfig.otpUrl is missing)
        s.route("POST", "membership/register", r -> registerUser(r, false));
        s.route("POST", "membership/register-otp", r -> registerUser(r, true));
        s.route("POST", "membership/forgot-password/request-change", this::forgot);
        s.route("POST", "membership/forgot-password/change", this::forgotChange);
        s.route("PATCH,PUT,POST", "membership/users/{id}/reset-password", this::resetPassword);
        s.route("GET,PATCH,PUT", "membership/users/{id}", this::user);       // {id}: a user id, "me" or "current"
        s.route("GET,PATCH,PUT", "auth/me", this::user);
        s.route("GET,POST,PATCH", "membership/users/{id}/profiles/avatar", this::avatar);
    }

    // ---------------------------------------------------------------- token check

    /** "Authorization: CTL-BEARER <t>" (or Bearer), else header "token: <t>"; "CTL-BEARER null" counts as none. */
    static String token(Req r) {
        String h = r.header("Authorization"), t = h == null ? null : h.replaceFirst("(?i)^\\s*(CTL-BEARER|Bearer)\\s*", "").trim();
        if (t == null || t.isEmpty() || t.equals("null")) t = r.header("token");
        return t == null || t.isBlank() || t.equals("null") ? null : t.trim();
    }

    /** The user of a valid access token, else 401 with a body the app reads as a lost session. */
    static State.User auth(State st, Req r) {
        State.User u = optAuth(st, r);
        if (u == null) throw unauthorized("token invalid or missing");
        return u;
    }

    static State.User optAuth(State st, Req r) {
        String t = token(r);
        if (t == null) return null;
        State.Session ses = st.sessions.get(t);
        // a token never issued here is the guest token the app makes when nobody is signed in
        // (ApiConfig.createToken): public reads go on without a user, auth() still answers 401
        if (ses == null) return null;
        if (ses.refresh || !st.users.containsKey(ses.userId) || !st.users.get(ses.userId).active)
            throw unauthorized("token invalid or missing");
        if (ses.expiresAt < System.currentTimeMillis())   // the exact body ResponseErrorHandler checks first
            throw new ApiError(401, "TOKEN_EXPIRED", "token has been expired", null, "{\"errors\":[{\"code\":990010003,\"message\":\"token has been expired\"}]}");
        return st.users.get(ses.userId);
    }

    // ---------------------------------------------------------------- login, tokens, OTP

    private State.User knownUser(Req r) {
        String id = r.var("id") != null ? r.var("id") : r.p("userIdentifier", "email", "userName", "username", "phone", "noTelp");
        if (id == null) throw invalid("userIdentifier", "Email atau nomor telepon wajib diisi");
        State.User u = st.findUser(id);
        if (u == null) throw notFound("Pengguna " + id + " tidak terdaftar");
        return u;
    }

    /** POST auth/login {userIdentifier|email, password, deviceId}; with "otp" instead it verifies the OTP (UserApiService.verifyOtp). */
    private Res login(Req r) {
        if (r.p("otp") != null) return otpLogin(r);
        String id = r.p("userIdentifier", "email", "userName", "username", "phone"), password = r.p("password");
        if (id == null) throw invalid("userIdentifier", "Email atau nomor telepon wajib diisi");
        if (password == null) throw invalid("password", "Kata sandi wajib diisi");
        State.User u = st.findUser(id);
        if (u == null || !password.equals(u.password)) throw fail(400, "INVALID_CREDENTIALS", "Email/nomor telepon atau kata sandi salah");
        // an account awaiting its OTP: answered as a BaseApiDao without data whose message the login screen reads
        if (!u.active) return json(200, o("data", JsonNull.INSTANCE, "message", "Silahkan verifikasi dengan OTP terlebih dahulu"));
        return ok(st.issueTokens(u));
    }

    /** PUT auth/login with "Authorization: CTL-BEARER <access or refresh token>": a fresh token pair. */
    private Res renew(Req r) {
        String t = token(r);
        State.Session ses = t == null ? null : st.sessions.get(t);
        if (ses == null || ses.expiresAt < System.currentTimeMillis()) throw unauthorized("token invalid or missing");
        return ok(st.issueTokens(st.users.get(ses.userId)));
    }

    /** auth/refresh-token: refreshToken in the body (or the header); the old refresh token is used up. */
    private Res refresh(Req r) {
        String t = r.p("refreshToken", "refresh_token") != null ? r.p("refreshToken", "refresh_token") : token(r);
        State.Session ses = t == null ? null : st.sessions.get(t);
        if (ses == null || !ses.refresh || ses.expiresAt < System.currentTimeMillis()) throw unauthorized("refresh token invalid");
        st.sessions.remove(t);
        return ok(st.issueTokens(st.users.get(ses.userId)));
    }

    /** auth/otp/request/{identifier}?sendTo=1|2|3 (or a POST body): a new 4-digit code; tests read it with lastOtp. */
    private Res otpRequest(Req r) {
        String id = r.var("id") != null ? r.var("id") : r.p("userIdentifier", "email", "userName", "username", "phone", "noTelp");
        // no account yet: the answer registration reads as "free to register" (RegistrationStateHandler)
        if (id != null && st.findUser(id) == null) return json(200, o("data", JsonNull.INSTANCE, "message", "User is not registered"));
        st.newOtp(knownUser(r));
        return ok(true);
    }

    /** auth/otp/login {userIdentifier, otp}: verifies, activates an account made by register-otp, logs in. */
    private Res otpLogin(Req r) {
        State.User u = knownUser(r);
        st.consumeOtp(u, r.p("otp", "code"));
        u.active = true;
        return ok(st.issueTokens(u));
    }

    // ---------------------------------------------------------------- registration and passwords

    /** membership/register[-otp] {email, fullName, password, userName?, userProfiles:[{noTelp}], deviceId}: a new account awaiting its code. */
    private Res registerUser(Req r, boolean withOtp) {
        String email = r.p("email"), password = r.p("password"), phone = profileValue(r.body(), "noTelp");
        if (phone == null) phone = r.p("noTelp", "phone");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "Format email tidak valid");
        if (phone == null || State.normalizePhone(phone).length() < 9) throw invalid("noTelp", "Nomor telepon tidak valid");
        if (password == null && !withOtp) throw invalid("password", "Kata sandi wajib diisi");
        if (password != null && password.length() < 8) throw invalid("password", "Kata sandi minimal 8 karakter");
        if (st.findUser(email) != null) throw invalid("email", "Email sudah terdaftar");
        if (st.findUser(phone) != null) throw invalid("noTelp", "Nomor telepon sudah terdaftar");
        State.User u = new State.User();
        u.id = st.newId();
        u.email = email;
        u.userName = r.p("userName", "username") != null ? r.p("userName", "username") : email;
        u.fullName = r.p("fullName", "name") != null ? r.p("fullName", "name") : email.substring(0, email.indexOf('@'));
        u.password = password;
        u.phone = State.normalizePhone(phone);
        // an email registration is followed by the OTP screen without asking for a code, so both
        // routes send one; the account is active once the code is verified (auth/otp/login)
        u.active = false;
        st.users.put(u.id, u);
        st.newOtp(u);
        return ok(true);
    }

    /** A value from userProfiles: [{"noTelp": "…"}] or [{"name": "noTelp", "rawValue": "…"}]. */
    private static String profileValue(JsonObject body, String name) {
        if (!body.has("userProfiles") || !body.get("userProfiles").isJsonArray()) return null;
        for (JsonElement e : body.getAsJsonArray("userProfiles")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has(name)) return str(p, name);
            if (name.equals(str(p, "name"))) return str(p, "rawValue");
        }
        return null;
    }

    /** membership/forgot-password/request-change {email|userIdentifier}: sends a reset code (lastOtp). */
    private Res forgot(Req r) {
        st.newOtp(knownUser(r));
        return ok(true);
    }

    /** membership/forgot-password/change {userIdentifier, otp, newPassword}. */
    private Res forgotChange(Req r) {
        State.User u = knownUser(r);
        String pw = newPassword(r);
        st.consumeOtp(u, r.p("otp", "code"));
        u.password = pw;
        u.active = true;
        return ok(true);
    }

    private static String newPassword(Req r) {
        String pw = r.p("newPassword", "new_password", "password");
        if (pw == null || pw.length() < 8) throw invalid("newPassword", "Kata sandi baru minimal 8 karakter");
        return pw;
    }

    /** PATCH membership/users/{id}/reset-password {newPassword, oldPassword?}: oneself only. */
    private Res resetPassword(Req r) {
        State.User u = self(r);
        String old = r.p("oldPassword", "currentPassword");
        if (old != null && !old.equals(u.password)) throw invalid("oldPassword", "Kata sandi lama salah");
        u.password = newPassword(r);
        return ok(true);
    }

    // ---------------------------------------------------------------- current user and profile

    private State.User self(Req r) {
        State.User u = auth(st, r);
        String id = r.var("id");
        if (id == null || id.equals("me") || id.equals("current") || id.equals(String.valueOf(u.id))) return u;
        if (!id.matches("\\d{1,9}") || !st.users.containsKey(Integer.parseInt(id))) throw notFound("Pengguna " + id + " tidak ditemukan");
        throw forbidden();
    }

    /** GET: the token user's UserDao. PATCH: {fullName, email, userName, userProfiles:[{noTelp}|{fcmId}|{name, rawValue}]}. */
    private Res user(Req r) {
        State.User u = self(r);
        if (!r.method.equals("GET")) {
            String email = r.p("email");
            if (email != null && st.findUser(email) != null && st.findUser(email) != u) throw invalid("email", "Email sudah terdaftar");
            if (email != null) u.email = email;
            if (r.p("fullName") != null) u.fullName = r.p("fullName");
            if (r.p("userName") != null) u.userName = r.p("userName");
            JsonElement profiles = r.body().get("userProfiles");
            if (profiles != null && profiles.isJsonArray())
                for (JsonElement e : profiles.getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.has("name") && p.has("rawValue")) setProfile(u, str(p, "name"), str(p, "rawValue"));
                    else p.keySet().forEach(k -> setProfile(u, k, str(p, k)));
                }
        }
        return ok(userDao(u));
    }

    private void setProfile(State.User u, String name, String value) {
        if (!"noTelp".equals(name)) {
            if (value == null) u.profiles.remove(name);
            else u.profiles.put(name, value);
            return;
        }
        State.User other = st.findUser(value);
        if (value == null || other != null && other != u) throw invalid("noTelp", "Nomor telepon sudah terdaftar atau kosong");
        u.phone = State.normalizePhone(value);
    }

    /** UserDao: id, userName, email, fullName, roles, profiles, isActive, isLockedOut, isDeleted. */
    static JsonObject userDao(State.User u) {
        JsonArray roles = new JsonArray(), profiles = new JsonArray();
        roles.add(o("id", 1, "name", "umum", "description", "Warga"));
        if (u.opdId > 0) roles.add(o("id", 2, "name", "pegawai", "description", u.jabatan));
        profiles.add(o("id", 1, "name", "noTelp", "description", "Nomor telepon", "rawValue", u.phone, "valueType", "string"));
        if (u.opdId > 0) profiles.add(o("id", 2, "name", "opdId", "description", "Perangkat daerah", "rawValue", String.valueOf(u.opdId), "valueType", "int"));
        int i = 10;
        for (Map.Entry<String, String> e : u.profiles.entrySet())
            profiles.add(o("id", i++, "name", e.getKey(), "description", e.getKey(), "rawValue", e.getValue(), "valueType", "string"));
        return o("id", u.id, "userName", u.userName, "email", u.email, "fullName", u.fullName, "roles", roles,
                "profiles", profiles, "isActive", u.active, "isLockedOut", false, "isDeleted", false);
    }

    /** Avatar: POST/PATCH multipart stores the image (profile "avatar" = its URL); GET returns it. */
    private Res avatar(Req r) {
        if (!r.method.equals("GET")) {
            State.User u = self(r);
            if (r.files.isEmpty()) throw invalid("file", "Berkas foto wajib diunggah");
            u.profiles.put("avatar", st.fileUrl(st.store(r.files.get(0))));
            return ok(true);
        }
        State.User u = st.users.get(r.varInt("id"));
        String url = u == null ? null : u.profiles.get("avatar");
        if (url == null) throw notFound("Foto profil belum ada");
        State.StoredFile f = st.files.get(Integer.parseInt(url.replaceAll(".*/files/(\\d+)/.*", "$1")));
        return new Res(200, f.type(), f.data());
    }
}
