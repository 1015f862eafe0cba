// Part of the stand-in for the county's REST backend (tests and the local run): the in-memory state,
// seeded from stubs/backend/seed.json and changed only by requests. All access holds the State lock.
package stubs.backend;

import com.google.gson.*;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;

import static stubs.backend.BackendServer.o;

final class State {
    static final String[] STATUS_LABELS = {"Baru", "Diproses", "Disetujui", "Ditolak", "Draft", "Check-in", "Dibatalkan"};

    static final class User {
        int id, opdId;                                   // opdId > 0: an officer of that office
        String userName, email, fullName, password, phone, jabatan;
        boolean active = true;                          // false until a register-otp account verifies its OTP
        final Map<String, String> profiles = new LinkedHashMap<>();
    }

    static final class Session {
        String token;
        int userId;
        boolean refresh;
        long expiresAt;
    }

    static final class Otp {
        String code;
        long expiresAt;
        int failures;
    }

    static final class FormResult {
        int id, formId;
        String createdBy;
        long createdAt, updatedAt;
        final Map<Integer, String> values = new TreeMap<>();
        final Map<Integer, List<Map<Integer, String>>> rows = new TreeMap<>();   // a repeating group's (type 11) rows, by its element id
    }

    static final class Ticket {
        int id, categoryId, kabId, ownerId, status, formResultId, scheduleId, queueNo;
        int chainTrxId;                                  // follow-up of that chain (its first ticket's id); 0: none
        int smartgovLayananId;                           // a tax service's ticket: its tax record's id (TaxApi); 0: none
        String number, description, queueDate;
        long createdAt, updatedAt;
        boolean readByOwner = true, active;              // active: its detail was opened in the app (tickets/activize)
        final List<JsonObject> files = new ArrayList<>(), history = new ArrayList<>();
    }

    static final class Comment {
        int id, ticketId, userId, type, status = 1;
        String text;
        long createdAt;
        boolean seenByOwner;
        final List<JsonObject> files = new ArrayList<>();
    }

    static final class Notification {
        int id, userId, ticketId, status;                // status 1 = read
        String audience, title, content, link;           // audience: citizen | pegawai
        long createdAt;
    }

    record StoredFile(int id, String name, String type, byte[] data) {}

    final SecureRandom random = new SecureRandom();
    final JsonObject seed, config;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Otp> otps = new HashMap<>();
    final Map<Integer, FormResult> formResults = new LinkedHashMap<>();
    final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<JsonObject> accessRequests = new ArrayList<>();                      // access-requests: {userId, page, createdAt}
    final Map<Integer, JsonObject> blogs = new LinkedHashMap<>();
    final Map<Integer, JsonObject> taxReports = new LinkedHashMap<>(), pbbRequests = new LinkedHashMap<>();   // TaxApi's records by id
    final List<JsonObject> taxObjects = new ArrayList<>();                          // TaxApi's users' tax objects
    final Map<Integer, StoredFile> files = new HashMap<>();
    final Map<Integer, Integer> usage = new HashMap<>();
    private int nextId = 1001;                          // one sequence for all made at run time; seed ids stay below
    String baseUrl;

    State(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config");
        for (JsonElement e : arr("users")) {
            User user = BackendServer.GSON.fromJson(e, User.class);
            user.phone = normalizePhone(user.phone);
            users.put(user.id, user);
        }
        for (JsonElement e : arr("blogs")) blogs.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr("formResults")) {
            FormResult fr = new FormResult();
            fr.id = newId();
            fr.formId = num(e.getAsJsonObject(), "formId");
            fr.createdBy = "admin";
            fr.createdAt = fr.updatedAt = System.currentTimeMillis();
            e.getAsJsonObject().getAsJsonObject("values").entrySet().forEach(v -> fr.values.put(Integer.parseInt(v.getKey()), v.getValue().getAsString()));
            formResults.put(fr.id, fr);
        }
        for (JsonElement e : arr("taxReports")) taxReports.put(num(e.getAsJsonObject(), "id"), taxTicket(e.getAsJsonObject().deepCopy()));
        for (JsonElement e : arr("pbbServiceRequests")) pbbRequests.put(num(e.getAsJsonObject(), "id"), taxTicket(e.getAsJsonObject().deepCopy()));
        for (JsonElement e : arr("taxObjects")) taxObjects.add(e.getAsJsonObject().deepCopy());
    }

    /**
     * A record filed on the tax backend (a non-PBB report, a PBB service request) comes with its request: a ticket
     * of the record's service for the record's taxpayer, carrying the record's id; the record keeps the ticket's id.
     */
    JsonObject taxTicket(JsonObject record) {
        Ticket t = new Ticket();
        t.id = newId();
        t.categoryId = num(record, "categoryId");
        JsonObject cat = category(t.categoryId);
        t.kabId = kabOfCategory(cat);
        t.ownerId = num(record, "userId");
        t.smartgovLayananId = num(record, "id");
        t.description = str(record, "description");
        long same = tickets.values().stream().filter(x -> x.categoryId == t.categoryId).count();
        t.number = str(cat, "Code") + "-" + today().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "-" + String.format("%04d", same + 1);
        t.createdAt = t.updatedAt = System.currentTimeMillis();
        tickets.put(t.id, t);
        addHistory(t, users.get(t.ownerId), "Permohonan dibuat");
        record.addProperty("ticketId", t.id);
        return record;
    }

    int newId() {
        return nextId++;
    }

    JsonArray arr(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** The seed object of a list whose idField equals id, or null. */
    JsonObject byId(String list, String idField, int id) {
        for (JsonElement e : arr(list)) if (num(e.getAsJsonObject(), idField) == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject category(int id) {
        JsonObject c = byId("categories", "Id", id);
        if (c == null) throw BackendServer.notFound("Layanan " + id + " tidak ditemukan");
        return c;
    }

    JsonObject form(int formId) {
        JsonObject f = byId("forms", "formId", formId);
        if (f == null) throw BackendServer.notFound("Formulir " + formId + " tidak ditemukan");
        return f;
    }

    JsonObject opd(int id) {
        return byId("opds", "id", id);
    }

    JsonObject opdOf(JsonObject category) {
        return opd(num(category, "OpdKabupatenKotaId"));
    }

    int kabOfCategory(JsonObject cat) {
        JsonObject opd = opdOf(cat);
        return opd == null ? 0 : num(opd, "kabupatenKotaId");
    }

    /** The server's day, in the zone of the machine it shares with the app (whose queue days start from its own clock). */
    static LocalDate today() {
        return LocalDate.now();
    }

    // ---------------------------------------------------------------- users, tokens, OTP

    static String normalizePhone(String s) {
        if (s == null) return null;
        String d = s.replaceAll("\\D", "");
        return d.startsWith("0") ? "62" + d.substring(1) : d.startsWith("8") ? "62" + d : d;
    }

    /** A user by email, user name or phone, in any spelling (0812…, +62 812…, 62812…). */
    User findUser(String identifier) {
        if (identifier == null || identifier.isBlank()) return null;
        String id = identifier.trim();
        boolean phoneLike = id.matches("[+\\d][\\d\\s-]{6,}");
        for (User u : users.values())
            if (id.equalsIgnoreCase(u.email) || id.equalsIgnoreCase(u.userName) || phoneLike && normalizePhone(id).equals(u.phone)) return u;
        return null;
    }

    private Session session(int userId, boolean refresh, long ttlMillis) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        Session s = new Session();
        s.token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        s.userId = userId;
        s.refresh = refresh;
        s.expiresAt = System.currentTimeMillis() + ttlMillis;
        sessions.put(s.token, s);
        return s;
    }

    /** LoginDao: accessToken, refreshToken, expiresIn (seconds), tokenType. */
    JsonObject issueTokens(User u) {
        long ttl = config.get("accessTokenTtlSeconds").getAsLong();
        return o("accessToken", session(u.id, false, ttl * 1000).token, "refreshToken", session(u.id, true, 30L * 86_400_000).token,
                "expiresIn", ttl, "tokenType", "CTL-BEARER");
    }

    void newOtp(User u) {
        Otp otp = new Otp();
        otp.code = String.format("%04d", random.nextInt(10_000));   // the app's OTP field takes four digits
        otp.expiresAt = System.currentTimeMillis() + config.get("otpTtlSeconds").getAsLong() * 1000L;
        otps.put(u.id, otp);
    }

    /** Checks and uses up the user's OTP; five wrong codes void it. */
    void consumeOtp(User u, String code) {
        Otp otp = otps.get(u.id);
        if (otp == null) throw BackendServer.invalid("otp", "Kode OTP belum diminta");
        if (otp.expiresAt < System.currentTimeMillis()) {
            otps.remove(u.id);
            throw BackendServer.invalid("otp", "Kode OTP sudah kedaluwarsa, minta kode baru");
        }
        if (!otp.code.equals(code == null ? "" : code.trim())) {
            if (++otp.failures >= 5) otps.remove(u.id);
            throw BackendServer.invalid("otp", "Kode OTP salah");
        }
        otps.remove(u.id);
    }

    // ---------------------------------------------------------------- tickets, history, notifications

    void notify(int userId, String audience, int ticketId, String title, String content) {
        Notification n = new Notification();
        n.id = newId();
        n.userId = userId;
        n.audience = audience;
        n.ticketId = ticketId;
        n.title = title;
        n.content = content;
        n.link = "https://govportal.example/citizen/pelayanan-detail/" + ticketId + "/";   // the ticket page, as pushes carry it
        n.createdAt = System.currentTimeMillis();
        notifications.add(n);
    }

    /** Tells the officers of the ticket's office. */
    void notifyOfficers(Ticket t, String title, String content) {
        int opdId = num(category(t.categoryId), "OpdKabupatenKotaId");
        for (User u : users.values()) if (u.opdId == opdId && u.id != t.ownerId) notify(u.id, "pegawai", t.id, title, content);
    }

    /** TicketHistoryDao entry (PegawaiId, Dinas, Jabatan, Name, CreatedAt) plus what happened. */
    void addHistory(Ticket t, User by, String action) {
        JsonObject opd = opdOf(category(t.categoryId));
        boolean citizen = by != null && by.id == t.ownerId;
        t.history.add(o("PegawaiId", by != null && !citizen ? by.id : 0, "Dinas", opd == null ? null : str(opd, "nama"),
                "Jabatan", citizen ? "Pemohon" : by == null ? "Petugas layanan" : by.jabatan, "Name", by == null ? "Sistem" : by.fullName,
                "CreatedAt", System.currentTimeMillis(), "Description", action, "Status", t.status));
    }

    void changeStatus(Ticket t, int status, User by, String note) {
        if (status < 0 || status >= STATUS_LABELS.length) throw BackendServer.invalid("status", "Status tidak dikenal");
        t.status = status;
        t.updatedAt = System.currentTimeMillis();
        t.readByOwner = false;
        String action = "Status menjadi " + STATUS_LABELS[status] + (note == null || note.isBlank() ? "" : ": " + note);
        addHistory(t, by, action);
        notify(t.ownerId, "citizen", t.id, "Permohonan " + t.number, "Permohonan " + t.number + " " + action.toLowerCase(Locale.ROOT));
    }

    /** The owner, or an officer of the ticket's office. */
    boolean canSee(User u, Ticket t) {
        return u.id == t.ownerId || u.opdId > 0 && u.opdId == num(category(t.categoryId), "OpdKabupatenKotaId");
    }

    /** Queue places taken in one session on one day; cancelled and rejected tickets give theirs back. */
    int booked(int scheduleId, String date) {
        return (int) tickets.values().stream().filter(t -> t.scheduleId == scheduleId && date.equals(t.queueDate) && t.status != 6 && t.status != 3).count();
    }

    /** Holidays of an area from a day to a year ahead; a seed date "MM-dd" recurs every year. */
    List<String> holidays(int kabId, LocalDate from) {
        SortedSet<String> out = new TreeSet<>();
        for (JsonElement e : arr("holidays")) {
            int k = num(e.getAsJsonObject(), "kabupatenKotaId");
            String d = str(e.getAsJsonObject(), "date");
            if (k != 0 && k != kabId) continue;
            for (int y = from.getYear(); y <= from.getYear() + 1; y++) {
                String day = d.length() == 5 ? y + "-" + d : d;
                if (day.compareTo(from.toString()) >= 0 && day.compareTo(from.plusYears(1).toString()) <= 0) out.add(day);
            }
        }
        return new ArrayList<>(out);
    }

    boolean isHoliday(String date, int kabId) {
        return holidays(kabId, LocalDate.parse(date)).contains(date);
    }

    StoredFile store(Req.Part p) {
        int id = newId();
        String name = p.filename() == null || p.filename().isBlank() ? "file-" + id : p.filename().replaceAll("[/\\\\]", "_");
        StoredFile f = new StoredFile(id, name, p.contentType() == null ? "application/octet-stream" : p.contentType(), p.data());
        files.put(id, f);
        return f;
    }

    String fileUrl(StoredFile f) {
        return baseUrl + "files/" + f.id() + "/" + URLEncoder.encode(f.name(), StandardCharsets.UTF_8).replace("+", "%20");
    }
}
