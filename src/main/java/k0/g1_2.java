package k0;

import java.util.List;

/** Hears the whole list of camera ids present, after each change. */
public interface g1_2 {

    void a(List ids);
}
