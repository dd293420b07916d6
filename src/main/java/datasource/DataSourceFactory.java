package datasource;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Opens the data at a URI. */
public interface DataSourceFactory {

    InputStream open(Uri uri) throws IOException;
}
