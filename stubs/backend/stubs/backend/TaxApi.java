// Part of the stand-in for the county's REST backend (tests and the local run): the tax backend's records a
// tax service's request carries (its ticket's SmartgovLayananId): a non-PBB tax report (pelaporan non-PBB) and a
// PBB service request (permohonan pelayanan), each looked up by id for its taxpayer, with the parts include[] asks for;
// and a taxpayer's non-PBB tax objects (user-pelaporan-non-pbb) in a kabupaten/kota.
package stubs.backend;

import com.google.gson.*;

import java.util.List;

import static stubs.backend.BackendServer.*;
import static stubs.backend.State.num;

final class TaxApi {
    private final BackendServer s;
    private final State st;

    TaxApi(BackendServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        s.route("GET", "revenue/tax/kabupaten-kota/pelaporan-non-pbb/{id}", this::nonPbbReport);
        s.route("GET", "revenue/tax/{geo}/kabupaten-kota/permohonan-pelayanan/{id}", this::pbbRequest);
        s.route("GET", "revenue/tax/kabupaten-kota/{kab}/user-pelaporan-non-pbb", this::userTaxObjects);
    }

    /** NonPbbReportDao; include[] rft3_pelaporanpajak.pajakdetail adds the tax kind, .lampirans the attachments. */
    private Res nonPbbReport(Req r) {
        JsonObject rec = record(st.taxReports, r, "Pelaporan pajak ");
        List<String> include = r.all("include[]");
        JsonObject out = dao(rec, include.contains("rft3_pelaporanpajak.lampirans"));
        if (include.contains("rft3_pelaporanpajak.pajakdetail") && rec.has("pajakDetail"))
            rec.getAsJsonObject("pajakDetail").entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return ok(out);
    }

    /** PbbRequestServiceDao; include[] permohonanpelayanan.detail adds its detail, .lampirans the attachments. */
    private Res pbbRequest(Req r) {
        r.varInt("geo");
        JsonObject rec = record(st.pbbRequests, r, "Permohonan pelayanan ");
        List<String> include = r.all("include[]");
        JsonObject out = dao(rec, include.contains("permohonanpelayanan.lampirans"));
        if (include.contains("permohonanpelayanan.detail") && rec.has("detail")) out.add("detail", rec.get("detail"));
        return ok(out);
    }

    /** The caller's tax objects (TaxObjectDao) in the path's kabupaten/kota that pass every filter[] "table.field|eq|value" (or neq). */
    private Res userTaxObjects(Req r) {
        State.User u = AccountApi.auth(st, r);
        int kab = r.varInt("kab");
        JsonArray out = new JsonArray();
        for (JsonObject o : st.taxObjects) {
            boolean keep = u.email.equals(o.get("email").getAsString()) && num(o, "kabupatenKotaId") == kab;
            for (String f : r.all("filter[]")) {
                String[] p = f.split("\\|", 3);
                String field = p[0].substring(p[0].indexOf('.') + 1);
                boolean equal = o.has(field) && o.get(field).getAsString().equals(p[2]);
                keep &= p[1].equals("neq") ? !equal : equal;
            }
            if (keep) out.add(o);
        }
        return ok(out);
    }

    /** The record of the path's id, for its own taxpayer only. */
    private JsonObject record(java.util.Map<Integer, JsonObject> records, Req r, String what) {
        State.User u = AccountApi.auth(st, r);
        JsonObject rec = records.get(r.varInt("id"));
        if (rec == null) throw notFound(what + r.var("id") + " tidak ditemukan");
        if (num(rec, "userId") != u.id) throw forbidden();
        return rec;
    }

    /** The record's own fields; its attachments (SmartgovAttachmentDao, each naming the record) when asked for. */
    private static JsonObject dao(JsonObject rec, boolean withFiles) {
        JsonObject out = new JsonObject();
        for (var e : rec.entrySet())
            if (!List.of("userId", "categoryId", "description", "pajakDetail", "detail", "fileLampirans").contains(e.getKey())) out.add(e.getKey(), e.getValue());
        if (withFiles) {
            JsonArray files = new JsonArray();
            if (rec.has("fileLampirans"))
                for (JsonElement f : rec.getAsJsonArray("fileLampirans")) {
                    JsonObject file = f.getAsJsonObject().deepCopy();
                    file.addProperty("permohonanPelayananId", num(rec, "id"));
                    files.add(file);
                }
            out.add("fileLampirans", files);
        }
        return out;
    }
}
