/*
 * Contract for objects that convert themselves into a domain model object.
 */
package app.cache;

public interface DomainMappable {
    Object mapToDomainModel();
}
