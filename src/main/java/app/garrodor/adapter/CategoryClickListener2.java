package app.garrodor.adapter;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;

/**
 * Receives the category whose ValreDexAdapter row was clicked.
 */
public interface CategoryClickListener2 {
    void onCategoryClick(CategoryDomainDao caCategoryDomainDao);
}
