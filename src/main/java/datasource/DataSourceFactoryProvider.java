/*
 * Supplies a DataSourceFactory through its single method.
 */
package datasource;

public interface DataSourceFactoryProvider {

    DataSourceFactory createDataSourceFactory();
}
