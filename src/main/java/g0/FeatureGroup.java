package g0;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A group of features, asked for together. */
public class FeatureGroup {

    public final Set features;

    public FeatureGroup(Collection features) {
        this.features = Collections.unmodifiableSet(new LinkedHashSet(features));
    }
}
