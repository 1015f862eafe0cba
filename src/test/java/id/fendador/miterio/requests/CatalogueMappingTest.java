/*
 * Fetches area 3201's ticket categories over plain HTTP from BackendServer, parses them with Gson
 * into CategoryByKabKotaResponse and checks the list that mapToDomainModel produces. It checks the
 * ordering, the office id, the initial, that no name contains "/" and that every id is positive.
 * No app screen is involved, so the run uses a bare Application.
 */
package id.fendador.miterio.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.id.valdevel.data_garrodor.networking.response.CategoryByKabKotaResponse;
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

/**
 * The catalogue rule (its data path): the area's services as the stand-in serves them
 * (capitalised keys) reach the domain list grouped by office, sorted by name inside each office,
 * with "/" spelled " atau ", the office id as dinasId and a one- or two-letter initial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a mapping rule: the program's start is not needed
public class CatalogueMappingTest {

  @Test
  public void areaCataloguesMapToSortedServicesWithOfficeAndInitial() throws Exception {
    // The server is started before the try block and stopped in finally, so a failed assertion
    // does not leave it running.
    BackendServer server = BackendServer.start();
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "citizen/kabupatenkota/3201/ticket-categories").openConnection();
      CategoryByKabKotaResponse response;
      // The reply is decoded as UTF-8 explicitly rather than with the platform's default charset.
      try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
        response = new Gson().fromJson(in, CategoryByKabKotaResponse.class);
      }
      List<CategoryDomainDao> services = response.mapToDomainModel();

      assertFalse(services.isEmpty());
      // the civil-registry office (10) comes before the health office (11): offices sorted by name
      assertEquals("Akta Kelahiran", services.get(0).getName());
      assertEquals("Kartu Keluarga", services.get(1).getName());
      assertEquals(10, services.get(0).getDinasId());
      // "AK" comes from the first letters of the two words of "Akta Kelahiran".
      assertEquals("AK", services.get(0).getInitial());
      for (CategoryDomainDao s : services) {
        assertFalse(s.getName().contains("/"));
        // Each name must have had "/" replaced, and each id must be positive.
        assertTrue(s.getId() > 0);
      }
      // Bandung's office (area 3273) is not in Bogor's catalogue
      for (CategoryDomainDao s : services) assertTrue(s.getDinasId() != 20);
    } finally {
      server.stop();
    }
  }
}
