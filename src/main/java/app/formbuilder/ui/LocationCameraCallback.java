/*
 * When the map is ready, it finds a form's last location element (type 10 or 9) and reads that
 * element's stored result as JSON coordinates. It then animates the camera to that point at the
 * map's maximum zoom. The element is searched from the end of the element details first, and only
 * if none is found there, from the end of all elements. If there is no such element, result or raw
 * value, or the JSON cannot be used, the camera stays where it is. The same steps run whatever
 * value mode holds.
 */
package app.formbuilder.ui;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.ElementResultDomainDao;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.domain_form_builder.data.LocationResultDomainDao;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.ListIterator;

import collections.ListUtils;

public final class LocationCameraCallback implements OnMapReadyCallback {
	public final int mode;
	public final FormBuilderDomainDao formBuilder;

	public LocationCameraCallback(int mode, FormBuilderDomainDao formBuilder) {
		super();
		this.mode = mode;
		this.formBuilder = formBuilder;
	}

	@Override
	public void onMapReady(GoogleMap map) {
		switch (mode) {
			case 0: {
				// Last location element (type 10 or 9), from the details first, then from all elements
				List details = ListUtils.toList(formBuilder.getElementDetails());
				// A list iterator started at the list's size walks backward, so the first match is
				// the last location element in list order.
				ListIterator iterator = details.listIterator(details.size());
				Object last;
				ElementDomainDao candidate;
				// The loop exits through the break with null once the list is exhausted, or when
				// the current element's type is 10 or 9, leaving it in last. For example, types
				// [9, 3, 10, 4] yield the type-10 element, since 4 is checked first and then 10.
				do {
					if (!iterator.hasPrevious()) {
						last = null;
						break;
					}
					last = iterator.previous();
					candidate = (ElementDomainDao) last;
				} while (candidate.getType() != 10 && candidate.getType() != 9);
				ElementDomainDao location = (ElementDomainDao) last;
				// This fallback runs only when the details hold no location element, and it
				// repeats the backward search over getElements().
				if (location == null) {
					List p0;
					p0 = ListUtils.toList(formBuilder.getElements());
					ListIterator elementIterator = p0.listIterator(p0.size());
					Object match = null;
					while (elementIterator.hasPrevious()) {
						Object item = elementIterator.previous();
						ElementDomainDao element = (ElementDomainDao) item;
						if (element.getType() == 10 || element.getType() == 9) {
							match = item;
							break;
						}
					}
					location = (ElementDomainDao) match;
				}
				if (location != null) {
					ElementResultDomainDao elementResult = location.getElementResult();
					if (elementResult != null) {
						// The raw value is parsed with the shared Gson instance into a latitude
						// and longitude. A malformed string, or a parse result of null, throws
						// inside the try and is swallowed, so the map does not move.
						String rawValue = elementResult.getRawValue();
						if (rawValue != null) {
							try {
								LocationResultDomainDao coordinate =
										(LocationResultDomainDao) ValdevelApp.gson.fromJson(rawValue, LocationResultDomainDao.class);
								LatLng position =
										new LatLng(coordinate.getLat(), coordinate.getLng());
								// getMaxZoomLevel makes the camera zoom as close as this map
								// allows.
								map.animateCamera(CameraUpdateFactory.newLatLngZoom(position,
										map.getMaxZoomLevel()));
							} catch (Exception e) {
								// Do nothing
							}
						}
					}
				}
				break;
			}
			// This branch takes the same search and camera move as case 0 and runs for every other
			// mode value.
			default: {
				// Last location element (type 10 or 9), from the details first, then from all elements
				List details = ListUtils.toList(formBuilder.getElementDetails());
				ListIterator iterator = details.listIterator(details.size());
				Object last;
				ElementDomainDao candidate;
				do {
					if (!iterator.hasPrevious()) {
						last = null;
						break;
					}
					last = iterator.previous();
					candidate = (ElementDomainDao) last;
				} while (candidate.getType() != 10 && candidate.getType() != 9);
				ElementDomainDao location = (ElementDomainDao) last;
				// The fallback runs only when no location element is found in the details.
				if (location == null) {
					List p0;
					p0 = ListUtils.toList(formBuilder.getElements());
					ListIterator elementIterator = p0.listIterator(p0.size());
					Object match = null;
					while (elementIterator.hasPrevious()) {
						Object item = elementIterator.previous();
						ElementDomainDao element = (ElementDomainDao) item;
						if (element.getType() == 10 || element.getType() == 9) {
							match = item;
							break;
						}
					}
					location = (ElementDomainDao) match;
				}
				if (location != null) {
					ElementResultDomainDao elementResult = location.getElementResult();
					if (elementResult != null) {
						String rawValue = elementResult.getRawValue();
						if (rawValue != null) {
							try {
								LocationResultDomainDao coordinate =
										(LocationResultDomainDao) ValdevelApp.gson.fromJson(rawValue, LocationResultDomainDao.class);
								LatLng position =
										new LatLng(coordinate.getLat(), coordinate.getLng());
								map.animateCamera(CameraUpdateFactory.newLatLngZoom(position,
										map.getMaxZoomLevel()));
							} catch (Exception e) {
								// Do nothing
							}
						}
					}
				}
				break;
			}
		}
	}
}
