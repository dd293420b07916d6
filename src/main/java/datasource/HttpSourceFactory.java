package datasource;

/** Provides the factory of HTTP data sources; each call gives a new one. */
public final class HttpSourceFactory implements DataSourceFactoryProvider {

    @Override
    public DataSourceFactory createDataSourceFactory() {
        return new DataSourceFactory() {};
    }
}
