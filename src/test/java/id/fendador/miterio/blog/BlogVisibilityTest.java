/*
 * Maps a two-post response straight to domain models, with no screen running. It checks that the
 * draft with status 2 is dropped and that the published post survives with its tags split into a
 * list.
 */
package id.fendador.miterio.blog;

import static org.junit.Assert.assertEquals;

import com.valdevel.data_utils.data.BlogDao;
import com.valdevel.data_utils.networking.response.BlogsResponse;
import com.valdevel.domain_utils.data.BlogDomainDao;
import id.fendador.miterio.AppTest;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Without a signed-in officer the blog list keeps only published posts (status 1). */
public class BlogVisibilityTest extends AppTest {


  @Test
  public void aGuestSeesOnlyPublishedPosts() {
    BlogDao published = new BlogDao();
    published.setId(1);
    published.setStatus(1);
    // Worked example: "pajak  daerah" splits into pajak and daerah, with no empty entry between
    // the two spaces.
    published.setTags("pajak  daerah");
    BlogDao draft = new BlogDao();
    draft.setId(2);
    draft.setStatus(2);
    BlogsResponse response = new BlogsResponse();
    response.setData(Arrays.asList(published, draft));

    List<BlogDomainDao> shown = response.mapToDomainModel();

    assertEquals(1, shown.size());
    assertEquals(1, shown.get(0).getId());
    // tags go out joined by two spaces (BlogRepository.createBlog) and come back as a list
    assertEquals(Arrays.asList("pajak", "daerah"), shown.get(0).getTags());
  }
}
