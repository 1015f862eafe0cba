/*
 * Fills in the create-post form against the backend as a signed-in user and confirms the saved
 * post through the public list API. It then seeds UPDATE_BLOG and checks that the edit form is
 * prefilled and that switching status off unpublishes the post. A second test submits a form
 * missing its title and image and checks that only those two fields show the mandatory error. The
 * static helpers sign in over HTTP, store the token in SessionStore, and read JSON from the
 * backend for both success and error responses.
 */
package id.fendador.miterio.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config2.PrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdevel.feature_utils.ui.blog.create.CreateBlogFragment;
import com.valdevel.feature_utils.ui.blog.create.UpdateBlogFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import session.SessionStore;

/** A signed-in resident writes a blog post with category, tag and image, then edits it. */
public class BlogPostFormTest extends AppTest {


  @Test
  public void aPostIsCreatedAndThenEdited() throws Exception {
    try (AppRun run = AppRun.start()) {
      // The token is stored before the form opens so that the form's requests go out signed in.
      signIn(run);
      PrefsUtil.putPreference("SELECTED_AREA", "{\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Contoh\"}");

      BlogListTest.openAfterSplash(run, run.activity().getString(R.string.feature_tax_utils_create_blog));
      CreateBlogFragment create = (CreateBlogFragment) run.screen();
      // The spinner is ready once its adapter holds the two categories the backend returns;
      // position 1 is then the second category, which the saved post must carry as blogCategoryId
      // 2.
      assertTrue(run.waitFor(() -> create.getBinding().categorySpinner.getAdapter() != null
          && create.getBinding().categorySpinner.getAdapter().getCount() == 2, Duration.ofSeconds(10)));
      create.getBinding().titleInput.setText("Jadwal posyandu");
      create.getBinding().articleInput.setText("Posyandu buka setiap Senin.");
      create.getBinding().categorySpinner.setSelection(1);
      // Typing a tag and tapping the add row turns the text into one chip in tagGroup; the space
      // becomes a hyphen in the saved post, so "kesehatan ibu" becomes "kesehatan-ibu".
      create.getBinding().tagInput.setText("kesehatan ibu");
      create.getBinding().addTagLayout.performClick();
      assertEquals(1, create.getBinding().tagGroup.getChildCount());
      create.onFileSelected(image().getPath()); // what the image picker hands back
      create.getBinding().button.performClick();
      // Polls for up to ten seconds until getPendingBackAction is true; only then is the backend
      // queried, so the lookup does not run ahead of the request.
      assertTrue(run.waitFor(() -> create.getPendingBackAction(), Duration.ofSeconds(10)));

      // find uses the public list with no token, so it returns only posts the backend shows to
      // anyone.
      JsonObject post = find(run, "Jadwal posyandu");
      assertNotNull(post);
      assertEquals(2, post.get("blogCategoryId").getAsInt());
      assertEquals("kesehatan-ibu", post.get("tags").getAsString());
      assertEquals(3201, post.get("kabupatenKotaId").getAsInt());
      assertTrue(post.has("thumbnailPath"));

      // the edit screen reads the post to edit from UPDATE_BLOG
      JsonObject stored = new JsonObject();
      stored.addProperty("id", post.get("id").getAsInt());
      stored.addProperty("blogCategoryId", 2);
      stored.addProperty("title", "Jadwal posyandu");
      stored.addProperty("content", "Posyandu buka setiap Senin.");
      JsonArray tags = new JsonArray();
      tags.add("kesehatan-ibu");
      stored.add("tags", tags);
      stored.addProperty("status", 1);
      stored.addProperty("thumbnailPath", post.get("thumbnailPath").getAsString());
      // UPDATE_BLOG goes into the default preferences, a different store from the one
      // SELECTED_AREA uses.
      PrefsUtil.putDefaultPreference("UPDATE_BLOG", stored.toString());
      run.open(run.activity().getString(R.string.feature_tax_utils_update_blog));
      UpdateBlogFragment update = (UpdateBlogFragment) run.screen();
      assertTrue(run.waitFor(() -> "Jadwal posyandu".equals(update.getBinding().titleInput.getText().toString()),
          Duration.ofSeconds(10)));
      // Position 1 again matches blogCategoryId 2, the same mapping the create form used.
      assertEquals(1, update.getBinding().categorySpinner.getSelectedItemPosition());
      assertEquals(1, update.getBinding().tagGroup.getChildCount());
      update.getBinding().titleInput.setText("Jadwal posyandu baru");
      update.getBinding().statusSwitch.setChecked(false);
      update.getBinding().button.performClick();
      assertTrue(run.waitFor(() -> update.getHasPendingUpdate(), Duration.ofSeconds(10)));

      assertNull(find(run, "Jadwal posyandu baru")); // unpublished now: only its writer sees it
      // The signed-in read of taxpayer/blog/{id} still returns the post, and status 2 confirms
      // that unchecking the switch took effect.
      JsonObject edited = get(run, "taxpayer/blog/" + post.get("id").getAsInt(), token(run)).getAsJsonObject("data");
      assertEquals("Jadwal posyandu baru", edited.get("title").getAsString());
      assertEquals(2, edited.get("status").getAsInt());
    }
  }

  /** Title and image are required: without them nothing is sent and both fields show "wajib"; the category, always chosen from the spinner, shows no error. */
  @Test
  public void titleAndImageAreRequired() throws Exception {
    try (AppRun run = AppRun.start()) {
      signIn(run);
      PrefsUtil.putPreference("SELECTED_AREA", "{\"kabupatenKotaId\":3201}");
      BlogListTest.openAfterSplash(run, run.activity().getString(R.string.feature_tax_utils_create_blog));
      CreateBlogFragment create = (CreateBlogFragment) run.screen();
      assertTrue(run.waitFor(() -> create.getBinding().categorySpinner.getAdapter() != null, Duration.ofSeconds(10)));
      create.getBinding().articleInput.setText("Isi tanpa judul");
      create.getBinding().tagInput.setText("umum");
      create.getBinding().addTagLayout.performClick();
      create.getBinding().button.performClick();
      // A condition that never holds turns waitFor into a fixed half-second pause, giving any
      // request time to go out before the checks.
      run.waitFor(() -> false, Duration.ofMillis(500));

      String mandatory = run.activity().getString(R.string.mandatory);
      assertEquals(mandatory, String.valueOf(create.getBinding().titleLabel.getError()));
      assertEquals(mandatory, String.valueOf(create.getBinding().attachmentLabel.getError()));
      // The article has text and the category always has a selection, so neither label shows an
      // error.
      assertNull(create.getBinding().categoryLabel.getError());
      assertNull(create.getBinding().articleLabel.getError());
      assertTrue(!create.getPendingBackAction());
      assertNull(find(run, "Isi tanpa judul"));
    }
  }

  /** Signs warga@example.id in at the stand-in and keeps the access token as the login screen does. */
  static void signIn(AppRun run) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(run.backend.baseUrl() + "auth/login").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write("{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}".getBytes(StandardCharsets.UTF_8));
    }
    // A failed login is read from the error stream; if that body has no data object,
    // getAsJsonObject returns null and the next line throws a NullPointerException.
    JsonObject data = read(c).getAsJsonObject("data");
    SessionStore.saveAccessToken(data.get("accessToken").getAsString());
  }

  static String token(AppRun run) {
    // Returns the token that signIn saved in SessionStore.
    return SessionStore.accessToken();
  }

  /** The post with this title in the public list (no token), or null. */
  static JsonObject find(AppRun run, String title) throws Exception {
    // The keyword search can return other titles, so rows are filtered for an exact title match;
    // the first exact match wins, and null means none matched.
    JsonArray rows = get(run, "taxpayer/blog?keyword=" + URLEncoder.encode(title, "UTF-8"), null).getAsJsonArray("data");
    for (int i = 0; i < rows.size(); i++) {
      JsonObject row = rows.get(i).getAsJsonObject();
      if (title.equals(row.get("title").getAsString())) return row;
    }
    return null;
  }

  static JsonObject get(AppRun run, String path, String token) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(run.backend.baseUrl() + path).openConnection();
    // The header uses the CTL-BEARER scheme; a null token sends the request without it, which is
    // what find needs.
    if (token != null) c.setRequestProperty("Authorization", "CTL-BEARER " + token);
    return read(c);
  }

  private static JsonObject read(HttpURLConnection c) throws Exception {
    // Codes of 400 and above are read from the error stream, so success and error bodies are both
    // parsed; a body that is not a JSON object makes getAsJsonObject throw.
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  private static File image() throws Exception {
    // A temporary file gives onFileSelected a real path, like the one the image picker would
    // return.
    File f = File.createTempFile("cover", ".png");
    // a 1x1 PNG
    Files.write(f.toPath(), java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
    return f;
  }
}
