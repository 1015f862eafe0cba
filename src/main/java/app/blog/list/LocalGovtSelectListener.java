/*
 * Callback that receives the local government item the user tapped.
 */
package app.blog.list;

import com.valdevel.core.utils.LocalGovtDomainDao;

public interface LocalGovtSelectListener {
    void onLocalGovtSelected(LocalGovtDomainDao dao);
}
