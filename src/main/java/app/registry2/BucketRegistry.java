/*
 * Groups FactoryEntry objects into named buckets and reports which resource classes they can
 * produce for a model class. bucketFor records a name once and returns that name's list, creating
 * it empty on first use. findResourceClasses walks the buckets in first-registration order. Both
 * methods lock on the registry.
 */
package app.registry2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BucketRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap buckets = new HashMap();

    public final synchronized List bucketFor(String str) {
        List list;
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        list = (List) this.buckets.get(str);
        if (list == null) {
            list = new ArrayList();
            this.buckets.put(str, list);
        }
        return list;
    }

    public final synchronized ArrayList findResourceClasses(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List list = (List) this.buckets.get((String) it.next());
            if (list == null) {
                continue;
            }
            for (FactoryEntry entry : (List<FactoryEntry>) list) {
                // Keeps entries whose model class is cls or a supertype of it and whose resource
                // class is cls2 or a subtype of it; e.g. an Object→String entry passes for cls
                // Integer and cls2 CharSequence, and contains drops repeats.
                if (entry.modelClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resourceClass) && !arrayList.contains(entry.resourceClass)) {
                    arrayList.add(entry.resourceClass);
                }
            }
        }
        return arrayList;
    }
}
