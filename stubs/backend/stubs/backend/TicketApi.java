// Part of the stand-in for the county's REST backend (tests and the local run): service requests
// (tickets) — create (multipart), my list, counts, detail, activize, cancel, history, public search, print
// preview, access requests — with their comments, attachments and notifications, and the form-builder results
// (filled forms and "sumber data" data-source lists) behind them.
package stubs.backend;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static stubs.backend.BackendServer.*;
import static stubs.backend.State.num;
import static stubs.backend.State.str;

final class TicketApi {
    private final BackendServer s;
    private final State st;

    TicketApi(BackendServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        s.route("POST", "tickets/create", this::create);
        s.route("GET", "tickets/permohonan-saya", this::list);
        s.route("GET", "tickets/get-ticket-citizen", this::list);
        s.route("GET", "tickets/counts", this::counts);
        s.route("GET", "tickets/detail/{id}", this::detail);               // {id}: ticket id or number
        s.route("POST", "tickets/activize", this::activize);
        s.route("POST", "tickets/cancel", this::cancel);
        s.route("POST", "access-requests", this::requestAccess);
        s.route("GET", "tickets/histories", this::histories);
        s.route("GET", "tickets/{id}/histories", this::histories);
        s.route("GET", "tracking/tickets", this::search);                  // TicketApi.trackingUrl ("…//tracking/tickets")
        s.route("GET", "tickets/search", this::search);
        s.route("POST", "tickets/preview-cetakan", this::preview);
        s.route("POST", "tickets/{id}/attachments", this::updateAttachments);
        s.route("POST", "tickets/attachments/update", this::updateAttachments);
        s.route("POST", "tickets/update-attachment/{id}", this::updateAttachments);   // UpdateAttachmentLambda
        s.route("POST", "comments/create", this::comment);
        s.route("GET", "tickets/{id}/comments", this::comments);
        s.route("POST", "comments/{id}/cancel", this::cancelComment);
        s.route("GET", "notifications/citizen", r -> notifications(r, "citizen"));
        s.route("GET", "notifications/pegawai", r -> notifications(r, "pegawai"));
        s.route("POST", "notifications/read", this::readNotifications);
        s.route("POST", "notifications/read/byid", this::readNotifications);
        s.route("POST", "notifications/delete", this::deleteNotification);
        s.route("POST", "formbuilder/forms/results-bulk", this::resultsBulk);
        s.route("GET,POST", "formbuilder/forms/query", this::query);
        s.route("GET", "formbuilder/forms/{id}", r -> ok(formWith(r.varInt("id"), null)));
        s.route("GET", "formbuilder/forms/{id}/element/{el}/data", this::elementOptions);
        s.route("GET", "api/v2/datasource/forms/{id}/element/{el}", this::elementOptions);
        s.route("POST", "formbuilder/forms/results/kabupaten-kota/{id}/upload", this::upload);
    }

    // ---------------------------------------------------------------- form builder

    /** FormBuilderDao of a form; with a result, each element carries elementResult {id, value}. */
    JsonObject formWith(int formId, State.FormResult fr) {
        JsonObject out = st.form(formId).deepCopy();
        if (fr != null)
            for (JsonElement e : out.getAsJsonArray("elements")) {
                JsonObject el = e.getAsJsonObject();
                String v = fr.values.get(num(el, "elementId"));
                if (v != null) el.add("elementResult", o("id", fr.id * 100 + num(el, "elementId"), "value", v));
                // a group's rows as valueGroup: each row its groupElements with their answers
                JsonArray group = new JsonArray();
                for (Map<Integer, String> row : fr.rows.getOrDefault(num(el, "elementId"), List.of())) {
                    JsonArray cells = el.getAsJsonArray("groupElements").deepCopy();
                    cells.forEach(c -> { String cv = row.get(num(c.getAsJsonObject(), "elementId")); if (cv != null) c.getAsJsonObject().add("elementResult", o("value", cv)); });
                    group.add(o("groupElements", cells));
                }
                if (!group.isEmpty()) el.add("elementResult", o("id", fr.id * 100 + num(el, "elementId"), "valueGroup", group));
            }
        return out;
    }

    /**
     * element_id[i]/value[i] in their order into [values], an answer of a group's element (groupElements of a type 11)
     * into that group's rows in [rows]: a row ends where one of its elements comes again (FormResultMapperLambda sends
     * each row's answers one after another, none for the group element itself).
     */
    private static void split(JsonObject form, Req r, Map<Integer, String> values, Map<Integer, List<Map<Integer, String>>> rows) {
        Map<Integer, Integer> groupOf = new HashMap<>();
        for (JsonElement e : form.getAsJsonArray("elements"))
            if (e.getAsJsonObject().has("groupElements"))
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("groupElements")) groupOf.put(num(c.getAsJsonObject(), "elementId"), num(e.getAsJsonObject(), "elementId"));
        Map<Integer, String> vals = r.indexed("value");
        r.indexed("element_id").forEach((i, el) -> {
            int id = Integer.parseInt(el);
            if (!groupOf.containsKey(id)) { values.put(id, vals.getOrDefault(i, "")); return; }
            List<Map<Integer, String>> group = rows.computeIfAbsent(groupOf.get(id), g -> new ArrayList<>());
            if (group.isEmpty() || group.get(group.size() - 1).containsKey(id)) group.add(new TreeMap<>());
            group.get(group.size() - 1).put(id, vals.getOrDefault(i, ""));
        });
    }

    /** FormBuilderResultDao: formId, formResultId, form, createdBy, createdAt, updatedAt. */
    JsonObject resultDao(State.FormResult fr) {
        return o("formId", fr.formId, "formResultId", fr.id, "form", formWith(fr.formId, fr), "createdBy", fr.createdBy,
                "createdAt", fr.createdAt, "updatedAt", fr.updatedAt);
    }

    /** Checks values against the form: known elements, required ones, numbers, lengths, option values. */
    private static void validate(JsonObject form, Map<Integer, String> values, Map<Integer, List<Map<Integer, String>>> rows, boolean requireAll) {
        Set<Integer> known = new HashSet<>();
        for (JsonElement e : form.getAsJsonArray("elements")) {
            JsonObject el = e.getAsJsonObject();
            int id = num(el, "elementId"), type = num(el, "type");
            known.add(id);
            String v = values.get(id), label = str(el, "label"), item = String.valueOf(id);
            if (el.has("groupElements")) {   // a group: given by its rows, each checked against the group's elements
                List<Map<Integer, String>> group = rows.getOrDefault(id, List.of());
                if (group.isEmpty() && requireAll && num(el, "presence") == 1) throw invalid(item, label + " wajib diisi");
                for (Map<Integer, String> row : group) validate(o("elements", el.get("groupElements")), row, Map.of(), requireAll);
            } else if (v == null || v.isBlank()) {
                if (requireAll && num(el, "presence") == 1) throw invalid(item, label + " wajib diisi");
            } else if (type == 3 && !v.matches("-?\\d+([.,]\\d+)?")) {
                throw invalid(item, label + " harus berupa angka");
            } else if (el.has("minimumLength") && v.length() < num(el, "minimumLength") || el.has("maximumLength") && v.length() > num(el, "maximumLength")) {
                throw invalid(item, label + " harus " + num(el, "minimumLength") + "–" + num(el, "maximumLength") + " karakter");
            } else if ((type == 4 || type == 6) && el.has("options") && !el.get("options").toString().contains("\"value\":" + GSON.toJson(v))) {
                throw invalid(item, label + ": pilihan tidak dikenal");
            }
        }
        for (Integer id : values.keySet()) if (!known.contains(id)) throw invalid(String.valueOf(id), "Elemen " + id + " bukan bagian formulir ini");
    }

    /** Creates (resultId 0) or updates a filled form, merging the new values in. */
    private State.FormResult saveResult(int formId, int resultId, Map<Integer, String> values, Map<Integer, List<Map<Integer, String>>> rows, State.User by, boolean requireAll) {
        State.FormResult fr = resultId > 0 ? st.formResults.get(resultId) : null;
        if (resultId > 0 && (fr == null || fr.formId != formId)) throw notFound("Hasil formulir " + resultId + " tidak ditemukan");
        Map<Integer, String> merged = new TreeMap<>(fr == null ? Map.of() : fr.values);
        merged.putAll(values);
        Map<Integer, List<Map<Integer, String>>> mergedRows = new TreeMap<>(fr == null ? Map.of() : fr.rows);
        mergedRows.putAll(rows);
        validate(st.form(formId), merged, mergedRows, requireAll);
        if (fr == null) {
            fr = new State.FormResult();
            fr.id = st.newId();
            fr.formId = formId;
            fr.createdBy = by == null ? null : by.email;
            fr.createdAt = System.currentTimeMillis();
            st.formResults.put(fr.id, fr);
        }
        fr.values.putAll(merged);
        fr.rows.putAll(mergedRows);
        fr.updatedAt = System.currentTimeMillis();
        return fr;
    }

    /** formbuilder/forms/results-bulk {formId, dataResults:[{formResultId, elementResults:[{elementId, value}], elementGroupResults:[[…]]}]}. */
    private Res resultsBulk(Req r) {
        State.User u = AccountApi.auth(st, r);
        if (!r.body().has("dataResults")) throw invalid("dataResults", "dataResults wajib diisi");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.body().getAsJsonArray("dataResults")) {
            JsonObject d = e.getAsJsonObject();
            Map<Integer, String> values = new TreeMap<>();
            collect(d.get("elementResults"), values);
            if (d.has("elementGroupResults")) d.getAsJsonArray("elementGroupResults").forEach(g -> collect(g, values));
            out.add(resultDao(saveResult(r.pi(0, "formId"), num(d, "formResultId"), values, Map.of(), u, true)));
        }
        return ok(out);
    }

    private static void collect(JsonElement list, Map<Integer, String> values) {
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject er = e.getAsJsonObject();
                String v = str(er, "value") != null ? str(er, "value") : str(er, "rawValue");
                if (num(er, "elementId") > 0 && v != null) values.put(num(er, "elementId"), v);
            }
    }

    /**
     * Data-source rows (PrivaRa): POST {privaRa: "{formId, rules:[{elementId, operator, elementValue, logic}]}", keyword,
     * filterQuery: "{rules:[…]}" (the list's applied filter rules; also apply), filterLoc: {lat, lng, radius km}} or GET ?formId&keyword; page[number]/page[size].
     * Answers FormBuilderDao with the matching formResults.
     */
    private Res query(Req r) {
        JsonObject b = r.body();
        JsonObject cfg = str(b, "privaRa") != null && !str(b, "privaRa").isBlank() ? JsonParser.parseString(str(b, "privaRa")).getAsJsonObject() : new JsonObject();
        int formId = cfg.has("formId") ? num(cfg, "formId") : r.pi(0, "formId", "form_id");
        List<JsonObject> rules = new ArrayList<>();
        if (cfg.has("rules")) cfg.getAsJsonArray("rules").forEach(x -> rules.add(x.getAsJsonObject()));
        if (str(b, "filterQuery") != null) {
            // the app (TicketRepository.searchServices) sends the JSON text of {rules: [...]} (the list's applied filter rules); they narrow the rows
            JsonElement fq = JsonParser.parseString(str(b, "filterQuery"));
            JsonArray fqList = fq.isJsonArray() ? fq.getAsJsonArray() : fq.getAsJsonObject().has("rules") ? fq.getAsJsonObject().getAsJsonArray("rules") : new JsonArray();
            fqList.forEach(x -> { if (x.isJsonObject()) rules.add(x.getAsJsonObject()); });
        }
        String kw = r.p("keyword") == null ? null : r.p("keyword").toLowerCase(Locale.ROOT);
        JsonObject loc = b.has("filterLoc") ? b.getAsJsonObject("filterLoc") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (State.FormResult fr : st.formResults.values())
            if (fr.formId == formId && rulesMatch(fr, rules) && (kw == null || fr.values.values().stream().anyMatch(v -> v.toLowerCase(Locale.ROOT).contains(kw)))
                    && (loc == null || near(fr, loc.get("lat").getAsDouble(), loc.get("lng").getAsDouble(), loc.get("radius").getAsDouble())))
                rows.add(resultDao(fr));
        Paging p = new Paging(r, 20);
        JsonObject data = formWith(formId, null);
        JsonArray pageRows = new JsonArray();
        rows.subList(Math.min(p.offset, rows.size()), p.size <= 0 ? rows.size() : Math.min(rows.size(), p.offset + p.size)).forEach(pageRows::add);
        data.add("formResults", pageRows);
        return ok(data, "meta", o("page", p.number, "size", p.size, "total", rows.size()));
    }

    /**
     * Rules with operator =, != / <>, like, IS NULL / IS NOT NULL (no or blank value), <, <=, >, >= (as numbers when both
     * sides are numbers, else as text: dates yyyy-MM-dd and times HH:mm order as text), joined left to right by logic "and" (default) or "or".
     */
    private static boolean rulesMatch(State.FormResult fr, List<JsonObject> rules) {
        Boolean acc = null;
        for (JsonObject rule : rules) {
            String op = str(rule, "operator"), want = String.valueOf(str(rule, "elementValue")).toLowerCase(Locale.ROOT);
            if (op == null || op.isBlank() || str(rule, "elementId") == null) continue;
            String have = fr.values.getOrDefault(Integer.parseInt(str(rule, "elementId").trim()), "").toLowerCase(Locale.ROOT);
            boolean m = switch (op.trim().toLowerCase(Locale.ROOT)) {
                case "!=", "<>", "neq" -> !have.equals(want);
                case "like", "contains" -> have.contains(want);
                case "is null" -> have.isBlank();
                case "is not null" -> !have.isBlank();
                case "<" -> !have.isBlank() && compare(have, want) < 0;
                case "<=" -> !have.isBlank() && compare(have, want) <= 0;
                case ">" -> !have.isBlank() && compare(have, want) > 0;
                case ">=" -> !have.isBlank() && compare(have, want) >= 0;
                default -> have.equals(want);
            };
            acc = acc == null ? m : "or".equalsIgnoreCase(str(rule, "logic")) ? acc || m : acc && m;
        }
        return acc == null || acc;
    }

    /** a before b (negative), equal (0) or after (positive): as numbers when both are numbers, else as text. */
    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a.trim()), Double.parseDouble(b.trim()));
        } catch (NumberFormatException notNumbers) {
            return a.trim().compareTo(b.trim());
        }
    }

    /** True when some "lat,lng" value of the row lies within radiusKm. */
    private static boolean near(State.FormResult fr, double lat, double lng, double radiusKm) {
        for (String v : fr.values.values()) {
            if (!v.matches("\\s*-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?\\s*")) continue;
            String[] ll = v.split(",");
            double la = Math.toRadians(Double.parseDouble(ll[0].trim())), dLa = la - Math.toRadians(lat);
            double dLo = Math.toRadians(Double.parseDouble(ll[1].trim()) - lng);
            double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLo / 2), 2);
            if (2 * 6371 * Math.asin(Math.sqrt(h)) <= radiusKm) return true;
        }
        return false;
    }

    /** OptionDao list of a dropdown/radio element, filtered by ?keyword|query|search, paged. */
    private Res elementOptions(Req r) {
        int elId = r.varInt("el");
        String q = r.p("keyword", "query", "search");
        for (JsonElement e : formWith(r.varInt("id"), null).getAsJsonArray("elements")) {
            if (num(e.getAsJsonObject(), "elementId") != elId) continue;
            List<JsonObject> opts = new ArrayList<>();
            if (e.getAsJsonObject().has("options"))
                for (JsonElement op : e.getAsJsonObject().getAsJsonArray("options"))
                    if (q == null || String.valueOf(str(op.getAsJsonObject(), "text")).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) opts.add(op.getAsJsonObject());
            return page(opts, new Paging(r, 0));
        }
        throw notFound("Elemen " + elId + " tidak ditemukan");
    }

    /** formbuilder/forms/results/kabupaten-kota/{id}/upload: stores files; with form_result_id + element_id (or id + elementResultId) the URL becomes the value. */
    private Res upload(Req r) {
        State.User u = AccountApi.auth(st, r);
        if (r.files.isEmpty()) throw invalid("file", "Berkas wajib diunggah");
        String url = null;
        for (Req.Part p : r.files) url = st.fileUrl(st.store(p));
        int resultId = r.pi(0, "form_result_id", "formResultId", "id"), elementId = r.pi(0, "element_id", "elementId");
        // the app (FormAttachmentUpload) names the answer by id + elementResultId, as tickets/create gave them out (result id × 100 + element id)
        if (elementId == 0 && r.pi(0, "elementResultId") > 0) elementId = r.pi(0, "elementResultId") - resultId * 100;
        if (resultId > 0 && elementId > 0) {
            State.FormResult fr = st.formResults.get(resultId);
            if (fr == null) throw notFound("Hasil formulir " + resultId + " tidak ditemukan");
            saveResult(fr.formId, resultId, Map.of(elementId, url), Map.of(), u, false);
        }
        return ok(true);
    }

    // ---------------------------------------------------------------- tickets

    private State.Ticket ticket(String idOrNumber) {
        if (idOrNumber == null) throw invalid("ticket_id", "ticket_id wajib diisi");
        for (State.Ticket t : st.tickets.values())
            if (String.valueOf(t.id).equals(idOrNumber.trim()) || t.number.equalsIgnoreCase(idOrNumber.trim())) return t;
        throw notFound("Nomor tiket " + idOrNumber + " tidak ditemukan");
    }

    /** A ticket's QR code as the detail shows it: its number drawn as a QR code, a PNG in base 64. */
    static String qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 160, 160);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AttachmentDao of a stored file on a ticket. */
    private JsonObject attachment(State.StoredFile f, State.Ticket t, int categoryAttachmentId, int status, String note) {
        String name = f.name();
        JsonObject cat = st.category(t.categoryId);
        if (cat.has("attachments"))
            for (JsonElement a : cat.getAsJsonArray("attachments"))
                if (num(a.getAsJsonObject(), "AttachmentId") == categoryAttachmentId) name = str(a.getAsJsonObject(), "Name");
        return o("Id", f.id(), "AttachmentId", f.id(), "CategoryAttachmentId", categoryAttachmentId, "TicketCategoryId", t.categoryId,
                "Name", name, "Status", status, "FileName", f.name(), "FilePath", "files/" + f.id() + "/" + f.name(), "FileUrl", st.fileUrl(f),
                "TypeName", f.type(), "CreatedAt", System.currentTimeMillis(), "Note", note);
    }

    /**
     * POST tickets/create, multipart as TicketRepository.saveDraft / FormResultMapperLambda send it: ticket_category_id,
     * kabupaten_kota_id_pemohon, description, draft_status (4 = draft), form_id + form_result_id or element_id[i] + value[i],
     * tanggal_antrian + schedule_id (queue), files[i] + category_attachment_id[i].
     */
    private Res create(Req r) {
        State.User u = AccountApi.auth(st, r);
        if (r.p("ticket_category_id") == null) throw invalid("ticket_category_id", "Layanan wajib dipilih");
        JsonObject cat = st.category(r.pi(0, "ticket_category_id"));
        if (num(cat, "Status") != 1) throw invalid("ticket_category_id", "Layanan sedang ditutup");
        boolean draft = r.pi(0, "draft_status") == 4;
        State.Ticket t = new State.Ticket();
        t.categoryId = num(cat, "Id");
        t.kabId = r.pi(st.kabOfCategory(cat), "kabupaten_kota_id_pemohon");
        t.ownerId = u.id;
        t.status = draft ? 4 : 0;
        t.description = r.p("description");
        // queue place: a session of this service, a working day from today on, a free place
        int scheduleId = r.pi(0, "schedule_id");
        if (scheduleId > 0 || r.p("tanggal_antrian") != null) {
            JsonObject ses = st.byId("queueSessions", "id", scheduleId);
            if (ses == null || num(ses, "ticketCategoryId") != t.categoryId) throw invalid("schedule_id", "Sesi antrian tidak tersedia untuk layanan ini");
            LocalDate day = r.date(State.today(), "tanggal_antrian");
            if (day.isBefore(State.today())) throw invalid("tanggal_antrian", "Tanggal antrian sudah lewat");
            if (st.isHoliday(day.toString(), num(ses, "kabupatenKotaId"))) throw invalid("tanggal_antrian", "Tanggal antrian jatuh pada hari libur");
            if (st.booked(scheduleId, day.toString()) >= num(ses, "quota")) throw invalid("schedule_id", "Kuota antrian sesi ini sudah penuh");
            t.scheduleId = scheduleId;
            t.queueDate = day.toString();
            t.queueNo = st.booked(scheduleId, t.queueDate) + 1;
        } else if (num(cat, "JenisPendaftaranLayanan") == 1 && !draft) {
            throw invalid("schedule_id", "Layanan ini memerlukan antrian: pilih tanggal dan sesi");
        }
        // attachments: the required ones of the service must be among category_attachment_id[i]
        Map<Integer, String> catAtt = r.indexed("category_attachment_id");
        List<Integer> given = r.files.stream().map(p -> Integer.parseInt(catAtt.getOrDefault(Req.index(p), "0"))).toList();
        if (!draft && cat.has("attachments"))
            for (JsonElement a : cat.getAsJsonArray("attachments")) {
                JsonObject att = a.getAsJsonObject();
                if (att.has("Required") && att.get("Required").getAsBoolean() && !given.contains(num(att, "AttachmentId")))
                    throw invalid("files", "Lampiran " + str(att, "Name") + " wajib diunggah");
            }
        // the form: a result saved before (form_result_id) and/or element_id[i]/value[i] sent here
        State.FormResult fr = null;
        if (num(cat, "formId") > 0) {
            if (r.pi(0, "form_id") > 0 && r.pi(0, "form_id") != num(cat, "formId")) throw invalid("form_id", "Formulir tidak sesuai dengan layanan");
            Map<Integer, String> values = new TreeMap<>();
            Map<Integer, List<Map<Integer, String>>> rows = new TreeMap<>();
            split(st.form(num(cat, "formId")), r, values, rows);
            fr = saveResult(num(cat, "formId"), r.pi(0, "form_result_id"), values, rows, u, !draft);
            t.formResultId = fr.id;
        }
        for (int i = 0; i < r.files.size(); i++) t.files.add(attachment(st.store(r.files.get(i)), t, given.get(i), 0, null));
        t.chainTrxId = chainOf(u, r.pi(0, "chain_trx_id"), t.categoryId);
        t.id = st.newId();
        String day = State.today().format(DateTimeFormatter.BASIC_ISO_DATE);
        long same = st.tickets.values().stream().filter(x -> x.categoryId == t.categoryId && x.number.contains("-" + day + "-")).count();
        // the day's run in 10 digits: at least 22 characters, the least the app's ticket search takes
        t.number = str(cat, "Code") + "-" + day + "-" + String.format("%010d", same + 1);
        t.createdAt = t.updatedAt = System.currentTimeMillis();
        st.tickets.put(t.id, t);
        st.addHistory(t, u, draft ? "Draf permohonan disimpan" : "Permohonan dibuat");
        if (!draft) {
            st.notify(u.id, "citizen", t.id, "Permohonan " + t.number, "Permohonan " + str(cat, "Name") + " berhasil dibuat dengan nomor " + t.number);
            st.notifyOfficers(t, "Permohonan baru " + t.number, u.fullName + " mengajukan " + str(cat, "Name"));
        }
        JsonObject formData = null;
        if (fr != null) {
            JsonArray els = new JsonArray();
            for (JsonElement e : st.form(fr.formId).getAsJsonArray("elements")) {
                int id = num(e.getAsJsonObject(), "elementId");
                els.add(o("ElementId", id, "ElementResultId", fr.id * 100 + id, "ParentId", num(e.getAsJsonObject(), "parentId"),
                        "Label", str(e.getAsJsonObject(), "label"), "Value", fr.values.get(id)));
            }
            formData = o("FormId", fr.formId, "FormResultId", fr.id, "FormElementResult", els);
        }
        String queueCode = t.queueNo > 0 ? str(cat, "Code") + "-" + String.format("%03d", t.queueNo) : null;
        // CreateTicketResponse extends BaseTicketDao, which the app lacks: its fields go out in both spellings.
        return ok(true, "ticketId", t.id, "TicketId", t.id, "ticketNumber", t.number, "TicketNumber", t.number, "kodeQr", t.number, "KodeQr", t.number,
                "kodeAntrian", queueCode, "KodeAntrian", queueCode, "formResultData", formData, "FormResultData", formData);
    }

    /** TicketDao as the detail and the lists read it. */
    private JsonObject ticketDao(State.Ticket t, State.User viewer) {
        JsonObject cat = st.category(t.categoryId), opd = st.opdOf(cat), kab = st.byId("kabupatenKota", "id", t.kabId);
        State.User owner = st.users.get(t.ownerId);
        List<State.Comment> cs = st.comments.values().stream().filter(c -> c.ticketId == t.id).toList();
        boolean isOwner = viewer.id == t.ownerId;
        JsonObject queue = null;
        if (t.scheduleId > 0) {
            JsonObject ses = st.byId("queueSessions", "id", t.scheduleId);
            queue = o("id", t.id, "scheduleId", t.scheduleId, "kabupatenKotaId", num(ses, "kabupatenKotaId"), "userId", t.ownerId, "nama", owner.fullName,
                    "ticketCategoryId", t.categoryId, "ticketId", t.id, "noAntrian", t.queueNo, "systemOrderNo", t.queueNo, "tanggal", t.queueDate,
                    "jamMulai", str(ses, "jamMulai"), "jamSelesai", str(ses, "jamSelesai"), "status", t.status == 6 ? 0 : 1, "zonaWaktu", str(ses, "zonaWaktu"));
        }
        JsonArray labels = new JsonArray();
        labels.add(State.STATUS_LABELS[t.status]);
        return o("TicketId", t.id, "TicketNumber", t.number, "Category", str(cat, "Name"), "TicketCategoryId", t.categoryId,
                "KabupatenKotaName", kab == null ? null : str(kab, "description"), "Code", str(cat, "Code"), "Type", num(cat, "Type"),
                "SmartgovLayananId", t.smartgovLayananId,
                "Description", t.description, "Antrian", t.queueNo, "AdditionalCode", t.queueNo > 0 ? str(cat, "Code") + "-" + String.format("%03d", t.queueNo) : null, "TipeAntrian", t.scheduleId > 0 ? 1 : 0, "NamaPembuat", owner.fullName,
                "NamaPemohon", owner.fullName, "NamaOpdKabupatenPembuat", opd == null ? null : str(opd, "nama"), "Status", t.status,
                "StatusLabel", State.STATUS_LABELS[t.status], "StatusLabels", labels, "Lampiran", t.files.size(), "Komentar", cs.size(),
                "Komunikasi", cat.has("Komunikasi") ? num(cat, "Komunikasi") : 1,   // comments open unless the service says 0
                "NewComment", isOwner ? cs.stream().filter(c -> c.userId != t.ownerId && !c.seenByOwner).count() : 0,
                "IsRead", isOwner && !t.readByOwner ? 0 : 1, "IsActive", t.active ? 1 : 0, "CreatedBy", t.ownerId, "CreatedByUmum", owner.fullName, "CreatedByEmail", owner.email,
                "UserEmailReference", owner.email, "CreatedAt", t.createdAt, "UpdatedAt", t.updatedAt, "IsOwner", isOwner ? 1 : 0, "IsOwnerOpdId", viewer.opdId,
                "files", t.files, "FormBuilderResult", t.formResultId > 0 ? resultDao(st.formResults.get(t.formResultId)) : null,
                "OpdId", num(cat, "OpdKabupatenKotaId"), "Estimation", num(cat, "Estimation"), "JenisLayanan", num(cat, "JenisPendaftaranLayanan"),
                "QrCode", qrPng(t.number), "DetailAntrian", queue, "ChainTicket", chainTicket(t), "AlurLayanan", "1", "canHandle", viewer.opdId > 0 && !isOwner, "isExpired", false);
    }

    /**
     * ChainTicketDao of a ticket whose service has follow-up services (seed "CategoryChain") or that is one: the
     * follow-ups in their order, and the chain's tickets (a chain is named by its first ticket; drafts left out).
     */
    private JsonObject chainTicket(State.Ticket t) {
        JsonObject cat = st.category(t.categoryId);
        if (!cat.has("CategoryChain") && t.chainTrxId == 0) return null;
        int chain = t.chainTrxId > 0 ? t.chainTrxId : t.id, position = 0;
        JsonArray follow = new JsonArray(), history = new JsonArray();
        if (cat.has("CategoryChain"))
            for (JsonElement e : cat.getAsJsonArray("CategoryChain")) {
                JsonObject c = st.category(e.getAsInt()), opd = st.opdOf(c);
                follow.add(o("TicketCategoryId", num(c, "Id"), "kabupatenKotaId", st.kabOfCategory(c), "OpdKabupatenKotaId", num(c, "OpdKabupatenKotaId"),
                        "CategoryName", str(c, "Name"), "OpdName", opd == null ? null : str(opd, "nama"), "Description", str(c, "Description"), "Position", ++position));
            }
        for (State.Ticket x : st.tickets.values())
            if (x.status != 4 && (x.id == chain || x.chainTrxId == chain))
                history.add(o("TicketNumber", x.number, "CategoryName", str(st.category(x.categoryId), "Name"), "TicketId", x.id,
                        "TicketCategoryId", x.categoryId, "Description", x.description, "Status", x.status, "CreatedBy", st.users.get(x.ownerId).fullName,
                        "CreatedAt", x.createdAt, "UpdatedAt", x.updatedAt, "EndProgressAt", x.status == 2 || x.status == 3 ? x.updatedAt : 0));
        return o("ChainTrxId", chain, "CategoryChain", follow, "ChainTicketHistory", history);
    }

    /** chain_trx_id of a new ticket: a chain the user can see, whose tickets' services list this one as a follow-up (or hold it: a resubmission). */
    private int chainOf(State.User u, int chain, int categoryId) {
        if (chain <= 0) return 0;
        State.Ticket first = st.tickets.get(chain);
        if (first == null || first.chainTrxId != 0 || !st.canSee(u, first)) throw invalid("chain_trx_id", "Rangkaian layanan tidak ditemukan");
        for (State.Ticket x : st.tickets.values()) {
            JsonObject c = st.category(x.categoryId);
            if ((x.id == chain || x.chainTrxId == chain) && (x.categoryId == categoryId || c.has("CategoryChain")
                    && c.getAsJsonArray("CategoryChain").contains(new com.google.gson.JsonPrimitive(categoryId)))) return chain;
        }
        throw invalid("chain_trx_id", "Layanan ini bukan layanan lanjutan dari rangkaian tersebut");
    }

    /**
     * My requests: the user's tickets (an officer also gets those of the office). Filters: status (comma list),
     * ticket_category_id, opd_id, keyword; sort=asc|desc or sort[]=[-]CreatedAt|TicketNumber|Status; paging (none: all). Newest first.
     */
    private Res list(Req r) {
        State.User u = AccountApi.auth(st, r);
        String status = r.p("status"), kw = r.p("keyword", "search");
        int cat = r.pi(0, "ticket_category_id"), opd = r.pi(0, "opd_id");
        List<State.Ticket> found = new ArrayList<>();
        for (State.Ticket t : st.tickets.values()) {
            JsonObject c = st.category(t.categoryId);
            if (st.canSee(u, t) && (status == null || ("," + status.replace(" ", "") + ",").contains("," + t.status + ","))
                    && (cat == 0 || t.categoryId == cat) && (opd == 0 || num(c, "OpdKabupatenKotaId") == opd)
                    && (kw == null || (t.number + " " + str(c, "Name") + " " + t.description).toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT))))
                found.add(t);
        }
        String sort = r.p("sort[]", "sort") == null ? "desc" : r.p("sort[]", "sort"), key = sort.toLowerCase(Locale.ROOT);
        Comparator<State.Ticket> cmp = key.contains("number") ? Comparator.comparing(t -> t.number)
                : key.contains("status") ? Comparator.<State.Ticket>comparingInt(t -> t.status).thenComparingInt(t -> t.id) : Comparator.comparingInt(t -> t.id);
        found.sort(sort.startsWith("-") || key.endsWith("desc") ? cmp.reversed() : cmp);
        return page(found.stream().map(t -> ticketDao(t, u)).toList(), new Paging(r, 0));
    }

    /** DashboardDao list (Name, Count) of the user's tickets per status, "Semua" first. */
    private Res counts(Req r) {
        State.User u = AccountApi.auth(st, r);
        int[] n = new int[State.STATUS_LABELS.length];
        st.tickets.values().stream().filter(t -> st.canSee(u, t)).forEach(t -> n[t.status]++);
        JsonArray out = new JsonArray();
        out.add(o("Name", "Semua", "Count", Arrays.stream(n).sum()));
        for (int i = 0; i < n.length; i++) out.add(o("Name", State.STATUS_LABELS[i], "Count", n[i], "Status", i));
        return ok(out);
    }

    /** TicketDao; the owner reading it marks it and its comments read. */
    private Res detail(Req r) {
        State.User u = AccountApi.auth(st, r);
        State.Ticket t = ticket(r.var("id"));
        if (!st.canSee(u, t)) throw forbidden();
        JsonObject dao = ticketDao(t, u);
        if (u.id == t.ownerId) {
            t.readByOwner = true;
            st.comments.values().forEach(c -> { if (c.ticketId == t.id) c.seenByOwner = true; });
        }
        return ok(dao);
    }

    /** tickets/activize (form ticket_id): the app marks a ticket it can see active as its detail opens. */
    private Res activize(Req r) {
        State.User u = AccountApi.auth(st, r);
        State.Ticket t = ticket(r.p("ticket_id", "ticketId"));
        if (!st.canSee(u, t)) throw forbidden();
        t.active = true;
        return ok(true);
    }

    /** access-requests (form page): records the user's request for access to that page. */
    private Res requestAccess(Req r) {
        State.User u = AccountApi.auth(st, r);
        int page = r.pi(0, "page");
        if (page <= 0) throw invalid("page", "Halaman wajib diisi");
        st.accessRequests.add(o("userId", u.id, "page", page, "createdAt", System.currentTimeMillis()));
        return ok(true);
    }

    /** tickets/cancel (form ticket_id): the owner may cancel while new or draft; the queue place is freed. */
    private Res cancel(Req r) {
        State.User u = AccountApi.auth(st, r);
        State.Ticket t = ticket(r.p("ticket_id", "ticketId"));
        if (t.ownerId != u.id) throw forbidden();
        if (t.status != 0 && t.status != 4) throw fail(422, "NOT_CANCELLABLE", "Permohonan berstatus " + State.STATUS_LABELS[t.status] + " tidak dapat dibatalkan");
        st.changeStatus(t, 6, u, r.p("reason", "alasan"));
        return ok(true);
    }

    /** TicketHistoryDao list, oldest first. */
    private Res histories(Req r) {
        State.User u = AccountApi.auth(st, r);
        State.Ticket t = ticket(r.var("id") != null ? r.var("id") : r.p("ticket_id", "ticketId"));
        if (!st.canSee(u, t)) throw forbidden();
        return ok(t.history);
    }

    /** Public status search by ticket number, no login: PublicSearchTicketDao (name masked). */
    private Res search(Req r) {
        String number = r.p("ticketNumber", "ticket_number", "keyword");
        if (number == null) throw invalid("ticketNumber", "Nomor tiket wajib diisi");
        State.Ticket t = ticket(number);
        if (t.status == 4) throw notFound("Nomor tiket " + number + " tidak ditemukan");
        return ok(o("categoryName", str(st.category(t.categoryId), "Name"), "ticketNumber", t.number,
                "pemohon", st.users.get(t.ownerId).fullName.replaceAll("(?<=\\S)\\S", "*"), "ticketStatus", t.status, "CreatedAt", t.createdAt));
    }

    /** tickets/preview-cetakan (multipart ticket_category_id, form_result_id, page_size): a one-page PDF of the filled form. */
    private Res preview(Req r) {
        State.User u = AccountApi.auth(st, r);
        JsonObject cat = st.category(r.pi(0, "ticket_category_id"));
        State.FormResult fr = st.formResults.get(r.pi(0, "form_result_id"));
        if (fr == null) throw notFound("Hasil formulir tidak ditemukan");
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        List<String> lines = new ArrayList<>(List.of(str(cat, "Name") + " (" + r.p("page_size") + ")", "Pemohon: " + u.fullName, ""));
        for (JsonElement e : st.form(fr.formId).getAsJsonArray("elements")) {
            int id = num(e.getAsJsonObject(), "elementId");   // a group: its rows' answers, a row after the other
            lines.add(str(e.getAsJsonObject(), "label") + ": " + (fr.rows.containsKey(id)
                    ? String.join("; ", fr.rows.get(id).stream().map(row -> String.join(", ", row.values())).toList()) : fr.values.getOrDefault(id, "-")));
        }
        for (String l : lines) text.append('(').append(l.replaceAll("[()\\\\]", "\\\\$0").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*\n");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + (text.length() + 2) + " >>\nstream\n" + text + "ET\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder();
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = pdf.length();
        pdf.append("xref\n0 6\n0000000000 65535 f \n").append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return new Res(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Adds or replaces ticket files: attachment_id[i] (0 = new), category_attachment_id[i], status[i], files[i]. */
    private Res updateAttachments(Req r) {
        State.User u = AccountApi.auth(st, r);
        State.Ticket t = ticket(r.var("id") != null ? r.var("id") : r.p("ticket_id", "ticketId"));
        if (!st.canSee(u, t)) throw forbidden();
        if (r.files.isEmpty()) throw invalid("files", "Berkas wajib diunggah");
        Map<Integer, String> ids = r.indexed("attachment_id"), cats = r.indexed("category_attachment_id"), stat = r.indexed("status");
        for (Req.Part p : r.files) {
            int i = Req.index(p), replace = Integer.parseInt(ids.getOrDefault(i, "0"));
            if (replace > 0 && !t.files.removeIf(f -> num(f, "Id") == replace)) throw notFound("Lampiran " + replace + " tidak ditemukan");
            t.files.add(attachment(st.store(p), t, Integer.parseInt(cats.getOrDefault(i, "0")), Integer.parseInt(stat.getOrDefault(i, "0")), r.p("note")));
        }
        t.updatedAt = System.currentTimeMillis();
        st.addHistory(t, u, "Lampiran diperbarui");
        return ok(true);
    }

    // ---------------------------------------------------------------- comments

    /** comments/create (multipart ticket_id, comment, type, files[i]); the other side gets a notification. */
    private Res comment(Req r) {
        State.User u = AccountApi.auth(st, r);
        State.Ticket t = ticket(r.p("ticket_id", "ticketId"));
        if (!st.canSee(u, t)) throw forbidden();
        String text = r.p("comment", "message");
        if (text == null && r.files.isEmpty()) throw invalid("comment", "Komentar tidak boleh kosong");
        if (t.status == 6) throw fail(422, "TICKET_CLOSED", "Permohonan sudah dibatalkan");
        State.Comment c = new State.Comment();
        c.id = st.newId();
        c.ticketId = t.id;
        c.userId = u.id;
        c.type = r.pi(u.id == t.ownerId ? 1 : 2, "type");
        c.text = text;
        c.createdAt = System.currentTimeMillis();
        c.seenByOwner = u.id == t.ownerId;
        for (Req.Part p : r.files) c.files.add(attachment(st.store(p), t, 0, 0, null));
        st.comments.put(c.id, c);
        if (u.id == t.ownerId) {
            st.notifyOfficers(t, "Komentar baru " + t.number, u.fullName + ": " + text);
        } else {
            t.readByOwner = false;
            st.notify(t.ownerId, "citizen", t.id, "Permohonan " + t.number, "Permohonan " + t.number + " telah dikomentari");
        }
        return ok(true);
    }

    /** tickets/{id}/comments?offset&limit&citizen: CommentDao list, oldest first, with count. */
    private Res comments(Req r) {
        State.User u = AccountApi.auth(st, r);
        State.Ticket t = ticket(r.var("id"));
        if (!st.canSee(u, t)) throw forbidden();
        JsonObject cat = st.category(t.categoryId), opd = st.opdOf(cat);
        List<JsonObject> rows = new ArrayList<>();
        for (State.Comment c : st.comments.values()) {
            if (c.ticketId != t.id) continue;
            State.User by = st.users.get(c.userId);
            boolean officer = by.id != t.ownerId;
            rows.add(o("Id", c.id, "TicketId", t.id, "Dinas", officer && opd != null ? str(opd, "nama") : null, "Jabatan", officer ? by.jabatan : null,
                    "PegawaiId", officer ? by.id : 0, "Type", c.type, "Name", by.fullName, "Comment", c.text, "CreatedAt", c.createdAt,
                    "CreatedBy", by.email, "files", c.files, "Status", c.status, "OpdKabupatenKotaId", officer ? num(cat, "OpdKabupatenKotaId") : 0));
        }
        return page(rows, new Paging(r, 0), "count", rows.size(), "Count", rows.size());
    }

    /** comments/{id}/cancel: the writer may withdraw a comment within an hour (its Status becomes 0). */
    private Res cancelComment(Req r) {
        State.User u = AccountApi.auth(st, r);
        State.Comment c = st.comments.get(r.varInt("id"));
        if (c == null) throw notFound("Komentar tidak ditemukan");
        if (c.userId != u.id) throw forbidden();
        if (System.currentTimeMillis() - c.createdAt >= 3_600_000L) throw fail(422, "TOO_LATE", "Komentar hanya dapat dibatalkan dalam satu jam");
        c.status = 0;
        return ok(true);
    }

    // ---------------------------------------------------------------- notifications

    /** NotificationDao list, newest first, offset/limit; "unread" is the badge count. */
    private Res notifications(Req r, String audience) {
        State.User u = AccountApi.auth(st, r);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = st.notifications.size() - 1; i >= 0; i--) {
            State.Notification n = st.notifications.get(i);
            if (n.userId == u.id && n.audience.equals(audience))
                rows.add(o("Id", n.id, "TicketId", n.ticketId, "PegawaiIdTujuan", audience.equals("pegawai") ? u.id : 0, "Title", n.title,
                        "Content", n.content, "Link", n.link, "Status", n.status, "CreatedBy", "system", "CreatedAt", n.createdAt, "UpdatedAt", n.createdAt));
        }
        return page(rows, new Paging(r, 30), "unread", rows.stream().filter(x -> num(x, "Status") == 0).count());
    }

    /** notifications/read (notification_id: that one; none: all) and read/byid (notification_id or ticket_id). */
    private Res readNotifications(Req r) {
        State.User u = AccountApi.auth(st, r);
        int id = r.pi(0, "notification_id", "id"), ticketId = r.pi(0, "ticket_id");
        boolean all = id == 0 && ticketId == 0 && !r.path.endsWith("byid");
        List<State.Notification> hit = st.notifications.stream().filter(x -> x.userId == u.id && (all || x.id == id || ticketId > 0 && x.ticketId == ticketId)).toList();
        if (hit.isEmpty() && !all) throw notFound("Notifikasi tidak ditemukan");
        hit.forEach(x -> x.status = 1);
        return ok(true);
    }

    private Res deleteNotification(Req r) {
        State.User u = AccountApi.auth(st, r);
        int id = r.pi(0, "notification_id", "id");
        if (!st.notifications.removeIf(x -> x.userId == u.id && x.id == id)) throw notFound("Notifikasi tidak ditemukan");
        return ok(true);
    }
}
