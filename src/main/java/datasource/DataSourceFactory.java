package datasource;

/** Makes the data sources that a player reads media through. */
public interface DataSourceFactory {
}
