/*
 * Writes camera metadata maps as text. An empty map gives the heading followed by ": (None)".
 * Otherwise the heading line comes first, then one row per entry, indented two spaces. Key names
 * come from camera2 Key objects or from String.valueOf. Array values are joined through a kind 0
 * MapperFunction. Rows are ordered by key through ColumnComparator and CollectionUtils.z.
 */
package app.debug;

import app.camera.ColumnComparator;
import app.camera.MapperFunction;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lb.StringPadding;

import oa.ArrayJoiner;
import oa.CollectionUtils;

/**
 * Appends a heading followed by a table of the given camera metadata entries,
 * sorted by key name.
 */
public abstract class ResultDumper {
    public static void appendEntries(StringBuilder b, String heading, Map<?, ?> entries) {
        if (entries.isEmpty()) {
            b.append(heading.concat(": (None)\n"));
            return;
        }
        b.append(heading.concat("\n"));

        List<kotlin.Pair> rows = new ArrayList<>(entries.size());
        for (Map.Entry<?, ?> e : entries.entrySet()) {
            Object k = e.getKey();
            String key;
            // Each of the three camera2 key types has its own getName; any other key falls back to
            // String.valueOf.
            if (k instanceof CameraCharacteristics.Key) {
                key = ((CameraCharacteristics.Key<?>) k).getName();
                key.getClass();
            } else if (k instanceof CaptureRequest.Key) {
                key = ((CaptureRequest.Key<?>) k).getName();
                key.getClass();
            } else if (k instanceof CaptureResult.Key) {
                key = ((CaptureResult.Key<?>) k).getName();
                key.getClass();
            } else {
                key = String.valueOf(k);
            }
            Object v = e.getValue();
            // Arrays are formatted the same way as in MapperFunction kind 0, so nested arrays are
            // expanded as well.
            String val = (v instanceof Object[]) ? ArrayJoiner.m((Object[]) v, new MapperFunction(0), 25) : String.valueOf(v);
            rows.add(new kotlin.Pair(key, val));
        }
        // Each row is the key passed to StringPadding.h with 50, then a space and the value.
        for (kotlin.Pair row : (List<kotlin.Pair>) CollectionUtils.z(new ColumnComparator(), rows)) {
            b.append("  ")
                    .append(StringPadding.h(50, (String) row.getFirst()))
                    .append(" ")
                    .append((String) row.getSecond())
                    .append("\n");
        }
    }
}
