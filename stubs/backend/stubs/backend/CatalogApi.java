// Part of the stand-in for the county's REST backend (tests and the local run): catalogues (areas,
// application modules, offices, service categories and their form configuration, holidays, queue
// sessions, opening hours, regions), the blog, stored files, and the plain JSON feeds the app reads
// from fixed hosts, all under one root.
package stubs.backend;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

import static stubs.backend.BackendServer.*;
import static stubs.backend.State.num;
import static stubs.backend.State.str;

final class CatalogApi {
    private final BackendServer s;
    private final State st;

    CatalogApi(BackendServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        s.route("GET", "revenue/tax/kabupaten-kota/application-modules", this::modules);
        s.route("GET", "citizen/kabupatenkota/{id}/ticket-categories", this::categoriesByOffice);
        s.route("GET", "citizen/kabupatenkota/{id}/opd", this::offices);
        s.route("GET", "admin/dashboard/total-pelayanan/opd/{kab}", r -> ok(officesUnder(r.varInt("kab"), 0)));
        s.route("GET", "admin/dashboard/total-pelayanan/kabupaten-kota/{kab}/opd/{opd}", r -> ok(officesUnder(r.varInt("kab"), r.varInt("opd"))));
        s.route("GET", "ticket-categories/get-all", this::categories);
        s.route("GET", "ticket-categories/{id}/ticket-attachment-configuration-form-builder", this::attachmentConfig);
        s.route("GET", "configurations/kalender/hari-libur-by-ticket-category",
                r -> ok(st.holidays(st.kabOfCategory(st.category(r.pi(0, "ticketCategoryId", "ticket_category_id"))), State.today())));
        s.route("GET", "antrian/current-date-schedules", this::schedules);
        s.route("GET", "revenue/tax/layanan/jadwal-layanan", r -> {               // OperationHourDao list: the service's own or the default week
            JsonObject cat = st.category(r.pi(0, "ticketcategoryid", "ticketCategoryId"));
            return ok(cat.has("hours") ? cat.get("hours") : st.config.get("defaultHours"));
        });
        s.route("POST", "helper/history/ticket-category/create", r -> {           // usage counter {ticketCategoryId}
            int id = num(st.category(r.pi(0, "ticketCategoryId", "ticket_category_id", "id")), "Id");
            return ok(true, "count", st.usage.merge(id, 1, Integer::sum));
        });
        s.route("GET", "references/regions/provinsis", r -> regions("provinces", null, 0));
        s.route("GET", "references/regions/provinsis/{id}/kabupaten-kotas", r -> regions("kabupatenKota", "provinsiId", r.varInt("id")));
        s.route("GET", "references/regions/kabupaten-kotas/{id}/kecamatans", r -> regions("kecamatan", "kabupatenKotaId", r.varInt("id")));
        s.route("GET", "references/regions/kecamatans/{id}/kelurahans", r -> regions("kelurahan", "kecamatanId", r.varInt("id")));
        s.route("GET", "taxpayer/blog-category", r -> ok(st.arr("blogCategories")));
        s.route("GET,POST", "taxpayer/blog", this::blog);
        s.route("GET,PATCH,POST", "taxpayer/blog/{id}", this::blogOne);
        s.route("GET,PATCH,POST", "taxpayer/blog/id/{id}", this::blogOne);       // BlogRepository.updateBlog
        s.route("GET", "blog/read/{id}/{slug}", this::blogPage);                   // FENDADOR_URL + …, BlogDetailFragment's WebView
        s.route("GET", "faq", r -> sitePage("faq"));                               // FaqFragment's WebView
        s.route("GET", "term-and-condition", r -> sitePage("term-and-condition")); // TermConditionFragment (term_and_condition_url_*)
        s.route("GET", "files/{id}/{name}", r -> {
            State.StoredFile f = st.files.get(r.varInt("id"));
            if (f == null) throw notFound("Berkas tidak ditemukan");
            return new Res(200, f.type(), f.data());
        });
        // Plain JSON feeds at fixed hosts in the app; a test maps each host root onto baseUrl() + "feeds/".
        s.route("GET", "feeds/region/cctv.json", r -> ok(cameras()));                 // NewsRepository.fetchCctv (data-feed.example)
        s.route("GET", "feeds/region/dinsos.json", r -> ok(st.arr("dinsos")));        // NewsRepository.fetchSocialService
        s.route("GET", "feeds/region/home.json", r -> ok(st.arr("homeServices")));    // NewsRepository.fetchHome
        s.route("GET", "feeds/region/desa.json", this::villages);                     // NewsRepository.fetchVillages
        s.route("GET", "feeds/api/pasar", r -> ok(st.arr("markets")));                // NewsRepository.fetchMarket (market-data.example)
        s.route("GET", "feeds/api/hargakomoditas", this::prices);                     // Today/YesterdayPricesLoader (prices.example)
        s.route("GET", "feeds/api/basic/post", this::news);                           // NewsRepository.fetchPosts (portal.example)
        s.route("GET", "feeds/api/getApp", r -> ok(st.config.get("splash")));         // NewsRepository.fetchAppConfig (attendance.example)
        // Both streams are the same fixed two-second 440 Hz WAV tone, which then ends, where a
        // real radio or camera stream keeps running and a camera's carries video.
        s.route("GET", "radio/audio", r -> new Res(200, "audio/wav", tone(2)));      // the home's radio stream (CustomHomeFragment.startRadioService)
        s.route("GET", "cctv/{name}", r -> new Res(200, "audio/wav", tone(2)));      // a camera's stream (the CCTV screen's player)
    }

    /** The CCTV cameras, each stream address (relative in the seed) on this server. */
    private JsonArray cameras() {
        JsonArray out = st.arr("cctv").deepCopy();
        for (JsonElement e : out) e.getAsJsonObject().addProperty("url", st.baseUrl + str(e.getAsJsonObject(), "url"));
        return out;
    }

    /** A short radio stream: [seconds] of a 440 Hz tone, 8 kHz mono 16-bit WAV. */
    static byte[] tone(int seconds) {
        int rate = 8000, n = rate * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** Sorts by a field ("name", "-name", "module.name", "name desc"); numbers as numbers. */
    private static void sortBy(List<JsonObject> rows, String spec) {
        spec = spec.split(",")[0].trim();
        boolean desc = spec.startsWith("-") || spec.toLowerCase(Locale.ROOT).endsWith(" desc");
        String key = spec.replaceAll("(?i)\\s+(asc|desc)$", "").replaceFirst("^[-+]", "").replaceFirst(".*\\.", "");
        Comparator<JsonObject> c = Comparator.comparing(o -> {
            JsonElement e = o.keySet().stream().filter(k -> k.equalsIgnoreCase(key)).findFirst().map(o::get).orElse(null);
            return e == null || !e.isJsonPrimitive() ? "" : e.getAsJsonPrimitive().isNumber() ? String.format("%020.3f", e.getAsDouble()) : e.getAsString().toLowerCase(Locale.ROOT);
        });
        rows.sort(desc ? c.reversed() : c);
    }

    private static boolean contains(String text, String q) {
        return q == null || text != null && text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------- areas, offices, categories

    /** ApplicationModuleDao list; sort[]=[-]name|code|id, hideWL=true leaves white-label modules out; paged (size 0 = all). */
    private Res modules(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.arr("modules")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (m.remove("whiteLabel").getAsBoolean() && Boolean.parseBoolean(r.p("hideWL"))) continue;
            rows.add(m);
        }
        sortBy(rows, r.p("sort[]", "sort") == null ? "id" : r.p("sort[]", "sort"));
        return page(rows, new Paging(r, 0));
    }

    /** AreaDao list (id, code, name, provinsiId, type, status) under a parent, by name. */
    private Res regions(String list, String parentField, int parentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.arr(list)) {
            if (parentField != null && num(e.getAsJsonObject(), parentField) != parentId) continue;
            JsonObject out = e.getAsJsonObject().deepCopy();
            out.addProperty("status", 1);
            if (!out.has("provinsiId")) out.addProperty("provinsiId", 0);
            rows.add(out);
        }
        sortBy(rows, "name");
        return ok(rows);
    }

    /** desa.json: each kecamatan with its villages (MiteRioKecamatanDao), built from the region lists. */
    private Res villages(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement k : st.arr("kecamatan")) {
            JsonArray desa = new JsonArray();
            for (JsonElement d : st.arr("kelurahan"))
                if (num(d.getAsJsonObject(), "kecamatanId") == num(k.getAsJsonObject(), "id"))
                    desa.add(o("id", num(d.getAsJsonObject(), "id"), "name", str(d.getAsJsonObject(), "name"), "website", str(d.getAsJsonObject(), "website")));
            out.add(o("id", num(k.getAsJsonObject(), "id"), "name", str(k.getAsJsonObject(), "name"), "desa", desa));
        }
        return ok(out);
    }

    /** CategoryDao: the seed fields plus opdName and the flow fields; seed-only keys removed. */
    private JsonObject categoryDao(JsonObject c) {
        JsonObject out = c.deepCopy(), opd = st.opdOf(c);
        for (String k : List.of("formId", "attachments", "hours")) out.remove(k);
        out.addProperty("opdName", opd == null ? null : str(opd, "nama"));
        out.addProperty("IsAutoApprove", 0);
        out.addProperty("AlurLayanan", "1");
        if (num(c, "TipeLayanan") >= 6 && !c.has("QueryPrivaRa")) out.addProperty("QueryPrivaRa", "{\"addtionalConfig\":{\"formId\":" + num(c, "formId") + ",\"rules\":[]}}");
        return out;
    }

    /** Open, and matching ?keyword, ?jenis_pendaftaran_layanan, ?opd_id when given. */
    private boolean categoryMatches(JsonObject c, Req r) {
        int jenis = r.pi(-1, "jenis_pendaftaran_layanan"), opd = r.pi(0, "opd_id");
        return num(c, "Status") == 1 && contains(str(c, "Name") + " " + str(c, "Description"), r.p("keyword", "search"))
                && (jenis < 0 || num(c, "JenisPendaftaranLayanan") == jenis) && (opd <= 0 || num(c, "OpdKabupatenKotaId") == opd);
    }

    /** citizen/kabupatenkota/{id}/ticket-categories: the area's offices with their open categories (CategoryByKabKotaDao). */
    private Res categoriesByOffice(Req r) {
        int kab = r.varInt("id");
        if (st.byId("kabupatenKota", "id", kab) == null) throw notFound("Kabupaten/kota " + kab + " tidak ditemukan");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("opds")) {
            JsonObject opd = e.getAsJsonObject();
            JsonArray cats = new JsonArray();
            for (JsonElement c : st.arr("categories"))
                if (num(c.getAsJsonObject(), "OpdKabupatenKotaId") == num(opd, "id") && categoryMatches(c.getAsJsonObject(), r)) cats.add(categoryDao(c.getAsJsonObject()));
            if (num(opd, "kabupatenKotaId") == kab && !cats.isEmpty())
                out.add(o("id", num(opd, "id"), "nama", str(opd, "nama"), "kode", str(opd, "kode"), "parentId", num(opd, "parentId"), "TicketCategories", cats, "tipe", num(opd, "tipe")));
        }
        return ok(out);
    }

    /** OpdDao list of an area; Count = its open categories. */
    private Res offices(Req r) {
        return ok(offices(r.varInt("id")));
    }

    private JsonArray offices(int kab) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("opds")) {
            JsonObject opd = e.getAsJsonObject();
            long count = st.arr("categories").asList().stream().filter(c -> num(c.getAsJsonObject(), "OpdKabupatenKotaId") == num(opd, "id") && num(c.getAsJsonObject(), "Status") == 1).count();
            if (num(opd, "kabupatenKotaId") == kab)
                out.add(o("KategoriId", num(opd, "id"), "KabupatenKotaId", String.valueOf(kab), "OpdKabupatenKotaId", num(opd, "id"), "OpdKabupatenKotaName", str(opd, "nama"),
                        "Name", str(opd, "nama"), "Count", count, "Child", new JsonArray(), "OpdParendId", num(opd, "parentId")));
        }
        return out;
    }

    /** The service filter's levels (OpdDao with counts): the area's offices directly under office [parent] (0: the top level). */
    private JsonArray officesUnder(int kab, int parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : offices(kab)) {
            if (num(e.getAsJsonObject(), "OpdParendId") == parent) out.add(e);
        }
        return out;
    }

    /** ticket-categories/get-all?kabupaten_kota_id&opd_id&keyword&offset&limit&sort=asc|desc (by Id). */
    private Res categories(Req r) {
        int kab = r.pi(0, "kabupaten_kota_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.arr("categories"))
            if ((kab == 0 || st.kabOfCategory(e.getAsJsonObject()) == kab) && categoryMatches(e.getAsJsonObject(), r)) rows.add(categoryDao(e.getAsJsonObject()));
        sortBy(rows, "desc".equalsIgnoreCase(r.p("sort")) ? "-Id" : "Id");
        return page(rows, new Paging(r, 0));
    }

    /** FormBuilderAttachmentDao: TicketCategory, TicketFileAttachment (what to upload; Status 1 = required), FormBuilder. */
    private Res attachmentConfig(Req r) {
        JsonObject cat = st.category(r.varInt("id"));
        JsonArray atts = new JsonArray();
        if (cat.has("attachments"))
            for (JsonElement e : cat.getAsJsonArray("attachments")) {
                JsonObject a = e.getAsJsonObject();
                atts.add(o("Id", num(a, "AttachmentId"), "AttachmentId", num(a, "AttachmentId"), "CategoryAttachmentId", num(a, "AttachmentId"),
                        "TicketCategoryId", num(cat, "Id"), "Name", str(a, "Name"), "Description", str(a, "Description"),
                        "Status", a.has("Required") && a.get("Required").getAsBoolean() ? 1 : 0));
            }
        return ok(o("TicketCategory", categoryDao(cat), "TicketFileAttachment", atts, "FormBuilder", num(cat, "formId") > 0 ? st.form(num(cat, "formId")) : null));
    }

    /**
     * Queue sessions of a day: filter[]=antrianschedule.kabupatenkotaid|eq|N, filter[]=antrianschedule.ticketcategoryid|eq|N,
     * date=yyyy-MM-dd. quota = places left, statusAntrian 2 while any are left, 1 when full (the app's QueueSessionAdapter); none on a holiday.
     */
    private Res schedules(Req r) {
        Map<String, String> f = filters(r);
        int kab = Integer.parseInt(f.getOrDefault("kabupatenkotaid", "0")), cat = Integer.parseInt(f.getOrDefault("ticketcategoryid", "0"));
        String date = r.date(State.today(), "date").toString();
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("queueSessions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            if (kab > 0 && num(q, "kabupatenKotaId") != kab || cat > 0 && num(q, "ticketCategoryId") != cat || st.isHoliday(date, num(q, "kabupatenKotaId"))) continue;
            int left = Math.max(0, num(q, "quota") - st.booked(num(q, "id"), date));
            q.addProperty("quota", left);
            q.addProperty("status", 1);
            q.addProperty("statusAntrian", left > 0 ? 2 : 1);
            out.add(q);
        }
        return ok(out);
    }

    /** filter[] values "table.field|op|value" or "field:value", as field → value. */
    private static Map<String, String> filters(Req r) {
        Map<String, String> out = new HashMap<>();
        for (String f : r.all("filter[]")) {
            String[] p = f.contains("|") ? f.split("\\|") : f.split("[:=]", 2);
            if (p.length > 1) out.put(p[0].replaceFirst(".*\\.", "").toLowerCase(Locale.ROOT), p[p.length - 1].trim());
        }
        return out;
    }

    // ---------------------------------------------------------------- blog

    /**
     * GET: published BlogDao list (plus the caller's own drafts), page[number]/page[size] or page/per_page,
     * sort[]=[-]createdAt|title, filter[]=blog.blogCategoryId|eq|N (or blogCategoryId=N), keyword.
     * POST (multipart blogCategoryId, title, content, tags, status, kabupatenKotaId, file): a new post.
     */
    private Res blog(Req r) {
        if (r.method.equals("POST")) {
            State.User u = AccountApi.auth(st, r);
            JsonObject b = o("id", st.newId(), "createdBy", u.email, "createdAt", System.currentTimeMillis(), "status", 1);
            applyBlog(b, r, true);
            st.blogs.put(num(b, "id"), b);
            return ok(b);
        }
        State.User u = AccountApi.optAuth(st, r);
        Map<String, String> f = filters(r);
        int cat = Integer.parseInt(f.getOrDefault("blogcategoryid", String.valueOf(r.pi(0, "blogCategoryId"))));
        int kab = Integer.parseInt(f.getOrDefault("kabupatenkotaid", String.valueOf(r.pi(0, "kabupatenKotaId"))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : st.blogs.values())
            if ((num(b, "status") == 1 || u != null && u.email.equals(str(b, "createdBy"))) && (cat == 0 || num(b, "blogCategoryId") == cat)
                    && (kab == 0 || num(b, "kabupatenKotaId") == kab) && contains(str(b, "title") + " " + str(b, "tags"), r.p("keyword", "search")))
                rows.add(b);
        sortBy(rows, r.p("sort[]", "sort") == null ? "-createdAt" : r.p("sort[]", "sort"));
        return page(rows, new Paging(r, 16));
    }

    private void applyBlog(JsonObject b, Req r, boolean creating) {
        int cat = r.pi(num(b, "blogCategoryId"), "blogCategoryId");
        if (st.byId("blogCategories", "id", cat) == null) throw invalid("blogCategoryId", "Kategori blog tidak dikenal");
        if (creating && r.p("title") == null) throw invalid("title", "Judul wajib diisi");
        b.addProperty("blogCategoryId", cat);
        for (String k : List.of("title", "content", "tags")) if (r.p(k) != null) b.addProperty(k, r.p(k));
        b.addProperty("status", r.pi(num(b, "status"), "status"));
        JsonObject kab = st.byId("kabupatenKota", "id", r.pi(num(b, "kabupatenKotaId"), "kabupatenKotaId"));
        b.addProperty("kabupatenKotaId", kab == null ? 0 : num(kab, "id"));
        b.addProperty("provinsiId", kab == null ? 0 : num(kab, "provinsiId"));
        if (!r.files.isEmpty()) b.addProperty("thumbnailPath", st.fileUrl(st.store(r.files.get(0))));
        b.addProperty("updatedAt", System.currentTimeMillis());
    }

    /** GET one post (drafts only to their writer); PATCH multipart, as BlogRepository.updateBlog sends it, by the writer only. */
    private Res blogOne(Req r) {
        JsonObject b = st.blogs.get(r.varInt("id"));
        State.User u = r.method.equals("GET") ? AccountApi.optAuth(st, r) : AccountApi.auth(st, r);
        boolean mine = b != null && u != null && u.email.equals(str(b, "createdBy"));
        if (b == null || r.method.equals("GET") && num(b, "status") != 1 && !mine) throw notFound("Tulisan tidak ditemukan");
        if (r.method.equals("GET")) return ok(b);
        if (!mine) throw forbidden();
        b.addProperty("updatedBy", u.email);
        applyBlog(b, r, false);
        return ok(b);
    }

    /** The page BlogDetailFragment opens at FENDADOR_URL + blog/read/{id}/{slug}. */
    private Res blogPage(Req r) {
        JsonObject b = st.blogs.get(r.varInt("id"));
        String title = b == null || num(b, "status") != 1 ? "Tidak ditemukan" : str(b, "title").replace("<", "&lt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + (b == null || num(b, "status") != 1 ? "" : (b.has("thumbnailPath") ? "<img src=\"" + str(b, "thumbnailPath") + "\">" : "") + str(b, "content")) + "</body></html>";
        return new Res(b == null || num(b, "status") != 1 ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A portal page from the seed's "pages" (path, title, body), as the FAQ and terms WebViews show it. */
    private Res sitePage(String path) {
        JsonObject p = st.arr("pages").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(e -> path.equals(str(e, "path"))).findFirst().orElseThrow(() -> notFound("Halaman tidak ditemukan"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(p, "title") + "</title></head><body><h1>"
                + str(p, "title") + "</h1>" + str(p, "body") + "</body></html>";
        return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- market and news feeds

    /** hargakomoditas?pasar=&tanggal=: each commodity's price that day (latest seeded price on or before it) against the day before. */
    private Res prices(Req r) {
        int market = r.pi(0, "pasar");
        if (st.byId("markets", "id", market) == null) throw notFound("Pasar " + market + " tidak ditemukan");
        LocalDate day = r.date(State.today(), "tanggal");
        JsonArray avg = new JsonArray();
        for (JsonElement e : st.arr("commodities")) {
            JsonObject c = e.getAsJsonObject();
            Double now = priceOn(market, num(c, "id"), day), before = priceOn(market, num(c, "id"), day.minusDays(1));
            if (now == null) continue;
            avg.add(o("id", market * 1000 + num(c, "id"), "komoditas_id", num(c, "id"), "pasar_id", market, "tanggal", day.toString(),
                    "harga_publish", now, "harga_admin", now, "harga_dinamik", now, "harga_pasar", now, "status", "1", "detail_tgl", day.toString(),
                    "kondisi", before == null || now.equals(before) ? "stabil" : now > before ? "naik" : "turun", "namakomoditas", str(c, "nama"),
                    "satuan", str(c, "satuan"), "gambar", str(c, "gambar"), "total", String.valueOf(now.longValue()),
                    "total_kemaren", before == null ? null : String.valueOf(before.longValue())));
        }
        return ok(o("avg", avg));
    }

    private Double priceOn(int market, int commodity, LocalDate day) {
        return st.arr("prices").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(p -> num(p, "pasar") == market && num(p, "komoditas") == commodity && str(p, "tanggal").compareTo(day.toString()) <= 0)
                .max(Comparator.comparing(p -> str(p, "tanggal"))).map(p -> p.get("harga").getAsDouble()).orElse(null);
    }

    /** News posts, newest first; ?search= and paging. */
    private Res news(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.arr("news")) if (contains(str(e.getAsJsonObject(), "post_title"), r.p("search", "keyword"))) rows.add(e.getAsJsonObject());
        sortBy(rows, "-post_last_update");
        return page(rows, new Paging(r, 0));
    }
}
