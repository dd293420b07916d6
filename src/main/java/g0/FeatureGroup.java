package g0;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A group of features, a, asked for together. */
public class FeatureGroup {

    public final Set a;

    public FeatureGroup(Collection features) {
        this.a = Collections.unmodifiableSet(new LinkedHashSet(features));
    }
}
