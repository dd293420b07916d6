package datasource;

import java.net.HttpURLConnection;
import java.net.URL;

/** Makes sources that read a URI over HTTP, with 8 second connect and read timeouts. */
public final class HttpSourceFactory implements DataSourceFactoryProvider {

    @Override
    public DataSourceFactory createDataSourceFactory() {
        return uri -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            return connection.getInputStream();
        };
    }
}
